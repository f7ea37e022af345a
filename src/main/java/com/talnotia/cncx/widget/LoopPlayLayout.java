/*
 * Frame layout that holds a ViewPager of three fixed banner images and a dot indicator, and
 * advances one page every three seconds while the view is attached to a window. The adapter is set
 * before follow so the indicator can read the page count. The looping task is posted to a handler
 * created with the view, starting on attach and cancelled on detach.
 */
package com.talnotia.cncx.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apple.cjyc.R;

/**
 * 轮播图: 每隔几秒自动翻到下一张, 指示器跟随
 */
public class LoopPlayLayout extends FrameLayout {

    @BindView(R.id.vp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.idv_indicator)
    IndicatorView mIndicatorView;

    private static final int LOOP_DELAY = 3000;
    private int[] mImages = {R.mipmap.icon_banner_1, R.mipmap.icon_banner_2, R.mipmap.icon_banner_3};
    private Handler mHandler = new Handler();

    private Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page back to the first; with 3 images, page 2 goes to 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.length);
            // Re-posts itself so the loop continues until onDetachedFromWindow removes it.
            mHandler.postDelayed(this, LOOP_DELAY);
        }
    };

    public LoopPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loop_play, this, true);
        ButterKnife.bind(this, view);
        mViewPager.setAdapter(new ImagePagerAdapter(mImages));
        mIndicatorView.follow(mViewPager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.postDelayed(mLoopTask, LOOP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mLoopTask);
    }
}
