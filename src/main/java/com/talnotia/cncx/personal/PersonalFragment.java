/*
 * Shows the driver's personal page. On setup it builds a PersonalPresenter around a new Module and
 * asks it to load the driver's figures and bank card, and the presenter calls back into
 * setPersonalInformation and showWithDrawMessageDialog. Clicks on the bank card row, the driver
 * information row and the withdraw button are wired through binding annotations. The bank card
 * screen is opened for a result with request code 1004. The bound state it reports back goes to
 * the presenter before the card is reloaded.
 */
package com.talnotia.cncx.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseFragment;
import com.talnotia.cncx.widget.dialog.BaseDialog;
import com.example.apple.cjyc.R;

import java.util.HashMap;
import java.util.Map;

public class PersonalFragment extends BaseFragment implements PersonalContracts.IPersonalView {

  @BindView(R.id.tv_income)
  TextView mTvInCome;
  @BindView(R.id.tv_month_money)
  TextView mTvMonthMoney;
  @BindView(R.id.tv_month_order)
  TextView mTvMonthOrder;
  @BindView(R.id.tv_all_order)
  TextView mTvAllOrder;
  @BindView(R.id.tv_available_amount)
  TextView mTvAvailableAmount;

  private PersonalPresenter mPresenter;

  @Override
  public int layoutId() {
    return R.layout.fragment_personal;
  }

  @Override
  public void initVariables() {
    mPresenter = new PersonalPresenter(this, new Module());
    mPresenter.loadPersonalInformation();
    mPresenter.loadDriverBankCard();
  }

  @Override
  public void showLoaderPersonalError(String msg) {

  }

  @OnClick(R.id.rl_bank_card_management)
  @Override
  public void jump2BankManage() {
    Map<String, String> params = new HashMap<>();
    // The bound flag is sent as the string true or false, not as a boolean extra.
    params.put("isBindCard", mPresenter.isBindBankCard() ? "true" : "false");
    jump2ActivityForResult(ManageBankCardActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, 1004, params);
  }

  @OnClick(R.id.rl_driver_information2)
  @Override
  public void jump2DriverInformation() {
    jump2Activity(DriverInformationActivity.class, R.anim.anim_left_in, R.anim.anim_left_out);
  }

  @Override
  public void setPersonalInformation(Map<String, String> information) {
    // Missing or empty values show as 0; for example, a map without a withdrawal entry still shows
    // 0 available.
    mTvInCome.setText(getZeroString(information.get("total_fee")));
    mTvMonthMoney.setText(getZeroString(information.get("curr_month_fee")));
    mTvMonthOrder.setText(getZeroString(information.get("curr_month_recevie_count")));
    mTvAllOrder.setText(getZeroString(information.get("total_receive_count")));
    mTvAvailableAmount.setText(getZeroString(information.get("withdrawal")));
  }

  private String getZeroString(String text) {
    return TextUtils.isEmpty(text) ? "0" : text;
  }

  @Override
  public void showWithDrawMessageDialog(String title, String msg, int resId) {
    WithDrawDialog withDrawDialog = new WithDrawDialog(getContext(), title, msg, resId);
    withDrawDialog.show();
  }

  @OnClick(R.id.tv_button_withdraw)
  public void withdraw() {
    mPresenter.withDraw();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply to request 1004 updates state; any other result leaves the
    // presenter's bound flag as it was.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1004) {
        mPresenter.setIsBindBankCard(data.getBooleanExtra("isBindCard", false));
        mPresenter.loadDriverBankCard();
      }
    }
  }

  public class WithDrawDialog extends BaseDialog {

    /**
     * Title, message and image go to BaseDialog's constructor. The overrides below return an empty
     * title, an empty message and image 0, and supply dialog_with_draw as the layout.
     */
    public WithDrawDialog(Context context, String title, String message, int imageId) {
      super(context, title, message, imageId);
    }

    @Override
    protected String getDialogTitle() {
      return "";
    }

    @Override
    protected String getDialogMessage() {
      return "";
    }

    @Override
    protected int getDialogImage() {
      return 0;
    }

    @Override
    protected int getResId() {
      return R.layout.dialog_with_draw;
    }
  }
}
