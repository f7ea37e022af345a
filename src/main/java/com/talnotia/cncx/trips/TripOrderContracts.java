/*
 * Defines the three roles of the trip-order screen: the fragment is the view, TripOrderPresenter
 * drives paging, and Module builds the network calls.
 */
package com.talnotia.cncx.trips;

import com.talnotia.cncx.entity.GsonTripEntity;

import java.util.List;

import retrofit2.Call;

/**
 * TripOrderContracts
 * mvp的契约类
 */

public interface TripOrderContracts {
    interface ITripOrderView {
        /**
         * The fragment replaces its list with these trips and ends the pull-to-refresh.
         */
        void showRefreshTrip(List<GsonTripEntity.DriverOrderNodeBean> trips);
        /**
         * The fragment appends these trips and ends the load-more indicator.
         */
        void showLoadMoreTrip(List<GsonTripEntity.DriverOrderNodeBean> trips);
        void showRecyclerView(boolean isVisible);
        void showLoadingBg(boolean isVisible);
        void showLoadTripError(String msg);
    }

    interface ITripOrderPresenter{
        void loadMain();
        void loadRefresh();
        void loadMore();
    }

    interface ITripOrderModule{
        Call<String> requestTripOrder(int page, int pageSize);
    }


}
