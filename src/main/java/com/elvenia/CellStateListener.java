package com.elvenia;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class CellStateListener extends PhoneStateListener
{
	private CellMonitor monitor;

	private CellStateListener(CellMonitor paramCellMonitor)
	{
		this.monitor = paramCellMonitor;
	}

	CellStateListener(CellMonitor paramCellMonitor, byte paramByte)
	{
		this(paramCellMonitor);
	}

	@Override
	public final void onCellLocationChanged(CellLocation paramCellLocation)
	{
		try
		{
			this.monitor.cellChangeTime = System.currentTimeMillis();
			this.monitor.cellLocation = paramCellLocation;
			super.onCellLocationChanged(paramCellLocation);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void onServiceStateChanged(ServiceState paramServiceState)
	{
		try
		{
			if (paramServiceState.getState() == 0)
			{
				this.monitor.inService = true;
				String[] arrayOfString = CellMonitor.access$5000(this.monitor.telephony);
				this.monitor.lac = Integer.parseInt(arrayOfString[0]);
				this.monitor.cid = Integer.parseInt(arrayOfString[1]);
			}
			else
			{
				this.monitor.inService = false;
			}
			super.onServiceStateChanged(paramServiceState);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void onSignalStrengthsChanged(SignalStrength paramSignalStrength)
	{
		try
		{
			if (this.monitor.isCdma)
			{
				this.monitor.signalDbm = paramSignalStrength.getCdmaDbm();
			}
			else
			{
				this.monitor.signalDbm = paramSignalStrength.getGsmSignalStrength();
				// 99 means the GSM signal strength is unknown
				if (this.monitor.signalDbm == 99)
					this.monitor.signalDbm = -1;
				else
					this.monitor.signalDbm = (-113 + this.monitor.signalDbm * 2);
			}
			super.onSignalStrengthsChanged(paramSignalStrength);
		}
		catch (Exception e)
		{
		}
	}
}
