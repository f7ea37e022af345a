/*
 * Declares the order endpoints as POST requests that return raw string bodies, with the order
 * number sent as the order_no query parameter.
 */
package com.talnotia.cncx.orders;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //订单详情
    @POST("driver/orderDetail")
    Call<String> requestOrderDetail(@Query("order_no") String orderNo);

    //抢单
    @POST("driver/grabOrder")
    Call<String> requestGetOrder(@Query("order_no") String orderNo);

    //接单数和完成率
    @POST("driver/sum")
    Call<String> requestDriverSum();
}
