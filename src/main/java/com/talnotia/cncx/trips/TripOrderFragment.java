/*
 * Lists the driver's trip orders with pull-to-refresh and load-more. initVariables creates the
 * presenter, the adapter and the listeners, and onResume asks for a full reload each time the
 * fragment resumes. Swipe gestures call the presenter's refresh and load-more, and the presenter
 * answers through the ITripOrderView methods, which edit the trips list that was handed to the
 * adapter. Tapping an item opens the order details, except for orders with status "4" or "5".
 */
package com.talnotia.cncx.trips;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.talnotia.cncx.adapter.TripAdapter;
import com.talnotia.cncx.common.BaseFragment;
import com.talnotia.cncx.entity.GsonTripEntity;
import com.talnotia.cncx.orders.GetOrderDetailActivity;
import com.talnotia.cncx.util.MyToast;
import com.talnotia.cncx.widget.TextViewPlus;
import com.example.apple.cjyc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程订单列表
 */

public class TripOrderFragment extends BaseFragment implements TripOrderContracts.ITripOrderView
    , XRecyclerView.LoadingListener,TripAdapter.OnItemClickListener{

    @BindView(R.id.rv_messages)
    XRecyclerView mRvMessages;
    @BindView(R.id.tv_default_load_bg)
    TextViewPlus mTvLoadingTrip;

    /**
     * Handed to the adapter when it is built, and only ever changed in place (clear, addAll) and
     * then followed by notifyDataSetChanged.
     */
    private List<GsonTripEntity.DriverOrderNodeBean> trips = new ArrayList<>();
    private TripAdapter mOrderAdapter;
    private TripOrderPresenter mPresenter;


    @Override
    public int layoutId() {
        return R.layout.fragment_trip_order;
    }

    @Override
    public void initVariables() {
        mPresenter = new TripOrderPresenter(this,new Module());
        mOrderAdapter = new TripAdapter(getContext(),trips);
        mRvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvMessages.setAdapter(mOrderAdapter);
        mRvMessages.setLoadingListener(this);
        mOrderAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showRefreshTrip(List<GsonTripEntity.DriverOrderNodeBean> trips) {
        // Refresh replaces the whole list, so an empty result clears any trips shown before.
        this.trips.clear();
        this.trips.addAll(trips);
        mOrderAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh indicator once the new data is in.
        mRvMessages.refreshComplete();
    }

    @Override
    public void showLoadMoreTrip(List<GsonTripEntity.DriverOrderNodeBean> trips) {
        this.trips.addAll(trips);
        mOrderAdapter.notifyDataSetChanged();
        // Stops the load-more indicator after the page has been appended.
        mRvMessages.loadMoreComplete();
    }

    @Override
    public void showRecyclerView(boolean isVisible) {
        mRvMessages.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    @Override
    public void showLoadingBg(boolean isVisible) {
        mTvLoadingTrip.setVisibility(isVisible?View.VISIBLE:View.GONE);

    }

    @Override
    public void showLoadTripError(String msg) {
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more.
        mRvMessages.refreshComplete();
        mRvMessages.loadMoreComplete();
        MyToast.show(msg);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadRefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes the shared trips list directly.
        GsonTripEntity.DriverOrderNodeBean driverOrderNodeBean = trips.get(position);
        String status = driverOrderNodeBean.getStatus();
        //状态为4或5的订单不进入详情
        if ("5".equals(status) || "4".equals(status)){
        }else {
            // Only the driver order number is passed on, under the key "orderNo".
            Map<String,String> params = new HashMap<>() ;
            params.put("orderNo",driverOrderNodeBean.getDriver_order_no());
            jump2Activity(GetOrderDetailActivity.class, R.anim.anim_left_in, R.anim.anim_left_out,params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which resets the presenter's paging.
        mPresenter.loadMain();
    }
}
