/*
 * Binds GetOrderDetailActivity's nine views and its back button. The constructor finds each
 * required view by id in source, casts it into the matching target field and attaches a debouncing
 * click listener that calls target.back(). unbind nulls those fields, detaches the listener and
 * clears target. It therefore works once; a second call throws IllegalStateException.
 */
package com.talnotia.cncx.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class GetOrderDetailActivity_ViewBinding<T extends GetOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered only so unbind can remove the listener set on it.
   */
  private View view2131624275;

  @UiThread
  public GetOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is absent or the view has
    // a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFromCity = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'mTvFromCity'", TextView.class);
    target.mTvToCity = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'mTvToCity'", TextView.class);
    target.mTvRideDate = Utils.findRequiredViewAsType(source, R.id.tv_ride_date, "field 'mTvRideDate'", TextView.class);
    target.mTvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'mTvDepartureTime'", TextView.class);
    target.mTvRidePrice = Utils.findRequiredViewAsType(source, R.id.tv_ride_price, "field 'mTvRidePrice'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'mTvPassengerCount'", TextView.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131624275 = view;
    // The debouncing listener ignores a click that follows another before the main loop resets it,
    // so a rapid double tap calls back() once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvFromCity = null;
    target.mTvToCity = null;
    target.mTvRideDate = null;
    target.mTvDepartureTime = null;
    target.mTvRidePrice = null;
    target.mTvTotalMoney = null;
    target.mTvPassengerCount = null;
    // After this the activity's view fields are null, so code that uses them must not run after
    // unbind.
    target.mRvAddress = null;

    view2131624275.setOnClickListener(null);
    view2131624275 = null;

    this.target = null;
  }
}
