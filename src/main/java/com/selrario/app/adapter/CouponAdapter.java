/*
 * Lists coupons, each showing its amount and title, and opens a matching detail screen when
 * tapped. addCoupons builds the list on the first load or on a refresh, and appends on later
 * calls. The coupon's type string chooses the Navigator screen, and the coupon's typeId is passed
 * as that screen's id.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.CouponInfo;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表Adapter
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private Context context;
    /**
     * Stays null until the first addCoupons call; getItemCount treats null as empty.
     */
    private List<CouponInfo> coupons;  // 优惠券列表

    /**
     * 创建优惠券列表Adapter
     */
    public CouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加载数据或更多数据
     * @param refresh 加载数据还是更多数据
     * @param coupons 数据
     */
    public void addCoupons(boolean refresh, List<CouponInfo> coupons) {
        // A new list is needed on refresh and on the first load, when none exists yet. Otherwise
        // the new page is appended to the current one.
        if (refresh || this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(view);  // 创建ViewHolder
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // Only the first row gets a 5dp top margin, converted to pixels by ScreenUtils for the
        // screen density.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPx(context, 5.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }

        final CouponInfo coupon = coupons.get(position);
        // For example, a coupon money value of "20" is shown as "¥20".
        holder.moneyText.setText("¥" + coupon.getCouponMoney());
        holder.titleText.setText(coupon.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types "1" to "4" open news, vod, live record or class details. Any other value
                // matches no case, so the tap does nothing.
                switch (coupon.getType()) {
                    case "1":
                        Navigator.openNewsDetail(context, coupon.getTypeId());
                        break;
                    case "2":
                        Navigator.openVodDetail(context, coupon.getTypeId());
                        break;
                    case "3":
                        Navigator.openLiveRecordDetail(context, coupon.getTypeId());
                        break;
                    case "4":
                        Navigator.openClassDetail(context, coupon.getTypeId(), false);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before the first load, reports 0 rows.
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * Caches the amount and title views that each bind fills.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;  // 优惠券金额
        TextView titleText;  // 优惠券标题

        public CouponViewHolder(View view) {
            super(view);
            moneyText = (TextView) view.findViewById(R.id.tv_coupon_money);
            titleText = (TextView) view.findViewById(R.id.tv_coupon_title);
        }
    }
}
