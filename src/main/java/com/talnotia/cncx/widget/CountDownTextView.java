/*
 * Verification-code button. While a CountDownTimer runs, it disables itself and shows the
 * remaining seconds. When the timer ends, it restores its original text and enables itself again.
 * mText holds the label captured before a countdown, and mTimer is non-null exactly while a
 * countdown runs.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮: 倒计时结束前不能再次获取
 */
public class CountDownTextView extends TextView {

    private CountDownTimer mTimer;
    private CharSequence mText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //开始倒计时, seconds 秒后可重新获取
    public void startCountDown(int seconds) {
        // Captures the label only when idle. On a restart the text already shows seconds, so the
        // earlier original is kept.
        if (mTimer == null) {
            mText = getText();
        } else {
            mTimer.cancel();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,400 ms remaining shows 60. Since onTick always has time left, the
                // display never reads 0 before onFinish.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running timer when the view leaves the window and resets the button, so it is
        // enabled with its label if reattached.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mText);
            setEnabled(true);
        }
    }
}
