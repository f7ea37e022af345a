/*
 * Connects PersonalFragment to its inflated layout. The constructor looks up the five figure
 * TextViews and three clickable views in the source view and stores them on the target, and unbind
 * undoes all of it. Each click listener debounces repeated taps before calling the fragment's
 * handler. The three view fields keep the clickable views only so that unbind can detach their
 * listeners.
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

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  private View view2131624250;

  private View view2131624248;

  private View view2131624247;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when an id is missing or its view has the wrong
    // type, so layout changes must keep these ids.
    target.mTvInCome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvInCome'", TextView.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'mTvMonthMoney'", TextView.class);
    target.mTvMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_month_order, "field 'mTvMonthOrder'", TextView.class);
    target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    target.mTvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'mTvAvailableAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card_management, "method 'jump2BankManage'");
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2BankManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver_information2, "method 'jump2DriverInformation'");
    view2131624248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2DriverInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button_withdraw, "method 'withdraw'");
    view2131624247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvInCome = null;
    target.mTvMonthMoney = null;
    target.mTvMonthOrder = null;
    target.mTvAllOrder = null;
    target.mTvAvailableAmount = null;

    // Removing the listeners drops the views' references to the fragment, and nulling the fields
    // lets the fragment let go of its views.
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
    view2131624247.setOnClickListener(null);
    view2131624247 = null;

    this.target = null;
  }
}
