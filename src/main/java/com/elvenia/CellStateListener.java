package com.elvenia;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

/**
 * Receives telephony callbacks and writes the latest cell location, service state, serving cell
 * ids and signal strength into fields of the CellMonitor it was built with. Each callback swallows
 * its exceptions, so a failure stops that update partway.
 */
final class CellStateListener extends PhoneStateListener
{
	private CellMonitor monitor;

	CellStateListener(CellMonitor monitor)
	{
		this.monitor = monitor;
	}

	@Override
	public final void onCellLocationChanged(CellLocation cellLocation)
	{
		try
		{
			this.monitor.cellChangeTime = System.currentTimeMillis();
			this.monitor.cellLocation = cellLocation;
			super.onCellLocationChanged(cellLocation);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void onServiceStateChanged(ServiceState serviceState)
	{
		try
		{
			// 0 is ServiceState.STATE_IN_SERVICE. inService is set before the ids are parsed, so a
			// parse failure leaves it true with the old lac and cid.
			if (serviceState.getState() == 0)
			{
				this.monitor.inService = true;
				String[] cellIds = CellMonitor.servingCellIds(this.monitor.telephony);
				this.monitor.lac = Integer.parseInt(cellIds[0]);
				this.monitor.cid = Integer.parseInt(cellIds[1]);
			}
			else
			{
				this.monitor.inService = false;
			}
			super.onServiceStateChanged(serviceState);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void onSignalStrengthsChanged(SignalStrength signalStrength)
	{
		try
		{
			if (this.monitor.isCdma)
			{
				// CDMA already reports dBm, so the value is stored unchanged.
				this.monitor.signalDbm = signalStrength.getCdmaDbm();
			}
			else
			{
				// GSM reports ASU from 0 to 31, which is mapped to dBm as -113 + 2 × ASU, so ASU
				// 10 gives -93 dBm.
				this.monitor.signalDbm = signalStrength.getGsmSignalStrength();
				// 99 means the GSM signal strength is unknown
				if (this.monitor.signalDbm == 99)
					this.monitor.signalDbm = -1;
				else
					this.monitor.signalDbm = (-113 + this.monitor.signalDbm * 2);
			}
			super.onSignalStrengthsChanged(signalStrength);
		}
		catch (Exception e)
		{
		}
	}
}
