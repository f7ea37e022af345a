/*
 * Lists passenger address entries using one of two row layouts, chosen once by the constructor
 * style. The get-order style shows each pickup address with a passenger label counted from 1. The
 * order-detail style shows either the pickup or the destination address, as set by
 * setShowDestination, plus a phone number and a dial icon. The adapter is itself the dial icon's
 * click listener: binding stores the row position in the icon's tag, and onClick reads it back to
 * find the phone number to call.
 */
package com.talnotia.cncx.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotia.cncx.MyApplication;
import com.talnotia.cncx.entity.GsonOrderDetailEntity;
import com.example.apple.cjyc.R;

import java.util.List;

/**
 * 两种样式 订单详情和接单界面共用的 如果是接单界面的话就不显示目的地的
 */

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int STYLE_GET_ORDER = 0;
    public static final int STYLE_ORDER_DETAIL = 1;
    private List<GsonOrderDetailEntity.OrderNodeBean.AddressesBean> mAddresses;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mStyle;
    /**
     * Defaults to false, so order-detail rows show the pickup address. A change reaches only rows
     * bound after it is made.
     */
    private boolean isShowDestination;

    public void setShowDestination(boolean showDestination) {
        isShowDestination = showDestination;
    }

    /**
     * The list is kept by reference and must not be null; getItemCount reads its size on every
     * call.
     */
    public AddressAdapter(Context context, List<GsonOrderDetailEntity.OrderNodeBean.AddressesBean> mAddresses, int style) {
        this.mAddresses = mAddresses;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        mStyle = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = null;
        RecyclerView.ViewHolder viewHolder = null;
        // The layout depends only on mStyle and ignores viewType, so every row in one adapter uses
        // the same holder class.
        switch (mStyle) {
            case STYLE_GET_ORDER:
                contentView = mInflater.inflate(R.layout.item_address_type_2, parent, false);
                viewHolder = new GetOrderViewHolder(contentView);
                break;

            case STYLE_ORDER_DETAIL:
                contentView = mInflater.inflate(R.layout.item_address_type_1, parent, false);
                viewHolder = new OrderDetailViewHolder(contentView);
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GsonOrderDetailEntity.OrderNodeBean.AddressesBean address = mAddresses.get(position);
        if (mStyle == STYLE_ORDER_DETAIL) {
            OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
            // The tag is rewritten on every bind because holders are recycled; onClick relies on
            // it being the current position.
            viewHolder.mIvDial.setTag(position);
            viewHolder.mIvDial.setOnClickListener(this);
            if (!isShowDestination) {
                // Parts are joined with single spaces after getEmptyString. For example, city "A",
                // district null and street "B" give "A  B", with two spaces.
                viewHolder.mTvAddress.setText(getEmptyString(address.getFrom_city()) + " " + getEmptyString(address.getFrom_district()) + " " + getEmptyString(address.getFrom_street()));
            } else {
                viewHolder.mTvAddress.setText(getEmptyString(address.getDest_city()) + " " + getEmptyString(address.getDest_district()) + " " + getEmptyString(address.getDest_street()));
            }
            viewHolder.mTvPhoneNumber.setText(address.getPa_mobile());
        } else if (mStyle == STYLE_GET_ORDER) {
            GetOrderViewHolder viewHolder = (GetOrderViewHolder) holder;
            viewHolder.mTvPassengerLocation.setText(getEmptyString(address.getFrom_city()) + " " + getEmptyString(address.getFrom_district()) + " " + getEmptyString(address.getFrom_street()));
            // The label is counted from 1: position 0 shows as "乘客1:".
            viewHolder.mTvPassengerNumber.setText("乘客" + (position + 1) + ":");
        }
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    @Override
    public void onClick(View v) {
        // Works only for views given an Integer tag in onBindViewHolder; the cast fails otherwise.
        int position = (int) v.getTag();
        GsonOrderDetailEntity.OrderNodeBean.AddressesBean addressesBean = mAddresses.get(position);
        String phone_number = addressesBean.getPa_mobile();
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is checked below.
        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
        // From Android 6.0 (API 23) the permission is granted at runtime. If it has not been
        // granted, the click does nothing, because no request is made here. On older versions it
        // is granted at install time, so the call starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.CALL_PHONE)) {
                mContext.startActivity(dialIntent);
            }
        } else {
            mContext.startActivity(dialIntent);
        }
    }

    /**
     * Holder for order-detail rows; the three views are looked up by id once per inflated row.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvAddress;     //地址
        public TextView mTvPhoneNumber; //手机号
        public ImageView mIvDial;       //拨号


        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            mIvDial = (ImageView) itemView.findViewById(R.id.iv_dial);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            mTvPhoneNumber = (TextView) itemView.findViewById(R.id.tv_phone_number);
        }

    }

    /**
     * Holder for get-order rows: the passenger label and the pickup address only.
     */
    class GetOrderViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvPassengerNumber;     //乘客几
        public TextView mTvPassengerLocation;//地址


        public GetOrderViewHolder(View itemView) {
            super(itemView);
            mTvPassengerNumber = (TextView) itemView.findViewById(R.id.tv_passenger_number);
            mTvPassengerLocation = (TextView) itemView.findViewById(R.id.tv_passenger_location);
        }

    }

    /**
     * Null and "" both become "", so the address text never contains "null".
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str)?"":str;
    }

}
