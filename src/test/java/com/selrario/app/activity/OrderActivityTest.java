/*
 * Checks the order screen opened through Navigator.openOrder. With argument 2, a buyer's unpaid
 * order, made by OrderDetailActivityTest's buy flow, is listed once and leads to its item and back
 * to payment. With argument 1, two coupons each open their own item.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * The wait's result is ignored, so the list is returned even if fewer than rows children
     * appeared, leaving the caller's assertions to fail.
     */
    static RecyclerView list(OrderActivity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rcv_order);
        Drive.until(() -> rv.getChildCount() >= rows, 5000);
        return rv;
    }

    @Test
    public void myOrdersListTheUnpaidOrderAndPayItThroughTheOrderDetail() throws Exception {
        MainActivity main = OrderDetailActivityTest.loggedIn("13900002011");
        OrderDetailActivity buy = OrderDetailActivityTest.buy(main);
        // Clicking buy and running 1000 comes before the order list is opened.
        OrderDetailActivityTest.click(buy, R.id.tv_order_buy);
        Drive.run(1000);
        Navigator.openOrder(main, 2);
        OrderActivity orders = Drive.next(main, 3000);
        RecyclerView rv = list(orders, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView status = rv.getChildAt(0).findViewById(R.id.tv_order_status);
        // An unpaid order's status reads sure_pay. Tapping the goods row opens class 3, and
        // tapping the status opens order detail showing ¥99.0.
        assertEquals(orders.getString(R.string.sure_pay), status.getText().toString());
        rv.getChildAt(0).findViewById(R.id.ll_order_goods).performClick();
        assertEquals("3", shadowOf(orders).getNextStartedActivity().getStringExtra("classId"));
        status.performClick();
        OrderDetailActivity pay = Drive.next(orders, 3000);
        TextView money = pay.findViewById(R.id.tv_pay_money);
        Drive.until(() -> money.getText().toString().equals("¥99.0"), 5000);
        assertEquals("¥99.0", money.getText().toString());
    }

    @Test
    public void eachCouponOpensItsItem() throws Exception {
        MainActivity main = Drive.toMain();
        Navigator.openOrder(main, 1);
        OrderActivity coupons = Drive.next(main, 3000);
        RecyclerView rv = list(coupons, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first coupon opens class 3; the second must be scrolled into view, and it then opens
        // VodDetailActivity for vod 4.
        rv.getChildAt(0).performClick();
        assertEquals("3", shadowOf(coupons).getNextStartedActivity().getStringExtra("classId"));
        rv.scrollToPosition(1);
        Drive.until(() -> rv.findViewHolderForAdapterPosition(1) != null, 3000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent vod = shadowOf(coupons).getNextStartedActivity();
        assertEquals(VodDetailActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("4", vod.getStringExtra("vodId"));
    }
}
