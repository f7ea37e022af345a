/*
 * Connects DriverInformationActivity's seven TextView fields and three click handlers to a root
 * view, and undoes that connection on unbind. The constructor looks up each required view by id,
 * casts it and assigns it to target. It attaches debouncing listeners that call back, safetyExit
 * and callServiceNumber. Because those three views have no matching fields in the activity, the
 * binding keeps them privately for unbind. unbind may run only once: it nulls the fields, detaches
 * the listeners and drops target.
 */
package com.talnotia.cncx.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class DriverInformationActivity_ViewBinding<T extends DriverInformationActivity> implements Unbinder {
  /**
   * Nulled last in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131624275;

  private View view2131624123;

  /**
   * Holds the customer-service view only so its listener can be removed, since the activity keeps
   * no field for it.
   */
  private View view2131624121;

  @UiThread
  public DriverInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'mTvSex'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type1, "field 'mTvCarType'", TextView.class);
    target.mTvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color1, "field 'mTvCarColor'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number1, "field 'mTvCarNumber'", TextView.class);
    // These views are looked up without a cast because they feed only a listener, not a field. The
    // description names the method so an error for a missing id points to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131624275 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_safety_exit, "method 'safetyExit'");
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.safetyExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'callServiceNumber'");
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callServiceNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here stops a second unbind from calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvPhoneNumber = null;
    target.mTvCarType = null;
    target.mTvCarColor = null;
    target.mTvCarNumber = null;

    // Removing the listeners breaks their hold on target, so a view that outlives the activity
    // does not keep it reachable.
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;

    this.target = null;
  }
}
