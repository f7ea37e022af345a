/*
 * The driver's order home screen. It lists pushed orders newest first, shows the driver's
 * accepted-order count and completion rate, and toggles the on-duty state with a wave animation
 * and a running timer. New orders arrive through a local broadcast, are inserted into the list the
 * adapter shares, and the summary is re-requested on each onResume. Tapping an order opens
 * GettingOrderActivity with its order number.
 */
package com.talnotia.cncx.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnotia.cncx.adapter.PushOrderAdapter;
import com.talnotia.cncx.common.BaseFragment;
import com.talnotia.cncx.entity.GsonPushOrdersEntity;
import com.talnotia.cncx.widget.LoopPlayLayout;
import com.talnotia.cncx.widget.TimerKeeperTextView;
import com.talnotia.cncx.widget.WaveImageView;
import com.example.apple.cjyc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接单首页: 出车/收车, 接单数和完成率, 推送来的订单
 */
public class OrderFragment extends BaseFragment implements PushOrderAdapter.OnItemClickListener {

    @BindView(R.id.rv_messages)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_dispatch_car)
    TextView mTvDispatchCar;
    @BindView(R.id.tv_back_car)
    TextView mTvBackCar;
    @BindView(R.id.rl_getting_car)
    RelativeLayout mRlGettingCar;
    @BindView(R.id.tv_dispatch_time)
    TimerKeeperTextView mTvDispatchTime;
    @BindView(R.id.vp_main_banner)
    LoopPlayLayout mVpLooperBanner;
    @BindView(R.id.tv_all_rate1)
    TextView mTvFinishRate;
    @BindView(R.id.tv_order1)
    TextView mTvOrderCount;

    /**
     * Shared with mOrderAdapter by reference, so a change here shows only after a notify call on
     * the adapter.
     */
    private List<GsonPushOrdersEntity.PushDriverOrderNodeBean> orders = new ArrayList<>();
    private PushOrderAdapter mOrderAdapter;
    private WaveImageView mWaveImageView;
    private Module mModule;

    // PushBroadcast 取到订单详情后广播过来的订单
    private BroadcastReceiver mOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Inserts at index 0 so the latest push shows on top. The extra order must hold a
            // GsonPushOrdersEntity.PushDriverOrderNodeBean, or the cast throws.
            orders.add(0, (GsonPushOrdersEntity.PushDriverOrderNodeBean) intent.getSerializableExtra("order"));
            mOrderAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initVariables() {
        mModule = new Module();
        // The adapter is created before the receiver is registered, because onReceive dereferences
        // mOrderAdapter.
        mOrderAdapter = new PushOrderAdapter(getContext(), orders);
        mOrderAdapter.setOnItemClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mOrderAdapter);
        // Paired with the unregister in onDestroyView, so pushed orders reach the list only
        // between the two.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mOrderReceiver, new IntentFilter("action.talnotia.push.order"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counts refresh after returning from another screen. A
        // failure is ignored and leaves the last values shown.
        mModule.requestDriverSum().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject != null && "success".equals(jsonObject.getString("status"))) {
                    // A success reply must carry a sum object with total_receive_count and
                    // finish_rate. finish_rate gets a percent sign appended, so 95 shows as 95%.
                    JSONObject sum = jsonObject.getJSONObject("sum");
                    mTvOrderCount.setText(sum.getString("total_receive_count"));
                    mTvFinishRate.setText(sum.getString("finish_rate") + "%");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    //出车 (stopWave() 之后波纹不能再启动, 所以每次出车新建一个)
    @OnClick(R.id.tv_dispatch_car)
    public void dispatchCar() {
        mWaveImageView = new WaveImageView(getContext());
        // Inserted at index 0 so the wave draws beneath the other children of mRlGettingCar.
        mRlGettingCar.addView(mWaveImageView, 0, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRlGettingCar.setVisibility(View.VISIBLE);
        mTvDispatchCar.setVisibility(View.GONE);
        mTvDispatchTime.start();
    }

    //收车
    @OnClick(R.id.tv_back_car)
    public void backCar() {
        // Requires an earlier dispatchCar, because mWaveImageView stays null until then.
        mWaveImageView.stopWave();
        // Removing the stopped view keeps a single wave in the layout rather than stacking one per
        // dispatch.
        mRlGettingCar.removeView(mWaveImageView);
        mRlGettingCar.setVisibility(View.GONE);
        mTvDispatchCar.setVisibility(View.VISIBLE);
        mTvDispatchTime.stop();
    }

    @Override
    public void onItemClick(int position, View view) {
        Map<String, String> params = new HashMap<>();
        // position indexes orders directly, the same list the adapter shows.
        params.put("orderNo", orders.get(position).getOrder_no());
        jump2Activity(GettingOrderActivity.class, R.anim.anim_left_in, R.anim.anim_left_out, params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initVariables, so no broadcast reaches a fragment whose
        // views are gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mOrderReceiver);
    }
}
