/*
 * Pages through the driver's trip orders five at a time and hands each page to the view.
 * loadRefresh restarts at page 0 and replaces the list, and loadMore requests the next page and
 * appends it. The page counter is shared by both methods and holds the index of the next page to
 * request. Each response is classified by validateStatus, and only "success" updates the view.
 */
package com.talnotia.cncx.trips;

import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.common.BasePresenter;
import com.talnotia.cncx.entity.GsonTripEntity;
import com.talnotia.cncx.trips.TripOrderContracts.ITripOrderModule;
import com.talnotia.cncx.trips.TripOrderContracts.ITripOrderPresenter;
import com.talnotia.cncx.trips.TripOrderContracts.ITripOrderView;
import com.talnotia.cncx.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行程订单
 */

public class TripOrderPresenter extends BasePresenter<ITripOrderView, ITripOrderModule>
    implements ITripOrderPresenter {
    /**
     * Zero-based index of the next page to request; set by loadRefresh, moved on by each request,
     * and stepped back on a load-more failure.
     */
    private int page;

    public TripOrderPresenter(ITripOrderView mView, ITripOrderModule mModule) {
        super(mView, mModule);
    }

    @Override
    public void loadMain() {
        loadRefresh();
    }

    @Override
    public void loadRefresh() {
        page = 0;
        // The post-increment sends page 0 and leaves page at 1, so the following loadMore asks for
        // page 1.
        Call<String> call = mModule.requestTripOrder(page++,5);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The "failure" and "error" results fall through without touching the view.
                switch (validateStatus(response)) {
                    case "failure":
                        break;
                    case "success":
                        GsonTripEntity gsonTripEntity = GsonUtils.getGsonBean(response.body(), GsonTripEntity.class);
                        List<GsonTripEntity.DriverOrderNodeBean> driverOrderNode = gsonTripEntity.getDriverOrderNode();
                        // An empty first page hides the list and shows the placeholder background.
                        // It still passes an empty list to showRefreshTrip, so old trips are
                        // cleared and the refresh indicator stops.
                        if (driverOrderNode == null|| driverOrderNode.isEmpty()) {
                            mView.showRecyclerView(false);
                            mView.showLoadingBg(true);
                            mView.showRefreshTrip(new ArrayList<GsonTripEntity.DriverOrderNodeBean>());
                        }else {
                            mView.showRecyclerView(true);
                            mView.showLoadingBg(false);
                            mView.showRefreshTrip(driverOrderNode);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mView.showLoadTripError("行程加载失败");
            }
        });
    }

    @Override
    public void loadMore() {
        // E.g. after a refresh this requests page 1 and leaves page at 2.
        Call<String> call = mModule.requestTripOrder(page++,5);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                switch (validateStatus(response)) {
                    case "failure":
                        break;
                    case "success":
                        GsonTripEntity gsonTripEntity = GsonUtils.getGsonBean(response.body(), GsonTripEntity.class);
                        List<GsonTripEntity.DriverOrderNodeBean> driverOrderNode = gsonTripEntity.getDriverOrderNode();
                        // A null list is replaced by an empty one, so the view's append and
                        // loadMoreComplete still run.
                        mView.showLoadMoreTrip(driverOrderNode == null
                                ? new ArrayList<GsonTripEntity.DriverOrderNodeBean>() : driverOrderNode);
                        break;
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Undoes this call's increment, so the same page is requested again next time;
                // e.g. a failed request for page 2 sets page back to 2.
                page--;
                mView.showLoadTripError("行程加载失败");
            }
        });
    }

    /**
     * Returns "error" when the body does not parse to an object, "success" or "failure" when the
     * status holds that word, and "error" otherwise. It takes no action on error codes.
     */
    private String validateStatus(Response<String> response) {
        String body = response.body();
        JSONObject jsonObject = JSONObject.parseObject(body);
        String validateStatus;
        if (jsonObject == null) {
            validateStatus = "error";
        } else {
            if ("success".equals(jsonObject.getString("status"))) {
                validateStatus = "success";
            } else if ("failure".equals(jsonObject.getString("status"))) {
                validateStatus = "failure";
            } else {
                validateStatus = "error";
            }
        }
        return validateStatus;
    }
}
