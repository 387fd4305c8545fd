package com.elvenia;

import android.os.Looper;

import java.util.Timer;

/**
 * A thread that gives CellMonitor a Looper, a Timer and its two telephony listeners, then runs the
 * message loop until that Looper is quit.
 */
final class CellWatcher extends Thread
{
	private CellMonitor monitor;

	CellWatcher(CellMonitor monitor, String name)
	{
		super(name);
		this.monitor = monitor;
	}

	@Override
	public final void run()
	{
		try
		{
			// Preparing a Looper before the listeners are created binds their callbacks to this
			// thread.
			Looper.prepare();
			this.monitor.looper = Looper.myLooper();
			this.monitor.timer = new Timer();
			this.monitor.stateListener = new CellStateListener(this.monitor);
			CellMonitor.listenForCellChanges(this.monitor, this.monitor.stateListener);
			this.monitor.phoneListener = new CellPhoneListener(this.monitor);
			// A failed call-state registration is ignored, so the loop still starts.
			try
			{
				CellMonitor.listenForCallState(this.monitor, this.monitor.phoneListener);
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
