/*
 * Connects OrderFragment's view fields and two click handlers to a root view, and undoes that
 * connection on unbind. The constructor finds each required view in source, casts it to the
 * field's type and assigns it to target. The dispatch and back-car views also get click listeners
 * that call the fragment's dispatchCar and backCar. Those two views are kept in private fields so
 * unbind can detach their listeners. Call unbind once, after the constructor: it nulls every bound
 * field, clears both listeners, then drops target.
 */
package com.talnotia.cncx.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotia.cncx.widget.LoopPlayLayout;
import com.talnotia.cncx.widget.TimerKeeperTextView;
import com.example.apple.cjyc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks bindings that are already gone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the dispatch listener after the fragment's own field has been
   * nulled.
   */
  private View view2131624228;

  private View view2131624232;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mXRecyclerView'", XRecyclerView.class);
    // The untyped lookup is used here because the same View is both cast into the field and given
    // a listener. The description names both uses, so an error for a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.tv_dispatch_car, "field 'mTvDispatchCar' and method 'dispatchCar'");
    target.mTvDispatchCar = Utils.castView(view, R.id.tv_dispatch_car, "field 'mTvDispatchCar'", TextView.class);
    view2131624228 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap reaches dispatchCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dispatchCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_car, "field 'mTvBackCar' and method 'backCar'");
    target.mTvBackCar = Utils.castView(view, R.id.tv_back_car, "field 'mTvBackCar'", TextView.class);
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backCar();
      }
    });
    target.mRlGettingCar = Utils.findRequiredViewAsType(source, R.id.rl_getting_car, "field 'mRlGettingCar'", RelativeLayout.class);
    target.mTvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'mTvDispatchTime'", TimerKeeperTextView.class);
    target.mVpLooperBanner = Utils.findRequiredViewAsType(source, R.id.vp_main_banner, "field 'mVpLooperBanner'", LoopPlayLayout.class);
    target.mTvFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_all_rate1, "field 'mTvFinishRate'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'mTvOrderCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.mTvDispatchCar = null;
    target.mTvBackCar = null;
    target.mRlGettingCar = null;
    target.mTvDispatchTime = null;
    target.mVpLooperBanner = null;
    target.mTvFinishRate = null;
    target.mTvOrderCount = null;

    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;

    this.target = null;
  }
}
