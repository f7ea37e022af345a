/*
 * Connects the activity's annotated fields and click handlers to views found under a layout root,
 * and undoes this in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the target. The grab and back buttons get click listeners that
 * forward to getOrder and back. Those two views are also kept in fields so unbind can detach their
 * listeners. unbind clears every field, and a second call throws IllegalStateException.
 */
package com.talnotia.cncx.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class GettingOrderActivity_ViewBinding<T extends GettingOrderActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The grab button, kept so unbind can remove its listener.
   */
  private View view2131624144;

  /**
   * The back button, kept for the same reason.
   */
  private View view2131624275;

  @UiThread
  public GettingOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the button field and its click handler; the description names both in
    // case the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_get_order, "field 'tvButtonOrder' and method 'getOrder'");
    target.tvButtonOrder = Utils.castView(view, R.id.btn_get_order, "field 'tvButtonOrder'", Button.class);
    view2131624144 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap sends a single grab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrder();
      }
    });
    target.mTvFromCity = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'mTvFromCity'", TextView.class);
    target.mTvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'mTvToCity'", TextView.class);
    target.mTvRideDate = Utils.findRequiredViewAsType(source, R.id.tv_ride_date, "field 'mTvRideDate'", TextView.class);
    target.mTvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'mTvDepartureTime'", TextView.class);
    target.mTvRidePrice = Utils.findRequiredViewAsType(source, R.id.tv_ride_price, "field 'mTvRidePrice'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvRideType = Utils.findRequiredViewAsType(source, R.id.tv_ride_type, "field 'mTvRideType'", TextView.class);
    target.mTvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'mTvPassengerCount'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled button
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.tvButtonOrder = null;
    target.mTvFromCity = null;
    target.mTvToCity = null;
    target.mTvRideDate = null;
    target.mTvDepartureTime = null;
    target.mTvRidePrice = null;
    target.mTvTotalMoney = null;
    target.mTvRideType = null;
    target.mTvPassengerCount = null;
    target.rvAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;

    this.target = null;
  }
}
