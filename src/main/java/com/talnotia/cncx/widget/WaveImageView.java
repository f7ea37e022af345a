/*
 * ImageView that draws three concentric stroked rings over its image and animates them outward
 * like a ripple. The first onDraw fixes the starting radii from the view size and starts a
 * background thread. Every 110 ms that thread grows each radius by one pixel, fades the ring's
 * alpha as it widens and requests a redraw. A ring that reaches the outer limit restarts at the
 * inner radius, and stopWave ends the thread's loop.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talnotia.cncx.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WaveImageView extends ImageView {
    private int count = 3;
    List<Integer> mRadius = new ArrayList<>();
    List<Paint> mPaints = new ArrayList<>();
    private int mStrokeWidth = 3;
    private int centerX;
    private int centerY;
    private int maxRadius;
    /**
     * Inner radius of 50 dp; each ring cycles between this value and maxRadius.
     */
    private int minRadius = DensityUtils.dp2px(getContext(), 50);
    private boolean isInit;
    private volatile boolean isDraw;

    public WaveImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; i < count; i++) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);

            paint.setColor(Color.parseColor("#4c4a74"));
            mPaints.add(paint);
        }
        isDraw = true;
    }


    public WaveImageView(Context context) {
        this(context, null);
    }


    public WaveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Recomputed on every frame, two stroke widths inside the smaller half-dimension; a
        // 400x300 view gives 150 - 6 = 144.
        maxRadius = Math.min(centerX, centerY) - mStrokeWidth * 2;
        if (!isInit) {
            // The rings start evenly spaced: with maxRadius 144 and minRadius 100, space is 44 / 3
            // = 14, giving radii 100, 114 and 128.
            int diff = maxRadius - minRadius;
            int space = diff / count;
            isInit = true;
            mRadius.add(minRadius);
            mRadius.add(minRadius + space);
            mRadius.add(minRadius + space * 2);
            // The isInit guard means this thread starts only once, and mRadius is filled before
            // the loop below reads it; count must stay 3 to match the three adds.
            new DrawThread().start();
        }

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(centerX, centerY, mRadius.get(i), mPaints.get(i));
        }
    }


    class DrawThread extends Thread {


        public DrawThread() {
        }


        @Override
        public void run() {
            while (isDraw) {
                for (int i = 0; i < count; i++) {
                    if (mRadius.get(i) >= maxRadius) {
                        mRadius.set(i, minRadius);
                    }
                    mRadius.set(i, mRadius.get(i) + 1);
                    // Alpha falls linearly from 255 near minRadius to 0 at maxRadius; for example,
                    // radius 122 in the range 100..144 gives (22 / 44) * 255 = 127.
                    mPaints.get(i).setAlpha((int) (1.0f * (maxRadius - mRadius.get(i)) / (maxRadius - minRadius) * 255));
                }
                // postInvalidate is used because this loop runs off the UI thread.
                postInvalidate();
                try {
                    Thread.sleep(110);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * This only stops the loop; isInit stays true, so onDraw never starts a new thread afterwards.
     */
    public void stopWave() {
        isDraw = false;
    }

}
