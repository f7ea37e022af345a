/*
 * Shows one order's detail. initVariables reads the orderNo extra and requests the detail through
 * the orders Module. When the status is "success", it fills the city, time, price, passenger count
 * and address list views. The body is parsed with Gson into GsonOrderDetailEntity. A non-success
 * status, a null parse result and a network failure all show the same load-failure toast.
 */
package com.talnotia.cncx.orders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.adapter.AddressAdapter;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.talnotia.cncx.util.GsonUtils;
import com.talnotia.cncx.util.MyToast;
import com.example.apple.cjyc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
public class GetOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_from_city)
    TextView mTvFromCity;
    @BindView(R.id.tv_to_city)
    TextView mTvToCity;
    @BindView(R.id.tv_ride_date)
    TextView mTvRideDate;
    @BindView(R.id.tv_departure_time)
    TextView mTvDepartureTime;
    @BindView(R.id.tv_ride_price)
    TextView mTvRidePrice;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_passenger_count)
    TextView mTvPassengerCount;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        mTvTitle.setText("订单详情");
        // A missing extra yields null, which is passed on to the request unchanged.
        String orderNo = getIntent().getStringExtra("orderNo");
        // enqueue is asynchronous, and NetworkClient's executor delivers both callbacks on the
        // main thread, so views are set directly.
        new Module().requestOrderDetail(orderNo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                GsonOrderDetailEntity entity = GsonUtils.getGsonBean(response.body(), GsonOrderDetailEntity.class);
                if (entity != null && "success".equals(entity.getStatus())) {
                    showOrderDetail(entity.getOrderNode());
                } else {
                    MyToast.show("订单加载失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyToast.show("订单加载失败");
            }
        });
    }

    private void showOrderDetail(GsonOrderDetailEntity.OrderNodeBean order) {
        mTvFromCity.setText(order.getFrom_city());
        mTvToCity.setText(order.getDest_city());
        // go_time is read as epoch seconds and multiplied by 1000 for Date; for example,
        // "1500000000" becomes 1500000000000 ms. A non-numeric value throws NumberFormatException.
        Date date = new Date(Long.valueOf(order.getGo_time()) * 1000);
        // Both SimpleDateFormat instances use the device's default time zone and locale.
        mTvRideDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
        mTvDepartureTime.setText(new SimpleDateFormat("HH:mm之前").format(date));
        mTvRidePrice.setText(order.getQibujia() + "元/人");
        mTvTotalMoney.setText(order.getTotal_fee() + "元");
        // Sums rider_num over every address entry, each of which must be an integer string. For
        // example, riders "2" and "1" show 3人; an empty list shows 0人.
        int totalPeople = 0;
        for (GsonOrderDetailEntity.OrderNodeBean.AddressesBean bean : order.getAddresses()) {
            totalPeople += Integer.valueOf(bean.getRider_num());
        }
        mTvPassengerCount.setText(totalPeople + "人");
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        // The same address list feeds the adapter, in the order-detail style.
        mRvAddress.setAdapter(new AddressAdapter(this, order.getAddresses(), AddressAdapter.STYLE_ORDER_DETAIL));
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
