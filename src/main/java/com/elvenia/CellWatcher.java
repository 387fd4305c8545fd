package com.elvenia;

import android.os.Looper;

import java.util.Timer;

final class CellWatcher extends Thread
{
	private CellMonitor monitor;

	CellWatcher(CellMonitor paramCellMonitor, String paramString)
	{
		super(paramString);
		this.monitor = paramCellMonitor;
	}

	@Override
	public final void run()
	{
		try
		{
			Looper.prepare();
			this.monitor.looper = Looper.myLooper();
			this.monitor.timer = new Timer();
			this.monitor.stateListener = new CellStateListener(this.monitor, (byte)0);
			CellMonitor.access$4800(this.monitor, this.monitor.stateListener);
			this.monitor.phoneListener = new CellPhoneListener(this.monitor, (byte)0);
			try
			{
				CellMonitor.access$4700(this.monitor, this.monitor.phoneListener);
			}
			catch (Exception e)
			{
			}
			Looper.loop();
		}
		catch (Exception e)
		{
		}
	}
}
