/*
 * Drives the order screen under Robolectric against the in-process Backend. It checks the prices
 * shown, the order rows the backend records and what each payment choice does to the activity.
 * Helpers log a phone in from MainActivity, open the same course order priced "99" and read back
 * the newest order of a user. Each test uses its own phone, so the orders it reads are its own.
 * Clicks go through click, which gives queued work 300 of run time before the next check.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Logs in by opening the index screen for a result from a fresh MainActivity and passing the
     * phone to Drive.login on the screen it opens. The returned MainActivity is the one that
     * started the login.
     */
    static MainActivity loggedIn(String phone) throws Exception {
        MainActivity main = Drive.toMain();
        Navigator.openIndexForResult(main);
        Drive.login(Drive.next(main, 5000), phone);
        return main;
    }

    static OrderDetailActivity buy(MainActivity main) {
        // The course, price and amounts are the same on every call, so the undiscounted 99 is
        // fixed across tests.
        Navigator.openOrderDetailWithPrice(main, true, "4", "2", "国画课程", "99", "20", "10");
        return Drive.next(main, 5000);
    }

    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        Drive.run(300);
    }

    /**
     * Scans every backend order and keeps the last one whose uid matches, so the latest listed
     * wins. Returns null while the user has no order, which is the condition the tests poll on.
     */
    static JsonObject last(String uid) {
        JsonObject o = null;
        for (JsonObject x : Backend.start().orders()) if (x.get("uid").getAsString().equals(uid)) o = x;
        return o;
    }

    @Test
    public void vipBuysWithScoreAndTheOrderStaysUnpaid() throws Exception {
        MainActivity main = loggedIn("13900002001");
        String uid = AppPreferences.getInstance().getUserInfo().getUserId();
        // VIP flag and score are changed on the backend record only. A new MainActivity is built
        // next so the app reloads the user, and the wait holds until the stored user reports VIP
        // "1".
        Backend.start().user(uid).addProperty("uvip", "1");
        Backend.start().user(uid).addProperty("uscore", "20");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drive.until(() -> "1".equals(AppPreferences.getInstance().getUserInfo().getUserVip()), 5000);
        OrderDetailActivity order = buy(main);
        // Applying the score of 20 to the price of 99 gives 99 - 20 = 79, shown as 79.0.
        click(order, R.id.iv_charge_check);
        assertEquals("实付款：¥79.0", ((TextView) order.findViewById(R.id.tv_order_pay_num)).getText().toString());
        click(order, R.id.tv_order_buy);
        // The buy click creates the order asynchronously, so the test polls until a row for this
        // user exists.
        Drive.until(() -> last(uid) != null, 5000);
        JsonObject o = last(uid);
        assertEquals("20", o.get("ouscore").getAsString());
        assertEquals("79", o.get("omoney").getAsString());
        assertEquals("¥79.0", ((TextView) order.findViewById(R.id.tv_pay_money)).getText().toString());
        // rb_ali leaves the screen open and the status at "0" even after 3000 of run time.
        // rb_wechat finishes the screen, the status stays "0", and the order's oid is left under
        // "orderId".
        click(order, R.id.rb_ali);
        Drive.run(3000);
        assertFalse(order.isFinishing());
        assertEquals("0", last(uid).get("ostatus").getAsString());
        click(order, R.id.rb_wechat);
        Drive.until(order::isFinishing, 5000);
        assertEquals("0", last(uid).get("ostatus").getAsString());
        assertEquals(o.get("oid").getAsString(), AppPreferences.getInstance().getString("orderId", null));
    }

    @Test
    public void scoreCheckOfANonVipOpensTheVipScreenWhosePaymentStaysUnpaid() throws Exception {
        MainActivity main = loggedIn("13900002002");
        String uid = AppPreferences.getInstance().getUserInfo().getUserId();
        OrderDetailActivity order = buy(main);
        // For a non-VIP user this check only raises a dialog, and the price stays at the full 99.
        click(order, R.id.iv_coupon_check);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("实付款：¥99", ((TextView) order.findViewById(R.id.tv_order_pay_num)).getText().toString());
        dialog.findViewById(R.id.tv_not_vip).performClick();
        // tv_not_vip leads to VipActivity, whose pay flow writes an order of its own.
        VipActivity vip = Drive.next(order, 3000);
        click(vip, R.id.tv_vip_pay);
        click(vip, R.id.rb_ali);
        Drive.until(() -> last(uid) != null, 5000);
        Drive.run(2000);
        // The VIP purchase is recorded with otype "1" and status "0", and the pay button still
        // shows change_to_vip, so the unpaid order does not make the user VIP.
        assertEquals("1", last(uid).get("otype").getAsString());
        assertEquals("0", last(uid).get("ostatus").getAsString());
        assertEquals(vip.getString(R.string.change_to_vip), ((TextView) vip.findViewById(R.id.tv_vip_pay)).getText().toString());
    }

    @Test
    public void aRedeemCodeIsRefused() throws Exception {
        MainActivity main = loggedIn("13900002003");
        OrderDetailActivity order = buy(main);
        ((TextView) order.findViewById(R.id.et_order_change)).setText("ABC123");
        // An unknown code only raises the toast, and the order screen stays open.
        click(order, R.id.tv_order_exchange);
        Drive.until(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
    }
}
