/*
 * Lists driver trips, one item_trip row per entry. Each bind turns the status code into a coloured
 * label, converts go_time from seconds into a date string, and fills in the fee, rider count and
 * ride type. Every row uses the adapter as its click listener: the row position is stored in the
 * item view's tag and passed on to an optional OnItemClickListener. ViewHolder fields are filled
 * by ButterKnife through TripAdapter$ViewHolder_ViewBinding.
 */
package com.talnotia.cncx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotia.cncx.entity.GsonTripEntity;
import com.example.apple.cjyc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 行程
 *
 */

public class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Kept by reference; the row count follows the list's size on every call.
     */
    private List<GsonTripEntity.DriverOrderNodeBean> mTripes;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder.
        int position = (int) v.getTag();
        // With no listener set, clicks are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position and the clicked row view.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    private Context mContext;

    public TripAdapter(Context context, List<GsonTripEntity.DriverOrderNodeBean> mTripes) {
        this.mTripes = mTripes;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_trip, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GsonTripEntity.DriverOrderNodeBean trip = mTripes.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setOnClickListener(this);
        // The tag is rewritten on each bind because holders are recycled.
        viewHolder.itemView.setTag(position);
        // 行程状态
        if ("3".equals(trip.getStatus()) || "2".equals(trip.getStatus())||"1".equals(trip.getStatus())) {
            // Codes "1", "2" and "3" all show as in progress in red; "4" shows completed in green
            // and "5" cancelled in red.
            viewHolder.mTvStatus.setText("进行中");
            viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if ("4".equals(trip.getStatus())) {
            viewHolder.mTvStatus.setText("已完成");
            viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("5".equals(trip.getStatus())) {
            viewHolder.mTvStatus.setText("已取消");
            viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        viewHolder.mTvStartCity.setText(trip.getFrom_city());
        viewHolder.mTvEndCity.setText(trip.getDest_city());
        // 出发时间（秒）转为日期字符串
        Date date = new Date();
        // go_time is a numeric string in seconds, multiplied up to milliseconds: "60" becomes
        // 60000. Long.valueOf throws on null or non-numeric text.
        date.setTime(Long.valueOf(trip.getGo_time()) * 1000);
        // Uses the device's default locale and time zone, so the same go_time can display
        // differently on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(date);
        viewHolder.mTvStartTime.setText(format);
        // Concatenating with "" turns the fee into text whatever its type.
        viewHolder.mTvMoney.setText(trip.getTotal_fee() + "");
        // A rider count of 3 displays as "(3人)".
        viewHolder.mTvPeople.setText("(" + trip.getRider_num() + "人" + ")");
        // Ride types other than "1" and "2" leave the text unset in this bind.
        if ("1".equals(trip.getRide_type())) {
            viewHolder.mTvOrderType.setText("/合乘");
        } else if ("2".equals(trip.getRide_type())) {
            viewHolder.mTvOrderType.setText("/包车");
        }

    }

    @Override
    public int getItemCount() {
        return mTripes.size();
    }


    /**
     * The annotated fields are filled when the constructor calls ButterKnife.bind, which uses the
     * generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_off_time)
        TextView mTvStartTime;      //发车时间
        @BindView(R.id.tv_start_off_time_type)
        TextView mTvStartTimeType;  //发车时间类型
        @BindView(R.id.tv_status)
        TextView mTvStatus;         //状态
        @BindView(R.id.tv_begin_city)
        TextView mTvStartCity;      //起点城市
        @BindView(R.id.tv_end_city)
        TextView mTvEndCity;        //终点城市
        @BindView(R.id.tv_money)
        TextView mTvMoney;          //金额
        @BindView(R.id.tv_people)
        TextView mTvPeople;         //人数
        @BindView(R.id.tv_order_type)
        TextView mTvOrderType;      //订单类型（合乘、包车）

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per inflated row, so onBindViewHolder can use the fields
            // directly.
            ButterKnife.bind(this, itemView);
        }

    }


}
