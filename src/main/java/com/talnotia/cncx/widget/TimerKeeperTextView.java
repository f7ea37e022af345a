/*
 * TextView that shows the time elapsed since start() as hours:minutes:seconds, refreshed once a
 * second by a ticker posted to the view itself.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 计时器: 显示从 start() 开始经过的时间 (时:分:秒)
 */
public class TimerKeeperTextView extends TextView {

    private long mStartTime;

    private Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // Measured on the elapsed-realtime clock, so changing the wall clock does not shift
            // it; for example, 3725 seconds shows as 01:02:05.
            long seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public TimerKeeperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Cancels any pending tick so that calling start twice does not run two tickers.
        removeCallbacks(mTicker);
        mStartTime = SystemClock.elapsedRealtime();
        // Runs at once to show 00:00:00 and to schedule the first tick.
        mTicker.run();
    }

    public void stop() {
        removeCallbacks(mTicker);
    }
}
