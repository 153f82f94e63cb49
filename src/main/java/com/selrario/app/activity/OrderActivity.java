/*
 * Shows either the user's coupons or their orders in one pull-to-refresh list, with the mode
 * chosen by the intent's type extra. initParams sets the layout and reads the mode, and initViews
 * builds the presenter and the matching adapter and starts the first load. The presenter reports
 * back through onCouponsLoaded, onOrdersLoaded or initStatusBar. Each load callback replaces or
 * adds rows, ends the refresh animation and attaches a new load-more listener that asks the
 * presenter for the next page.
 */
package com.selrario.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.CouponAdapter;
import com.selrario.app.adapter.OrderAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.CouponInfo;
import com.selrario.app.bean.MineOrderInfo;
import com.selrario.app.contract.MineOrderCallback;
import com.selrario.app.presenter.MineOrderPresenter;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class OrderActivity extends BaseActivity implements MineOrderCallback {

    /**
     * 1, which is also the default when the extra is absent, means coupons; any other value means
     * orders.
     */
    private int type;
    private MineOrderPresenter presenter;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.sv_coupon)
    SpringView svCoupon;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    /**
     * Only the adapter for the chosen mode is created; the other stays null, and initStatusBar's
     * empty check relies on that.
     */
    private OrderAdapter orderAdapter;
    private CouponAdapter couponAdapter;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_order);
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initViews() {
        // Presenter gets this activity as its callback, so its results arrive in the methods
        // below.
        presenter = new MineOrderPresenter(context, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false);
        rcvOrder.setLayoutManager(layoutManager);

        svCoupon.setHeader(new SpringHeader(context));
        if (type == 1) {
            couponAdapter = new CouponAdapter(context);
            rcvOrder.setAdapter(couponAdapter);
            tvOrderTitle.setText(getString(R.string.mine_coupon));

            // true asks for a refresh from the first page; load-more calls pass false to fetch the
            // next page.
            presenter.loadCoupons(true);
        } else {
            orderAdapter = new OrderAdapter(context);

            rcvOrder.setAdapter(orderAdapter);
            // Orders are fetched for the stored userId, which is passed as null if none was saved.
            presenter.loadOrders(true, appHelper.getString("userId",(String)null));
            tvOrderTitle.setText(getString(R.string.order));
        }
    }

    @OnClick(R.id.iv_order_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOrdersLoaded(boolean onRefresh, List<MineOrderInfo> datas, boolean isFinish) {
        llNodata.setVisibility(View.GONE);
        orderAdapter.updateOrders(onRefresh, datas);
        // A new pay listener replaces the previous one on every page; tapping pay opens the detail
        // screen for that order's id.
        orderAdapter.setListener(new OrderAdapter.OrderPayListener() {
            @Override
            public void onPayClick(MineOrderInfo orderInfo) {
                Navigator.openOrderDetail(context, orderInfo.getOrderId());
            }
        });

        svCoupon.onFinishFreshAndLoad();
        // Footer is added only while more pages remain; once isFinish is true no footer is set
        // here.
        if (!isFinish) {
            svCoupon.setFooter(new SpringFooter(context));
        }

        // A new RecyclerLoadMore is built for each delivered page with the latest isFinish; its
        // listener asks for the next page with refresh set to false.
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context, rcvOrder, isFinish, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadOrders(false, appHelper.getString("userId", (String) null));
            }
        });
    }

    @Override
    public void onCouponsLoaded(boolean onRefresh, List<CouponInfo> datas, boolean isFinish) {
        llNodata.setVisibility(View.GONE);
        couponAdapter.addCoupons(onRefresh, datas);

        svCoupon.onFinishFreshAndLoad();
        if (!isFinish) {
            svCoupon.setFooter(new SpringFooter(context));
        }

        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context, rcvOrder, isFinish, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadCoupons(false);
            }
        });
    }

    @Override
    public void initStatusBar() {
        svCoupon.onFinishFreshAndLoad();
        svCoupon.setFooter(new SpringFooter(context));
        // Shows the no-data view only when the adapter that exists holds no rows; if rows are
        // already shown, the list is left as it is.
        if ((couponAdapter != null && couponAdapter.getItemCount() == 0) || (orderAdapter != null && orderAdapter.getItemCount() == 0)) {
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() lies in [0,1), so t1 is 1 to 5; for example 0.73 gives 4.65, cast to
            // 4, which looks up drawable nodata4.
            int t1 = (int) (Math.random() * 5 + 1);
            int imgnum = getResources().getIdentifier("nodata" + t1, "drawable", getPackageName());
            ivChildNodata.setImageResource(imgnum);
        }
    }

}
