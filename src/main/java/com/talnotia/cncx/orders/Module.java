/*
 * Order data source that asks NetworkClient for a fresh ApiService on every request rather than
 * once. Constructing a Module before NetworkClient.init is therefore harmless, as long as no
 * request is made until after init.
 */
package com.talnotia.cncx.orders;

import com.talnotia.cncx.network.NetworkClient;

import retrofit2.Call;

/**
 * Module
 * 数据源
 * PushBroadcast 在 Application.onCreate 之前就可能创建本类, 所以每次请求时才取 ApiService
 */

public class Module implements GettingOrderContracts.IGettingOrderModule {

    private ApiService getApiService() {
        return NetworkClient.getService(ApiService.class);
    }

    @Override
    public Call<String> requestOrderDetail(String orderNo) {
        return getApiService().requestOrderDetail(orderNo);
    }

    @Override
    public Call<String> requestGetOrder(String orderNo) {
        return getApiService().requestGetOrder(orderNo);
    }

    public Call<String> requestDriverSum() {
        return getApiService().requestDriverSum();
    }
}
