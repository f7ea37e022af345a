/*
 * Shows a driver's earnings summary and handles withdrawal requests. loadPersonalInformation
 * fetches the totals through an Rx Observable (run on the io scheduler, delivered on the main
 * thread) and stores the withdrawable amount in availableAmount. loadDriverBankCard enqueues a
 * Retrofit call for the bound cards and sets isBindBankCard and mBankCardNo from the first card.
 * withDraw reads those three fields, so it acts on whatever the two loads have stored so far.
 * Every response is first sorted by validateStatus into "success", "failure" or "error".
 */
package com.talnotia.cncx.personal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.common.BasePresenter;
import com.talnotia.cncx.entity.GsonBindBankCardNode;
import com.talnotia.cncx.personal.PersonalContracts.IPersonalModule;
import com.talnotia.cncx.personal.PersonalContracts.IPersonalPresenter;
import com.talnotia.cncx.personal.PersonalContracts.IPersonalView;
import com.talnotia.cncx.util.GsonUtils;
import com.example.apple.cjyc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalPresenter extends BasePresenter<IPersonalView,IPersonalModule>
    implements IPersonalPresenter {

    /**
     * False until loadDriverBankCard sees at least one card or setIsBindBankCard sets it, so an
     * early withDraw goes to bank management.
     */
    private boolean isBindBankCard;
    /**
     * Card number of the first bound card; null until a non-empty card list has arrived.
     */
    private String mBankCardNo;
    /**
     * Withdrawable balance as text, taken from the "withdrawal" field; starts at "0" so withDraw
     * refuses before the summary has loaded.
     */
    private String availableAmount = "0";
    public PersonalPresenter(IPersonalView mView, IPersonalModule mModule) {
        super(mView, mModule);
    }

    @Override
    public void loadPersonalInformation() {

        Observable<String> request =
            mModule.requestDriverTotalInformation();
        // The request runs on the io scheduler, and the result is observed on the main thread so
        // the mView calls touch the UI from that thread.
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String response) {
                    switch (validateStatus(response)) {
                        case "success":
                            JSONObject jsonObject = JSON.parseObject(response);
                            JSONObject sum = jsonObject.getJSONObject("sum");
                            // Stored before the view is updated, so the next withDraw uses this
                            // amount.
                            availableAmount =sum.getString("withdrawal");
                            // The map keys are the server's own field names, passed through
                            // unchanged to the view.
                            Map<String, String> information = new HashMap<>();
                            information.put("total_fee", sum.getString("total_fee"));
                            information.put("curr_month_fee", sum.getString("curr_month_fee"));
                            information.put("curr_month_recevie_count",sum.getString("curr_month_recevie_count"));
                            information.put("total_receive_count",sum.getString("total_receive_count"));
                            information.put("withdrawal",availableAmount);
                            mView.setPersonalInformation(information);
                            break;
                        case "failure":
                            // A "failure" status shows an empty message, while an "error" status
                            // (body unparsable as an object, or an unknown status) shows a
                            // server-error message.
                            mView.showLoaderPersonalError("");
                            break;
                        case "error":
                            mView.showLoaderPersonalError("服务器错误");
                            break;
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any error the observable delivers gets the same empty-message error as a
                    // "failure" status.
                    mView.showLoaderPersonalError("");
                }
            });
    }


    @Override
    public void loadDriverBankCard() {
        Call<String> call = mModule.requestBindBankCardList();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only "success" changes the card state; "failure" and "error" keep whatever was
                // stored before.
                switch (validateStatus(response)) {
                    case "success": {
                        GsonBindBankCardNode gsonBindBankCardNode =
                            GsonUtils.getGsonBean(response.body(), GsonBindBankCardNode.class);
                        List<GsonBindBankCardNode.MyCardNodeBean> bankCardNodeBeanList =
                            gsonBindBankCardNode.getMyCardNode();
                        // A missing or empty list marks the driver as unbound, but mBankCardNo
                        // keeps any number stored earlier.
                        if (bankCardNodeBeanList == null || bankCardNodeBeanList.isEmpty()) {
                            isBindBankCard = false;
                        } else {
                            isBindBankCard = true;
                            //仅取第一张银行卡号
                            GsonBindBankCardNode.MyCardNodeBean bankCardNodeBean = bankCardNodeBeanList.get(0);
                            mBankCardNo = bankCardNodeBean.getCard_no();
                        }
                        break;
                    }
                    case "failure":
                        break;
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void withDraw() {
        // Without a bound card the user is sent to bank management, and the balance is not
        // checked.
        if (!isBindBankCard) {
            mView.jump2BankManage();
        }else {
            // An empty amount counts as zero; otherwise the text is parsed, e.g. "12.50" gives
            // 12.5 and the request goes ahead.
            double amount = TextUtils.isEmpty(availableAmount) ? 0 : Double.valueOf(availableAmount);
            // A zero or negative balance shows the failure dialog, and no request is sent.
            if (amount <= 0) {
                mView.showWithDrawMessageDialog("申请失败!",
                    "对不起您的余额为0,不能进行提现操作", R.mipmap.icon_qd_failur);
            }else if (!isBindBankCard){
                mView.showWithDrawMessageDialog("申请失败!",
                    "对不起您还未绑定银行卡!.请去添加一张银行卡", R.mipmap.icon_qd_failur);
            }else{
                // The full available amount is requested, as the unparsed string, against the
                // first bound card.
                Call<String> call = mModule.
                    requestWithDraw(mBankCardNo,availableAmount);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only "success" and "failure" show a dialog; an "error" status shows
                        // nothing.
                        switch (validateStatus(response)) {
                            case "success":
                                mView.showWithDrawMessageDialog("申请提现成功,(48)小时内到账,",
                                    "~每周二结算，24小时内到账！~", R.mipmap.icon_qd_suc);
                                break;
                            case "failure":
                                mView.showWithDrawMessageDialog("申请提现失败,","",
                                    R.mipmap.icon_qd_failur);
                                break;
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure shows the same dialog as a "failure" status.
                        mView.showWithDrawMessageDialog("申请提现失败,","",
                            R.mipmap.icon_qd_failur);
                    }
                });
            }
        }
    }



    /**
     * Lets the view set the binding flag directly; withDraw reads it on its next call.
     */
    @Override
    public void setIsBindBankCard(boolean isBindBankCard) {
        this.isBindBankCard = isBindBankCard;
    }

    public boolean isBindBankCard() {
        return isBindBankCard;
    }

    /**
     * Classifies the raw body of a Retrofit response with the same rules as the string overload.
     */
    private String validateStatus(Response<String> response) {
        return validateStatus(response.body());
    }

    /**
     * Returns "error" when the body does not parse to an object (fastjson returns null for null or
     * empty text), "success" or "failure" when the status field holds that word, and "error" for
     * any other or missing status.
     */
    private String validateStatus(String responseBody) {
        JSONObject jsonObject = JSONObject.parseObject(responseBody);
        String validateStatus;
        if (jsonObject == null) {
            validateStatus = "error";
        } else if ("success".equals(jsonObject.getString("status"))) {
            validateStatus = "success";
        } else if ("failure".equals(jsonObject.getString("status"))) {
            // When a failure carries errorCode "1102", BaseActivity.reLogin runs first, but
            // "failure" is still returned, so callers handle it as a normal failure.
            if ("1102".equals(jsonObject.getString("errorCode"))) {
                BaseActivity.reLogin();
            }
            validateStatus = "failure";
        } else {
            validateStatus = "error";
        }
        return validateStatus;
    }
}
