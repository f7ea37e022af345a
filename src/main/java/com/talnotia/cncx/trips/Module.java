/*
 * Supplies trip-order calls to the presenter by delegating to an ApiService that NetworkClient
 * creates once in the constructor.
 */
package com.talnotia.cncx.trips;

import com.talnotia.cncx.network.NetworkClient;

import retrofit2.Call;

/**
 * Module
 * 数据源
 */

public class Module implements TripOrderContracts.ITripOrderModule {
    private ApiService mApiService;

    public Module() {
        mApiService = NetworkClient.getService(ApiService.class);
    }

    @Override
    public Call<String> requestTripOrder(int page, int pageSize) {
        // Returns the call without running it; the presenter enqueues it.
        return mApiService.requestTripOrder(page,pageSize);
    }
}
