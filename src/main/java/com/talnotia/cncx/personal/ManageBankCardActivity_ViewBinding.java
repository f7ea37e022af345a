/*
 * Connects ManageBankCardActivity to its layout. The constructor finds each view in source, casts
 * it to the field's type and stores it on the target. It also attaches focus or click listeners
 * that call the target's annotated methods. Views that carry listeners are kept in their own
 * fields so unbind can detach them. unbind clears the target's view fields and these listeners,
 * then drops the target, after which a second call throws. Every lookup is required, so the layout
 * must already be set when this is constructed.
 */
package com.talnotia.cncx.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apple.cjyc.R;

public class ManageBankCardActivity_ViewBinding<T extends ManageBankCardActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * These nine fields hold the views that received a listener, so unbind can remove each listener.
   * Views bound only to target fields are not kept here.
   */
  private View etNameView;

  private View etBankNumberView;

  private View etCheckBankNumberView;

  private View ivChooseBankView;

  private View tvSetBankView;

  private View btnAddBankView;

  private View btnBackView;

  private View btnAddBankNumberView;

  private View btnUnbindBankCardView;

  @UiThread
  public ManageBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener: it is found, cast, saved, and
    // then given its listener.
    View view;
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mRlInputBank = Utils.findRequiredViewAsType(source, R.id.rl_input_bank, "field 'mRlInputBank'", RelativeLayout.class);
    target.mRlCheckBank = Utils.findRequiredViewAsType(source, R.id.rl_check_bank, "field 'mRlCheckBank'", RelativeLayout.class);
    target.mRlChooseBank = Utils.findRequiredViewAsType(source, R.id.rl_choose_bank, "field 'mRlChooseBank'", RelativeLayout.class);
    // The description names the field and method and appears in the exception thrown when the id
    // is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onInputFocus'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    etNameView = view;
    // The focus flag p1 is ignored, so onInputFocus runs both when the field gains focus and when
    // it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_bank_number, "field 'mEtBankNumber' and method 'onInputFocus'");
    target.mEtBankNumber = Utils.castView(view, R.id.et_bank_number, "field 'mEtBankNumber'", EditText.class);
    etBankNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_check_bank_number, "field 'mEtCheckBankNumber' and method 'onInputFocus'");
    target.mEtCheckBankNumber = Utils.castView(view, R.id.et_check_bank_number, "field 'mEtCheckBankNumber'", EditText.class);
    etCheckBankNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_bank, "field 'mImageChooseBank' and method 'showChooseBankCardListDialog'");
    target.mImageChooseBank = Utils.castView(view, R.id.iv_choose_bank, "field 'mImageChooseBank'", ImageView.class);
    ivChooseBankView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on a later main-thread pass. A rapid double tap therefore opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseBankCardListDialog();
      }
    });
    // The bank label is wired to the same method as the image, so either one opens the bank
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_set_bank, "field 'mTvSetBank' and method 'showChooseBankCardListDialog'");
    target.mTvSetBank = Utils.castView(view, R.id.tv_set_bank, "field 'mTvSetBank'", TextView.class);
    tvSetBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseBankCardListDialog();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddBankDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_bank_detail, "field 'mLlAddBankDetail'", LinearLayout.class);
    target.mRlBankCardList = Utils.findRequiredViewAsType(source, R.id.rl_bank_card_list, "field 'mRlBankCardList'", RelativeLayout.class);
    target.mLlAddBankCard = Utils.findRequiredViewAsType(source, R.id.ll_add_bank_card, "field 'mLlAddBankCard'", LinearLayout.class);
    target.mLlBankNodes = Utils.findRequiredViewAsType(source, R.id.ll_bank_nodes, "field 'mLlBankNodes'", LinearLayout.class);
    // One click runs both methods bound to this id, in this order. Each hides the list and the add
    // prompt and shows the detail form.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'showAddBank' and method 'showAddBankCardDetail'");
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddBank();
        target.showAddBankCardDetail();
      }
    });
    // The on-screen back button calls onBackPressed directly, the same path as the system back
    // key, so both return the bound state.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank_number, "method 'bindBankCard'");
    btnAddBankNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbind_bank_card, "method 'unBindBankCard'");
    btnUnbindBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBindBankCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the listener fields that were set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any code in the activity that reads these view fields after this point gets null.
    target.mRlName = null;
    target.mRlInputBank = null;
    target.mRlCheckBank = null;
    target.mRlChooseBank = null;
    target.mEtName = null;
    target.mEtBankNumber = null;
    target.mEtCheckBankNumber = null;
    target.mImageChooseBank = null;
    target.mTvSetBank = null;
    target.mTvTitle = null;
    target.mLlAddBankDetail = null;
    target.mRlBankCardList = null;
    target.mLlAddBankCard = null;
    target.mLlBankNodes = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds an
    // anonymous class that references the target.
    etNameView.setOnFocusChangeListener(null);
    etNameView = null;
    etBankNumberView.setOnFocusChangeListener(null);
    etBankNumberView = null;
    etCheckBankNumberView.setOnFocusChangeListener(null);
    etCheckBankNumberView = null;
    ivChooseBankView.setOnClickListener(null);
    ivChooseBankView = null;
    tvSetBankView.setOnClickListener(null);
    tvSetBankView = null;
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddBankNumberView.setOnClickListener(null);
    btnAddBankNumberView = null;
    btnUnbindBankCardView.setOnClickListener(null);
    btnUnbindBankCardView = null;

    // Nulling the field marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
