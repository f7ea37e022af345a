package com.talnotia.cncx.personal;

import java.util.Map;

import retrofit2.Call;

import rx.Observable;

/**
 * Groups the view, presenter and model interfaces of the personal screen. Module implements the
 * model side.
 */
public interface PersonalContracts {

  interface IPersonalView {
    /**
     * 显示加载用户信息失败
     * @param msg 错误信息
     */
    void showLoaderPersonalError(String msg);

    /**
     * 跳转至银行卡管理页面
     */
    void jump2BankManage();

    void jump2DriverInformation();

    /**
     * 设置司机个人信息
     *
     * @param driverInformation 司机信息 [总金额，月金额，月订单，总订单，可提现金额]
     */
    void setPersonalInformation(Map<String, String> driverInformation);

    /**
     * 显示提现信息
     */
    void showWithDrawMessageDialog(String title, String message, int imageId);
  }

  /**
   * setIsBindBankCard lets the view pass in the bound state returned by the bank card screen.
   */
  interface IPersonalPresenter {

    /**
     * 加载用户个人信息
     */
    void loadPersonalInformation();

    /**
     * 加载司机银行卡信息
     */
    void loadDriverBankCard();

    /**
     * 提现按钮
     */
    void withDraw();

    /**
     * 设置是否绑定银行卡信息
     */
    void setIsBindBankCard(boolean isBindCard);
  }

  /**
   * requestDriverTotalInformation returns an Observable while the other two return a Call, so
   * callers subscribe to them in different ways.
   */
  interface IPersonalModule {
    /**
     * 申请提现金额
     *
     * @param cardNo 银行卡号
     * @param amount 提现金额
     * @return 响应信息
     */
    Call<String> requestWithDraw(String cardNo, String amount);

    /**
     * 请求获取司机个人信息
     *
     * @return 响应数据
     */
    Observable<String> requestDriverTotalInformation();

    /**
     * 获取绑定银行卡列表
     *
     * @return 响应体
     */
    Call<String> requestBindBankCardList();
  }
}
