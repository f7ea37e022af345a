/*
 * Wires AuthenticationActivity to its layout with ButterKnife. The constructor finds each required
 * view under source, stores it in a field on target, and attaches click listeners to five views
 * that forward to target methods. Each clicked view is also kept in a field here, so unbind can
 * detach its listener and then drop every reference. Call unbind once, on the UI thread; a second
 * call throws.
 */
package com.talnotia.cncx.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the license-date view only so unbind can remove its listener.
   */
  private View view2131624091;

  private View view2131624275;

  private View view2131624097;

  private View view2131624093;

  private View view2131624095;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIdCard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'mIvIdCard'", ImageView.class);
    target.mIvDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'mIvDriverLicense'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtDriverLicense = Utils.findRequiredViewAsType(source, R.id.et_driver_license, "field 'mEtDriverLicense'", EditText.class);
    // A single lookup feeds both the mTvLicenseDate field and its click handler, so castView only
    // checks the type of the view already found.
    view = Utils.findRequiredView(source, R.id.tv_license_date, "field 'mTvLicenseDate' and method 'showChooseDriverLicenseDateDialog'");
    target.mTvLicenseDate = Utils.castView(view, R.id.tv_license_date, "field 'mTvLicenseDate'", TextView.class);
    view2131624091 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseDriverLicenseDateDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_step, "method 'onNext'");
    view2131624097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_idcard, "method 'uploadIdCard'");
    view2131624093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The upload handlers receive the clicked view, while back and onNext take no argument.
        target.uploadIdCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_driver_license, "method 'uploadDriverLicense'");
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDriverLicense(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the view tree be released even if the activity object
    // lives on.
    target.mTvTitle = null;
    target.mIvIdCard = null;
    target.mIvDriverLicense = null;
    target.mEtName = null;
    target.mEtDriverLicense = null;
    target.mTvLicenseDate = null;

    // Each listener is removed before its field is nulled, because the anonymous listener holds
    // the target and would keep it reachable from the view.
    view2131624091.setOnClickListener(null);
    view2131624091 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;

    this.target = null;
  }
}
