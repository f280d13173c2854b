/*
 * A repeating main-thread timer built on a Handler. start posts tick after one interval, and tick
 * reports an increasing cycle count and reposts itself while running is true.
 */
package com.velvaro.woman.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A timer on the main thread: once started, it calls timeCycle every interval milliseconds with
 * the number of the cycle, until stopped.
 */
public class TimeView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1000;
    private ITime listener;
    private int cycle;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            cycle++;
            if (listener != null) {
                listener.timeCycle(cycle);
            }
            // Checked again because the listener may have called stop during timeCycle; without
            // this check the tick would be posted once more.
            if (running) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setListener(ITime listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Each start counts from 1 again: the first timeCycle arrives one interval later with
        // cycle 1.
        cycle = 0;
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public interface ITime {
        void timeCycle(int cycle);
    }
}
