/*
 * Wires the three tab views of MainActivity to switchTab and undoes that wiring. The constructor
 * looks up each required view in source, keeps it in a field and sets a debounced click listener
 * that passes the clicked view on. unbind clears those listeners and fields and drops target, so a
 * second unbind fails the null-target check and throws.
 */
package com.talnotia.cncx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131624107;

  private View view2131624108;

  private View view2131624109;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_tab_order, "method 'switchTab'");
    view2131624107 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so rapid
    // taps reach switchTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_trip, "method 'switchTab'");
    view2131624108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_personal, "method 'switchTab'");
    view2131624109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is cleared, so the views no longer refer to
    // target.
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624109.setOnClickListener(null);
    view2131624109 = null;

    this.target = null;
  }
}
