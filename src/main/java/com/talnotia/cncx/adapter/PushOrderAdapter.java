/*
 * Shows pushed orders in a RecyclerView with one row per list entry, giving start city,
 * destination city and a formatted time. The adapter itself is the click listener for every row.
 * onBindViewHolder stores the row position as the view tag, and onClick reads it back and passes
 * it to the listener given to setOnItemClickListener. The list is kept by reference, not copied,
 * so callers must notify the adapter after changing it.
 */
package com.talnotia.cncx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotia.cncx.entity.GsonPushOrdersEntity;
import com.example.apple.cjyc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 推送来的订单
 */

public class PushOrderAdapter extends RecyclerView.Adapter<PushOrderAdapter.ViewHolder> implements View.OnClickListener {
    private List<GsonPushOrdersEntity.PushDriverOrderNodeBean> mOrders;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    /**
     * mOrders must not be null, because getItemCount calls size() on it.
     */
    public PushOrderAdapter(Context context, List<GsonPushOrdersEntity.PushDriverOrderNodeBean> mOrders) {
        this.mOrders = mOrders;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Clicks are ignored until a listener is set; the tag holds the position from the
            // row's latest bind.
            onItemClickListener.onItemClick((int) v.getTag(), v);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_push_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GsonPushOrdersEntity.PushDriverOrderNodeBean order = mOrders.get(position);
        // The Integer tag is autoboxed here and unboxed by the cast in onClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.mTvStartCity.setText(order.getFrom_city());
        holder.mTvEndCity.setText(order.getDest_city());
        // 出发时间（秒）转为日期字符串
        Date date = new Date(Long.valueOf(order.getCreated()) * 1000);
        // The pattern gives year-month-day and a 24-hour hour:minute, in the default time zone.
        holder.mTvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvStartCity;  //起点城市
        TextView mTvEndCity;    //终点城市
        TextView mTvStartTime;  //发车时间

        public ViewHolder(View itemView) {
            super(itemView);
            mTvStartCity = (TextView) itemView.findViewById(R.id.tv_begin_city);
            mTvEndCity = (TextView) itemView.findViewById(R.id.tv_end_city);
            mTvStartTime = (TextView) itemView.findViewById(R.id.tv_start_off_time);
        }
    }
}
