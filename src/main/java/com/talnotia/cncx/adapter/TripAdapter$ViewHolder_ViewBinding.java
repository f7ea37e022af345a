/*
 * Connects the eight TextView fields of TripAdapter.ViewHolder to views in a row by id, and clears
 * them on unbind. Each lookup throws if the id is missing from source or the view is not a
 * TextView. unbind can run once; a second call throws.
 */
package com.talnotia.cncx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class TripAdapter$ViewHolder_ViewBinding<T extends TripAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public TripAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field so a lookup failure says which binding broke.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_off_time, "field 'mTvStartTime'", TextView.class);
    target.mTvStartTimeType = Utils.findRequiredViewAsType(source, R.id.tv_start_off_time_type, "field 'mTvStartTimeType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_begin_city, "field 'mTvStartCity'", TextView.class);
    target.mTvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartTime = null;
    target.mTvStartTimeType = null;
    target.mTvStatus = null;
    target.mTvStartCity = null;
    target.mTvEndCity = null;
    target.mTvMoney = null;
    target.mTvPeople = null;
    target.mTvOrderType = null;

    // Dropping the holder reference lets the next unbind detect the cleared state.
    this.target = null;
  }
}
