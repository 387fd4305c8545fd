package com.elvenia;

/**
 * A thread that, while core.running is true, sends a tick of type 1 with the current time through
 * core.handler and then sleeps core.interval milliseconds.
 */
public final class SignalPoller extends Thread
{
	private MonitorCore core;

	public SignalPoller(MonitorCore core)
	{
		this.core = core;
	}

	@Override
	public final void run()
	{
		try
		{
			// running is checked once per cycle, so stopping can take up to one interval.
			while (core.running)
			{
				MonitorCore.sendTick(this.core, this.core.handler, 1, System.currentTimeMillis());
				try
				{
					// An interrupt is swallowed and the loop continues.
					Thread.sleep(this.core.interval);
				}
				catch (Exception e)
				{
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
