/*
 * Binds a LoopPlayLayout's ViewPager and IndicatorView from a source view by resource id, and
 * nulls both fields on unbind. The constructor fails if either id is missing or the view has the
 * wrong type, and a second unbind call throws IllegalStateException.
 */
package com.talnotia.cncx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class LoopPlayLayout_ViewBinding<T extends LoopPlayLayout> implements Unbinder {
  protected T target;

  @UiThread
  public LoopPlayLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.idv_indicator, "field 'mIndicatorView'", IndicatorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicatorView = null;

    this.target = null;
  }
}
