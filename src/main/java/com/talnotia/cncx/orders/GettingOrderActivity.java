/*
 * Shows an order that can be grabbed, runs a countdown on the grab button, and lets the user claim
 * the order. onCreate binds the views, and initVariables passes the "order" and "orderNo" extras
 * to a GettingOrderPresenter. The presenter calls back showGettingCount and showGettingOrder to
 * fill the page. A click on the grab button asks the presenter to claim the order, and the
 * presenter answers with stopGettingCount and then a success or failure dialog. The timerCounter
 * field is shared by showGettingCount, stopGettingCount and onDestroy.
 */
package com.talnotia.cncx.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.adapter.AddressAdapter;
import com.talnotia.cncx.common.BaseActivity;
import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.talnotia.cncx.util.AppLogger;
import com.talnotia.cncx.util.DialogCreateFactory;
import com.talnotia.cncx.util.MyToast;
import com.example.apple.cjyc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GettingOrderActivity extends BaseActivity implements GettingOrderContracts.IGettingOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle ;
    @BindView(R.id.btn_get_order)
    Button tvButtonOrder ;
    @BindView(R.id.tv_from_city)
    TextView mTvFromCity ;
    @BindView(R.id.tv_to_city)
    TextView mTvToCity ;
    @BindView(R.id.tv_ride_date)
    TextView mTvRideDate ;
    @BindView(R.id.tv_departure_time)
    TextView mTvDepartureTime ;
    @BindView(R.id.tv_ride_price)
    TextView mTvRidePrice ;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney ;
    @BindView(R.id.tv_ride_type)
    TextView mTvRideType ;
    @BindView(R.id.tv_passenger_count)
    TextView mTvPassengerCount ;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress ;

    private GettingOrderPresenter mPresenter ;


    /**
     * Null until the presenter first calls showGettingCount, which is why stopGettingCount checks
     * it before cancelling.
     */
    private MyTimerCounter timerCounter;

    // Shows the remaining seconds on the grab button and closes the page when time runs out
    class MyTimerCounter extends CountDownTimer {

        /**
         * Both arguments are in milliseconds; showGettingCount passes the start count in seconds
         * times 1000 and an interval of 1000.
         */
        public MyTimerCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 9500 ms left shows 9 in the button label.
            tvButtonOrder.setText("立即抢单("+(millisUntilFinished / 1000)+")");
        }

        @Override
        public void onFinish() {
            // When the countdown reaches zero without a claim, the page closes by itself.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gettting_order);
        // Binding must happen before initVariables, because the presenter may call
        // showGettingOrder and showGettingCount straight away when an order entity was passed.
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        mTvTitle.setText("抢单页面");
        Intent intent = getIntent();
        // May be null; the presenter then fetches the details by orderNo.
        GsonOrderDetailEntity order = (GsonOrderDetailEntity) intent.getSerializableExtra("order");
        String orderNo = intent.getStringExtra("orderNo");
        // The presenter must exist before any click, since getOrder calls it without a null check.
        mPresenter = new GettingOrderPresenter(this , new Module());
        mPresenter.loadGettingOrder(orderNo,order);
    }

    @OnClick(R.id.btn_back)
    public void back(){
        finish();
    }


    @OnClick(R.id.btn_get_order)
    public void getOrder(){
        mPresenter.loadGetOrder();
    }


    @Override
    public void showGettingOrder(GsonOrderDetailEntity entity) {
        AppLogger.e(entity.toString());
        mTvFromCity.setText(entity.getOrderNode().getFrom_city());
        mTvToCity.setText(entity.getOrderNode().getDest_city());
        // go_time is read as seconds and turned into milliseconds, so "1500000000" becomes
        // 1500000000000; a non-numeric value makes Long.valueOf throw NumberFormatException.
        long goTime = Long.valueOf(entity.getOrderNode().getGo_time())*1000;
        Date date = new Date();
        date.setTime(goTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String strDate = sdf.format(date);
        mTvRideDate.setText(strDate);
        // The same instant is formatted again, as hour and minute followed by a fixed suffix.
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm之前");
        mTvDepartureTime.setText(sdf1.format(date));
        mTvRidePrice.setText(entity.getOrderNode().getQibujia() + "元/人");
        // The ride type is read only from the first address, so the address list is expected to be
        // non-empty; a value other than "0" or "1" leaves the label unchanged.
        String rideType = entity.getOrderNode().getAddresses().get(0).getRide_type();
        if("0".equals(rideType)) {
            mTvRideType.setText("合乘");
        } else if ("1".equals(rideType)) {
            mTvRideType.setText("包车");
        }
        int totalPeople = 0;
        int totalMoney = 0;
        // Each address adds the per-person price times its rider count. For example, a price of
        // "30" with riders "2" and "1" gives a total of 90 and 3 people.
        for (GsonOrderDetailEntity.OrderNodeBean.AddressesBean bean : entity.getOrderNode().getAddresses()) {
            totalMoney += Double.valueOf(entity.getOrderNode().getQibujia()) * Double.valueOf(bean.getRider_num());
            totalPeople += Integer.valueOf(bean.getRider_num());
        }
        mTvPassengerCount.setText(totalPeople+"人");
        mTvTotalMoney.setText(totalMoney + "元");
        // The full address list is shown in the adapter's grab-order style.
        rvAddress.setAdapter(new AddressAdapter(this,entity.getOrderNode().getAddresses(),AddressAdapter.STYLE_GET_ORDER));
        rvAddress.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void showGettingSuccessDialog() {
        DialogCreateFactory.createCustomDialog(this, R.layout.dialog_getting_order_success,
                new DialogCreateFactory.CustomOnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        Map<String,String> params = new HashMap<>();
                        // The presenter holds the order number it was given in loadGettingOrder.
                        params.put("orderNo",mPresenter.getOrderNo()) ;
                        jump2Activity(GetOrderDetailActivity.class, R.anim.anim_left_in,R.anim.anim_left_out,params);
                        // Finishing after the jump removes this page, so going back from the
                        // detail page does not return here.
                        finish();
                        dialog.dismiss();
                    }
                }, R.id.tv_confirm)
                .show();
    }

    @Override
    public void showGettingFailedDialog() {
        DialogCreateFactory.createCustomDialog(this, R.layout.dialog_getting_order_fail,
                new DialogCreateFactory.CustomOnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                         dialog.dismiss();
                    }
                }, R.id.tv_confirm)
                .show();
    }

    @Override
    public void showGettingCount(int startCount) {
        // startCount is in seconds and ticks come once per second.
        timerCounter = new MyTimerCounter(startCount*1000, 1000);
        timerCounter.start();
    }

    @Override
    public void stopGettingCount() {
        if (timerCounter != null) {
            timerCounter.cancel();
        }
    }

    @Override
    public void showGettingOrderError(String msg) {
        MyToast.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to the button and onFinish from calling
        // finish after the activity is destroyed.
        stopGettingCount();
    }



}
