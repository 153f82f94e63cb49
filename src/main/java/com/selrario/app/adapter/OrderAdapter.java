/*
 * Lists the user's orders, showing number, amount, goods name and time, plus a status cell that is
 * either a pay button or a paid label. updateOrders appends to or replaces the list, and binding
 * goes through bindOrder. Tapping the pay button hands the order to the OrderPayListener, if one
 * is set. Tapping the goods area opens a detail screen chosen by order type in openOrder.
 */
package com.selrario.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.MineOrderInfo;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until the first updateOrders call; meanwhile getItemCount reports no rows.
     */
    private List<MineOrderInfo> orders;
    /**
     * Optional; pay taps are ignored while it is null.
     */
    OrderPayListener listener;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is replaced even when clear is false, so the first call may pass either value.
     * Example: 5 orders held, clear false and 3 new ones gives 8 rows.
     */
    public void updateOrders(boolean clear, List<MineOrderInfo> mineOrders) {
        if (clear || orders == null) {
            orders = new ArrayList<>();
        }
        orders.addAll(mineOrders);
        notifyDataSetChanged();
    }

    public OrderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    public void bindOrder(OrderViewHolder holder, int position) {
        final MineOrderInfo order = orders.get(position);
        holder.orderNumber.setText(order.getOrderNum());
        // The amount is filled into the edu_pay string resource.
        holder.orderMoney.setText(context.getString(R.string.edu_pay, order.getOrderMoney()));
        holder.goodsName.setText(order.getGoodsName());
        holder.orderTime.setText(DateUtils.formatOrderTime(order.getOrderTime()));
        // Status "0" means unpaid and turns the cell into a pay button; any other status,
        // including null, shows the paid label. Both branches set background, text, colour and
        // listener, so a recycled row never keeps the other state.
        if (TextUtils.equals(order.getOrderStatus(), "0")) {
            holder.orderStatus.setBackgroundResource(R.drawable.shape_work_label);
            holder.orderStatus.setText(context.getString(R.string.sure_pay));
            holder.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.c347776));
            holder.orderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayClick(order);
                    }
                }
            });
        } else {
            // A transparent colour removes the pay button background.
            holder.orderStatus.setBackgroundColor(Color.TRANSPARENT);
            holder.orderStatus.setText("已支付");
            holder.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.ababab));
            holder.orderStatus.setOnClickListener(null);
        }
        // Set on every bind, so each reused row opens its current order.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrder(order);
            }
        });
    }

    /**
     * Picks a screen by order type: "2" calls openVodDetail, "3" the live record detail, "4" the
     * class detail, and any other type does nothing. Example: type "3" with type id "17" calls
     * openLiveRecordDetail with "17".
     */
    private void openOrder(MineOrderInfo order) {
        switch (order.getOrderType()) {
            case "2":
                Navigator.openVodDetail(context, order.getOrderTypeId());
                break;
            case "3":
                Navigator.openLiveRecordDetail(context, order.getOrderTypeId());
                break;
            case "4":
                Navigator.openClassDetail(context, order.getOrderTypeId(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumber;
        TextView orderTime;
        TextView goodsName;
        TextView orderMoney;
        TextView orderStatus;
        LinearLayout goodsLayout;

        public OrderViewHolder(View view) {
            super(view);
            orderNumber = (TextView) view.findViewById(R.id.tv_orderid);
            orderTime = (TextView) view.findViewById(R.id.tv_order_time);
            goodsName = (TextView) view.findViewById(R.id.tv_order_name);
            orderMoney = (TextView) view.findViewById(R.id.tv_order_money);
            orderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            goodsLayout = (LinearLayout) view.findViewById(R.id.ll_order_goods);
        }
    }

    /**
     * Receives the order whose pay button was tapped; the adapter does not change the row itself.
     */
    public interface OrderPayListener {
        void onPayClick(MineOrderInfo order);
    }

    public void setListener(OrderPayListener listener) {
        this.listener = listener;
    }
}
