/*
 * Loads an order's details and claims it for the view. loadGettingOrder stores orderNo, which
 * loadGetOrder and getOrderNo reuse later, so it must be called first. The details come either
 * from the entity passed in or from an async request. Either way the countdown starts at
 * ThreadPool's current count for that order before the details are shown. loadGetOrder posts the
 * claim, stops the countdown on every reply, and then shows a success or failure dialog.
 * validateStatus reduces a response body to one of three strings.
 */
package com.talnotia.cncx.orders;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.BasePresenter;
import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.talnotia.cncx.util.GsonUtils;
import com.talnotia.cncx.util.ThreadPool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GettingOrderPresenter extends BasePresenter<GettingOrderContracts.IGettingOrderView,
        GettingOrderContracts.IGettingOrderModule> implements GettingOrderContracts.IGettingOrderPresenter {

    /**
     * Null until loadGettingOrder runs.
     */
    private String orderNo;

    public GettingOrderPresenter(GettingOrderContracts.IGettingOrderView mView,
                                 GettingOrderContracts.IGettingOrderModule mModule) {
        super(mView, mModule);
    }

    @Override
    public void loadGettingOrder(@NonNull String orderNo, GsonOrderDetailEntity entity) {
        this.orderNo = orderNo ;
        // A passed-in entity skips the network request entirely.
        if(entity != null) {
            ThreadPool.CountThread countThread = ThreadPool.get(orderNo);
            mView.showGettingCount(countThread.getCurrentCount());
            mView.showGettingOrder(entity);
        } else {
            Call<String> requestOrder = mModule.requestOrderDetail(orderNo);
            requestOrder.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String status = validateStatus(response) ;
                    // Only "success" updates the view; "failure" and "error" leave the page empty
                    // with no message.
                    switch (status) {
                        case "success":
                            ThreadPool.CountThread countThread = ThreadPool.get(orderNo);
                            mView.showGettingCount(countThread.getCurrentCount());
                            // The same body that validateStatus parsed is parsed again, this time
                            // into the entity.
                            GsonOrderDetailEntity order = GsonUtils.getGsonBean(response.body(), GsonOrderDetailEntity.class) ;
                            mView.showGettingOrder(order);
                            break ;
                        case "failure":
                            break ;
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Reached only on transport failure, not on a non-success status.
                    mView.showGettingOrderError("订单加载失败");
                }
            });
        }
    }

    @Override
    public void loadGetOrder() {
        Call<String> call = mModule.requestGetOrder(orderNo);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String status = validateStatus(response) ;
                // The countdown is stopped before any dialog, so onFinish cannot close the page
                // while the outcome is shown. An "error" status stops the countdown and shows
                // nothing.
                mView.stopGettingCount();
                switch (status) {
                    case "success":
                        mView.showGettingSuccessDialog();
                        break;
                    case "failure":
                        mView.showGettingFailedDialog();
                        break;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mView.stopGettingCount();
                mView.showGettingFailedDialog();
            }
        });
    }

    // Maps the response's "status" field to "success", "failure" or "error"
    private String validateStatus(Response<String> response){
        String body = response.body();
        // A body that yields no JSON object is treated as "error".
        JSONObject jsonObject = JSONObject.parseObject(body);
        if(jsonObject == null) {
            return "error" ;
        } else {
            if("success".equals(jsonObject.getString("status"))) {
                return "success" ;
            } else if ("failure".equals(jsonObject.getString("status"))){
                return "failure" ;
            } else {
                return "error" ;
            }
        }
    }

    /**
     * Read by the success dialog to open the detail page.
     */
    public String getOrderNo() {
        return orderNo;
    }
}
