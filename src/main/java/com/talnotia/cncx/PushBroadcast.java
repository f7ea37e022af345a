/*
 * Handles JPush broadcasts; registration events are ignored. For a custom message, the message
 * text is taken as an order number and that order's detail is fetched asynchronously. On success,
 * a summary bean goes out as a local broadcast, GettingOrderActivity is opened with the full
 * detail, and the number is handed to ThreadPool. On failure a toast is shown. goAsync keeps the
 * broadcast pending until whichever callback runs finishes it.
 */
package com.talnotia.cncx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.talnotia.cncx.entity.GsonPushOrdersEntity;
import com.talnotia.cncx.orders.GettingOrderActivity;
import com.talnotia.cncx.util.GsonUtils;
import com.talnotia.cncx.util.MyToast;
import com.talnotia.cncx.util.ThreadPool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推送广播
 * 收到推送之后先通过 广播来传给到应用。
 */
public class PushBroadcast extends BroadcastReceiver {

    /**
     * Builds the order-detail request; each receiver object has its own instance.
     */
    com.talnotia.cncx.orders.Module module = new com.talnotia.cncx.orders.Module();

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//注册信息
            //用户注册SDK的intent
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            // The push body is used three ways: as the order number for the request, as the
            // "orderNo" extra, and as the ThreadPool entry.
            final String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e("tag", "收到了自定义消息。消息内容是：" + title + " : " + message + " : " + extra);

            // Lets onReceive return while the request runs. Every callback path must call finish
            // exactly once, or the broadcast stays pending until the system gives up on it.
            final PendingResult pendingResult = goAsync();
            Call<String> stringCall = module.requestOrderDetail(message);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    GsonOrderDetailEntity gsonBean = GsonUtils.getGsonBean(response.body(), GsonOrderDetailEntity.class);
                    // A body that does not parse, or one without an order node, is sent through
                    // onFailure so the toast shows and the result is finished. The return stops a
                    // second finish.
                    if (gsonBean == null || gsonBean.getOrderNode() == null) {
                        onFailure(call, null);
                        return;
                    }
                    GsonPushOrdersEntity.PushDriverOrderNodeBean pushDriverOrderNodeBean = order2pushOrder(message, gsonBean);

                    // Reaches only receivers registered through LocalBroadcastManager in this
                    // process. The summary is carried under the "order" extra.
                    Intent intent1 = new Intent("action.talnotia.push.order");
                    intent1.putExtra("action", "action.talnotia.push.order");
                    intent1.putExtra("order", pushDriverOrderNodeBean);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);

                    Intent intent = new Intent(MyApplication.getContext(), GettingOrderActivity.class);
                    // The context here belongs to a receiver, not an Activity, so starting an
                    // activity from it needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order", gsonBean);
                    intent.putExtra("orderNo", message);
                    context.startActivity(intent);
                    ThreadPool.put(message);
                    pendingResult.finish();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MyToast.show("新订单加载失败");
                    pendingResult.finish();
                }
            });

        }
    }

    /**
     * Builds the summary carried by the local broadcast: go_time becomes created, the cities are
     * copied, status is fixed at 1, and the order number comes from the push message. The caller
     * must already have checked that getOrderNode is not null.
     */
    private GsonPushOrdersEntity.PushDriverOrderNodeBean order2pushOrder(String orderNo, GsonOrderDetailEntity gsonBean) {
        GsonPushOrdersEntity.PushDriverOrderNodeBean bean = new GsonPushOrdersEntity.PushDriverOrderNodeBean();
        bean.setCreated(gsonBean.getOrderNode().getGo_time());
        bean.setFrom_city(gsonBean.getOrderNode().getFrom_city());
        bean.setDest_city(gsonBean.getOrderNode().getDest_city());
        bean.setStatus(1);
        bean.setOrder_no(orderNo);
        return bean;
    }
}
