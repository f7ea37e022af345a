/*
 * Draws a centred row of dots, one per page, with the selected dot in white and the rest in a
 * semi-transparent white. setCount sizes the row and forces a new layout, while setSelected only
 * repaints. follow wires both methods to a ViewPager: it reads the adapter's page count once, then
 * updates the selection on each page change. Dot radius and gap are fixed at 4dp and 8dp in the
 * constructor.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.talnotia.cncx.util.DensityUtils;

/**
 * 页面指示器: 一排圆点, 当前页的圆点高亮
 */
public class IndicatorView extends View {

    private int mCount;
    private int mSelected;
    private int mRadius;
    private int mSpace;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = DensityUtils.dp2px(context, 4);
        mSpace = DensityUtils.dp2px(context, 8);
    }

    //设置圆点个数
    public void setCount(int count) {
        mCount = count;
        // Falls back to the first dot when the old selection would point past the end of the new
        // count.
        if (mSelected >= count) {
            mSelected = 0;
        }
        // The measured width depends on the count, so a repaint alone is not enough.
        requestLayout();
        invalidate();
    }

    //设置选中的圆点
    public void setSelected(int index) {
        mSelected = index;
        invalidate();
    }

    //跟随 viewPager 翻页
    public void follow(ViewPager viewPager) {
        // The pager must already have an adapter, and the count is read only here, so later
        // changes to the adapter are not picked up.
        setCount(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
    }

    public int getSelected() {
        return mSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 3 dots with a 4dp radius and an 8dp gap give 3×8 + 2×8 = 40dp plus
        // horizontal padding; the max keeps zero dots from producing a negative gap.
        int width = mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpace + getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getHeight() / 2;
        // Finds the left edge of the dot row centred in the view, then moves right by one radius
        // to the first centre; each loop step then advances one diameter plus one gap.
        int cx = (getWidth() - mCount * 2 * mRadius - Math.max(mCount - 1, 0) * mSpace) / 2 + mRadius;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.WHITE : Color.parseColor("#66ffffff"));
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            cx += 2 * mRadius + mSpace;
        }
    }
}
