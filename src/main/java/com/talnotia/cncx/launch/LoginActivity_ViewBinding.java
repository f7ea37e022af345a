/*
 * Binds LoginActivity's views and click handlers from an inflated layout, and releases them again.
 * The constructor looks up each required view in source, casts it and assigns it to the target's
 * field. For clickable views it installs a debouncing listener that calls a target method, and
 * keeps the view in a private field so unbind can detach the listener. unbind must be called once
 * after construction: it nulls the target's fields, clears every stored listener, then drops the
 * target, and a second call throws.
 */
package com.talnotia.cncx.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotia.cncx.widget.CountDownTextView;
import com.example.apple.cjyc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; views
   * bound only as fields are not kept here.
   */
  private View view2131624150;

  private View view2131624157;

  private View view2131624154;

  private View view2131624158;

  private View view2131624155;

  private View view2131624121;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with a message built from the description string if the layout lacks this id, and
    // castView fails likewise if the view is not a CountDownTextView.
    view = Utils.findRequiredView(source, R.id.tv_confirmation, "field 'mTvConfirmation' and method 'postConfirmationCode'");
    target.mTvConfirmation = Utils.castView(view, R.id.tv_confirmation, "field 'mTvConfirmation'", CountDownTextView.class);
    view2131624150 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not call postConfirmationCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postConfirmationCode();
      }
    });
    target.mEtPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_password_code, "field 'mEtPasswordCode'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'mTvContract' and method 'jumpProvision'");
    target.mTvContract = Utils.castView(view, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpProvision();
      }
    });
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInputMessage = Utils.findRequiredViewAsType(source, R.id.tv_input_message, "field 'mTvInputMessage'", TextView.class);
    target.mTvCodeMessage = Utils.findRequiredViewAsType(source, R.id.tv_code_message, "field 'mTvCodeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_receive_code, "field 'mTvNotReceiveCode' and method 'notReceiveCode'");
    target.mTvNotReceiveCode = Utils.castView(view, R.id.tv_not_receive_code, "field 'mTvNotReceiveCode'", TextView.class);
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notReceiveCode();
      }
    });
    // The register button gets a click handler but no field on the target, so only this binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'jump2registerActivity'");
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2registerActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131624155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of letting it dereference listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvConfirmation = null;
    target.mEtPasswordCode = null;
    target.mEtPhoneNumber = null;
    target.mTvContract = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvInputMessage = null;
    target.mTvCodeMessage = null;
    target.mTvNotReceiveCode = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // activity reachable.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;

    // Cleared last, after all listeners, so the null check at the top catches any later call.
    this.target = null;
  }
}
