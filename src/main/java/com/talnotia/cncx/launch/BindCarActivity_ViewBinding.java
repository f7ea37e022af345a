/*
 * Wires BindCarActivity to its layout with ButterKnife. The constructor looks up the title, a
 * driving-license image and five text inputs and stores them on target. It then attaches debounced
 * click listeners to the upload, register and back buttons, which forward to the matching target
 * methods. unbind must run once: it nulls those fields, removes the three listeners and releases
 * target.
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

public class BindCarActivity_ViewBinding<T extends BindCarActivity> implements Unbinder {
  /**
   * A null target after unbind is the signal that a later unbind must fail.
   */
  protected T target;

  /**
   * Kept only so unbind can reach the upload button and clear its listener.
   */
  private View view2131624104;

  private View view2131624105;

  private View view2131624275;

  @UiThread
  public BindCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Every lookup here is required; a missing id or a view of the wrong type throws at bind time
    // instead of failing later on a null field.
    target.mIvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'mIvDrivingLicense'", ImageView.class);
    target.mEtLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.et_license_plate_number, "field 'mEtLicensePlateNumber'", EditText.class);
    target.mEtVehicleIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.et_vehicle_identification_number, "field 'mEtVehicleIdentificationNumber'", EditText.class);
    target.mEtCarOwner = Utils.findRequiredViewAsType(source, R.id.et_car_owner, "field 'mEtCarOwner'", EditText.class);
    target.mEtCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'mEtCarType'", EditText.class);
    target.mEtCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'mEtCarColor'", EditText.class);
    // Only the listener is wanted here, so the view is found without a type check and is not
    // stored on target.
    view = Utils.findRequiredView(source, R.id.btn_upload_picture, "method 'uploadDrivingLicense'");
    view2131624104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // uploadDrivingLicense and register receive the clicked view p0, while back receives none.
        target.uploadDrivingLicense(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    view2131624105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvDrivingLicense = null;
    target.mEtLicensePlateNumber = null;
    target.mEtVehicleIdentificationNumber = null;
    target.mEtCarOwner = null;
    target.mEtCarType = null;
    target.mEtCarColor = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target.
    view2131624104.setOnClickListener(null);
    view2131624104 = null;
    view2131624105.setOnClickListener(null);
    view2131624105 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;

    this.target = null;
  }
}
