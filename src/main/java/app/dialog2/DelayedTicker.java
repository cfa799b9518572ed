/*
 * Calls a TickListener again and again on a java.util.Timer. start makes a new Timer and schedules
 * a RepeatTask after delayMillis, and each task schedules the next one before calling onTick, so
 * ticks come delayMillis apart from task start. A second start while running does nothing.
 */
package app.dialog2;

import java.util.Timer;
import java.util.TimerTask;

import control.TickListener;

public final class DelayedTicker {
	public final void start()
	{
		if (running) {
			return;
		}

        timer = new Timer();
		
		timer.schedule(new RepeatTask(), delayMillis);
        running = true;
	}

	public final void stop()
	{
		if (running) {
            timer.cancel();
            timer.purge();
        }
        running = false;
	}
    
	public final class RepeatTask extends TimerTask {

        // The Timer this chain of tasks runs on, so a stopped chain never moves to a later Timer.
        private Timer owner = timer;
        
		@Override
		public final void run()
		 {
            try {
                RepeatTask next = new RepeatTask();
                next.owner = owner;
                // Once stop cancels the Timer, this schedule throws IllegalStateException, which
                // the empty catch swallows, so the chain ends.
                owner.schedule(next, delayMillis);
                ticker.onTick();
            } catch (Exception e) {}
		}
	}

	public DelayedTicker(int interval, TickListener listener) {
		this.delayMillis = interval;
        ticker = listener;
	}
    
    public Timer timer;
	public TickListener ticker;
    public boolean running;
    
	public final int delayMillis;
}
