/*
 * Wires LaunchActivity to its layout with ButterKnife: a background image, a ViewPager, an
 * IndicatorView and a start button. The start button is both stored on target and given a
 * debounced click listener that calls startLogin. unbind reverses this once, and a second call
 * throws.
 */
package com.talnotia.cncx.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotia.cncx.widget.IndicatorView;
import com.example.apple.cjyc.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the start button only so unbind can detach its listener.
   */
  private View view2131624147;

  @UiThread
  public LaunchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvLaunchBg = Utils.findRequiredViewAsType(source, R.id.iv_launch_bg, "field 'mIvLaunchBg'", ImageView.class);
    target.mVpLaunchStart = Utils.findRequiredViewAsType(source, R.id.vp_launch_start, "field 'mVpLaunchStart'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.idv_indicator, "field 'mIndicatorView'", IndicatorView.class);
    // One lookup serves the mButtonStart field and the startLogin handler; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mButtonStart' and method 'startLogin'");
    target.mButtonStart = Utils.castView(view, R.id.btn_start, "field 'mButtonStart'", Button.class);
    view2131624147 = view;
    // Debouncing means a fast double tap calls startLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLaunchBg = null;
    target.mVpLaunchStart = null;
    target.mIndicatorView = null;
    target.mButtonStart = null;

    // The listener captures target, so it is removed before the reference is dropped.
    view2131624147.setOnClickListener(null);
    view2131624147 = null;

    this.target = null;
  }
}
