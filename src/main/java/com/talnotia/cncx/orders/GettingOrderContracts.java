/*
 * Defines the contract for the grab-order screen. The view receives display callbacks, and the
 * presenter exposes the load and claim actions. The module returns Retrofit calls whose raw String
 * bodies the presenter parses as JSON.
 */
package com.talnotia.cncx.orders;

import android.support.annotation.NonNull;

import com.talnotia.cncx.entity.GsonOrderDetailEntity;

import retrofit2.Call;

public interface GettingOrderContracts {

    public interface IGettingOrderView {

        void showGettingOrder(GsonOrderDetailEntity entity);

        void showGettingSuccessDialog();

        void showGettingFailedDialog();

        /**
         * startCount is in seconds; the activity converts it to milliseconds.
         */
        void showGettingCount(int startCount);

        void stopGettingCount();

        void showGettingOrderError(String msg);

    }

    public interface IGettingOrderPresenter {

        void loadGetOrder();

        /**
         * entity may be null, and then the details are requested by orderNo.
         */
        void loadGettingOrder(@NonNull String orderNo, GsonOrderDetailEntity entity);

    }

    public interface IGettingOrderModule {

        Call<String> requestOrderDetail(String orderNo);

        Call<String> requestGetOrder(String orderNo);

    }

}
