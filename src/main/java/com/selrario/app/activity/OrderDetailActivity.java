/*
 * Runs a checkout screen that either starts a new purchase from intent extras or pays for an
 * existing order, then hands the payment to the WeChat or Alipay SDK. When the isOrder extra is
 * set, initViews shows the order detail and the bottom bar. The score and coupon toggles adjust
 * payMoney, and the buy button asks OrderPresenter to create the order. onOrderCreated then stores
 * orderId and swaps to the payment view. Without isOrder, the payment view shows at once and the
 * detail is loaded for the passed orderId. A successful Alipay result reloads the detail with
 * paySuccess true, which saves the new score and finishes with result 1002.
 */
package com.selrario.app.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.AliPayResult;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.bean.OrderInfo;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.bean.WechatOrder;
import com.selrario.app.contract.OrderCallback;
import com.selrario.app.presenter.OrderPresenter;
import com.selrario.app.dialog.NotVipDialog;
import com.selrario.app.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements OrderCallback {

    @BindView(R.id.tv_order_buy)
    TextView tvOrderBuy;
    @BindView(R.id.tv_order_exchange)
    TextView tvOrderExchange;
    @BindView(R.id.tv_order_pay_num)
    TextView tvOrderPayNum;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.ll_order_bottom)
    LinearLayout llOrderBottom;
    @BindView(R.id.tv_order_detail_money)
    TextView tvOrderDetailMoney;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.ll_order_score)
    LinearLayout llOrderScore;
    @BindView(R.id.et_order_change)
    EditText etOrderChange;
    @BindView(R.id.iv_charge_check)
    ImageView ivChargeCheck;
    @BindView(R.id.tv_order_score)
    TextView tvOrderScore;
    @BindView(R.id.tv_order_mine_score)
    TextView tvOrderMineScore;
    @BindView(R.id.iv_coupon_check)
    ImageView ivCouponCheck;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.view_order_pay)
    View viewOrderPay;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    /**
     * The what value of the message that carries the Alipay result map from the payment thread to
     * payHandler.
     */
    private static final int MSG_ALI_PAY_RESULT = 1;

    private UserInfo userInfo;
    private OrderPresenter presenter;
    private NotVipDialog vipDialog;
    /**
     * True when the screen starts a new purchase from extras. It picks which views initViews shows
     * and whether the buy button does anything.
     */
    private boolean isOrder;
    /**
     * These mirror the selected state of the two check icons, and the buy button uses them to
     * choose which discounts to send.
     */
    private boolean scoreChecked, couponChecked;
    /**
     * Running amount to pay. It starts at price, and each toggle subtracts or adds back the score
     * or coupon value.
     */
    private float payMoney;

    private String type;
    private String typeId;
    private String titleName;
    private String price;
    private String score;
    private String coupon;

    /**
     * Comes from the intent in pay-only mode or from onOrderCreated in purchase mode. Both pay
     * buttons and the Alipay success reload depend on it.
     */
    private String orderId;
    /**
     * Created on the first WeChat order and reused for later ones.
     */
    IWXAPI wxApi;

    /**
     * Bound to the looper of the thread that builds the activity. The Alipay result, produced on a
     * worker thread in onMessage, is therefore handled here rather than on that worker.
     */
    @SuppressLint("HandlerLead")
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_ALI_PAY_RESULT:
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>)msg.obj);
                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // Only a status string equal to 9000 counts as success here; any other status
                    // does nothing and leaves the payment view open. On success the detail is
                    // reloaded with paySuccess true, so onOrderDetailLoaded saves the score and
                    // closes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(context,getString(R.string.success));
                        presenter.loadOrderDetail(orderId,true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_order_detail);
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        // A snapshot of the user. onOrderDetailLoaded updates its score and writes it back through
        // appHelper.
        userInfo = appHelper.getUserInfo();
    }

    @Override
    protected void initViews() {
        presenter = new OrderPresenter(context, this);
        vipDialog = new NotVipDialog(context);
        // Pay-only mode hides the purchase parts and shows the payment view. Loading with
        // paySuccess false only fills tvPayMoney.
        if(!isOrder){
            orderId = getIntent().getStringExtra("orderId");
            llOrderBottom.setVisibility(View.GONE);
            llOrderDetail.setVisibility(View.GONE);
            viewOrderPay.setVisibility(View.VISIBLE);
            presenter.loadOrderDetail(orderId,false);
        }else {
            type = getIntent().getStringExtra("type");
            typeId = getIntent().getStringExtra("typeId");
            titleName = getIntent().getStringExtra("titleName");
            price = getIntent().getStringExtra("price");
            score = getIntent().getStringExtra("score");
            coupon = getIntent().getStringExtra("coupon");
            llOrderBottom.setVisibility(View.VISIBLE);
            llOrderDetail.setVisibility(View.VISIBLE);
            viewOrderPay.setVisibility(View.GONE);
            showOrderInfo();
        }

    }

    @OnClick({R.id.iv_charge_check, R.id.iv_coupon_check, R.id.tv_order_exchange,
            R.id.tv_order_buy, R.id.rb_wechat, R.id.rb_ali, R.id.iv_order_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_detail_back:
                this.finish();
                break;
            case R.id.iv_charge_check:
                // A user whose getUserVip is 0 only sees the dialog, and the toggle is left
                // unchanged. The user is re-read from appHelper rather than taken from the
                // userInfo snapshot.
                if (TextUtils.equals(appHelper.getUserInfo().getUserVip(), "0")) {
                    vipDialog.show();
                } else {
                    // A score of 0 leaves nothing to deduct, so the click returns without
                    // toggling.
                    if(TextUtils.equals(score,"0")){
                        return;
                    }
                    // Example with price 30, score 5 and coupon 10: checking score gives 25.0,
                    // then checking coupon gives 15.0, and unchecking score gives 20.0.
                    // String.valueOf of a float always carries a decimal, so 25 shows as 25.0.
                    if (!scoreChecked) {
                        ivChargeCheck.setSelected(true);
                        payMoney = payMoney - Float.parseFloat(score);
                        showPayAmount(String.valueOf(payMoney));
                        scoreChecked = true;
                    } else {
                        ivChargeCheck.setSelected(false);
                        payMoney = payMoney + Float.parseFloat(score);
                        showPayAmount(String.valueOf(payMoney));
                        scoreChecked = false;
                    }
                }
                break;
            case R.id.iv_coupon_check:
                if (TextUtils.equals(appHelper.getUserInfo().getUserVip(), "0")) {
                    vipDialog.show();
                } else {
                    // Same guard and toggle as the score case, applied to the coupon value.
                    if(TextUtils.equals(coupon,"0")){
                        return;
                    }
                    if (!couponChecked) {
                        ivCouponCheck.setSelected(true);
                        payMoney = payMoney - Float.parseFloat(coupon);
                        showPayAmount(String.valueOf(payMoney));
                        couponChecked = true;
                    } else {
                        ivCouponCheck.setSelected(false);
                        payMoney = payMoney + Float.parseFloat(coupon);
                        showPayAmount(String.valueOf(payMoney));
                        couponChecked = false;
                    }
                }
                break;
            case R.id.tv_order_exchange:
                String changeText = etOrderChange.getText().toString();
                // Sends the user id from the userInfo snapshot and the typed text as is, even when
                // empty.
                presenter.confirmOrder(userInfo.getUserId(), changeText);
                break;
            case R.id.tv_order_buy:
                // Acts only in purchase mode. Each unchecked discount is sent as 0: with score 5
                // checked and coupon unchecked, the call gets score 5 and coupon 0. The user id
                // here is read from appHelper under the key userId.
                if (isOrder) {
                    //积分抵用并且优惠券抵用
                    if (scoreChecked && couponChecked) {
                        presenter.createOrder(appHelper.getString("userId", null), type, typeId, score, coupon);
                        return;
                    }
                    //积分抵用
                    if (scoreChecked) {
                        presenter.createOrder(appHelper.getString("userId", null), type, typeId, score, "0");
                        return;
                    }
                    if (couponChecked) {
                        presenter.createOrder(appHelper.getString("userId", null), type, typeId, "0", coupon);
                        return;
                    }
                    presenter.createOrder(appHelper.getString("userId", null), type, typeId, "0", "0");
                }
                break;
            case R.id.rb_wechat:
                // Both pay buttons pass orderId, which in purchase mode exists only after
                // onOrderCreated.
                presenter.createWechatOrder(orderId);
                break;
            case R.id.rb_ali:
                presenter.createAlipayOrder(orderId);
                break;
        }
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailInfo orderDetailInfo, boolean paySuccess) {
        // realMoney is parsed and printed as a float, so 12 shows as ¥12.0. A non-numeric value
        // throws.
        tvPayMoney.setText("¥" + Float.parseFloat(orderDetailInfo.getRealMoney()));
        // paySuccess is true only on the reload made from the Alipay success branch. The returned
        // score is stored, and the screen closes with result 1002.
        if(paySuccess){
            userInfo.setUserScore(orderDetailInfo.getUserScore());
            appHelper.saveUserInfo(userInfo);
            setResult(1002);
            this.finish();
        }
    }

    private void showOrderInfo() {
        // Resets payMoney to the full price while both toggles are still off. The toggles only add
        // or subtract relative to this starting value.
        payMoney = Float.parseFloat(price);
        tvOrderDetailTitle.setText(titleName);
        tvOrderDetailMoney.setText("¥" + price);
        // The same score value appears on both sides of this label.
        tvOrderScore.setText(score + "积分=" + score + "元");
        tvOrderMineScore.setText("您共有" + userInfo.getUserScore() + "积分");
        // A coupon of 0 greys the text, and the coupon toggle in onClick also ignores it.
        if (TextUtils.equals(coupon, "0")) {
            tvOrderCoupon.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            tvOrderCoupon.setText("无可用优惠券");
        } else {
            tvOrderCoupon.setTextColor(ContextCompat.getColor(context, R.color.c347776));
            tvOrderCoupon.setText("本商品有一张" + coupon + "元优惠券");
        }
        showPayAmount(price);
    }

    @Override
    public void onWechatOrderLoaded(WechatOrder order) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if(wxApi != null)
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // All signing fields come from the server-built order. packageValue is the fixed value the
        // WeChat SDK expects for this request.
        PayReq payReq = new PayReq();
        payReq.appId = order.getAppid();
        payReq.partnerId = order.getPartnerId();
        payReq.prepayId = order.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = order.getNonceStr();
        payReq.timeStamp = order.getTimeStamp();
        payReq.sign = order.getSign();
        wxApi.sendReq(payReq);
        // orderId is saved under the key orderId before finishing, because this screen closes
        // right after sending and does not wait for a WeChat result.
        appHelper.putString2("orderId",orderId);
        OrderDetailActivity.this.finish();
    }

    @Override
    public void onMessage(final String orderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes
        // back to payHandler as the message object.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = MSG_ALI_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void initStatusBar() {
        // Closes the screen with the same result code 1002 used after a paid order.
        setResult(1002);
        this.finish();
    }

    @Override
    public void onOrderCreated(OrderInfo orderInfo) {
        orderId = orderInfo.getOrderId();
        llOrderBottom.setVisibility(View.GONE);
        llOrderDetail.setVisibility(View.GONE);
        viewOrderPay.setVisibility(View.VISIBLE);
        // The shown amount is the local payMoney after the toggles, not a value returned with the
        // order.
        tvPayMoney.setText("¥" + String.valueOf(payMoney));
    }

    /**
     * Colors everything from the ¥ sign to the end. For amount 25.0 the text has 9 characters, so
     * the span runs from 9 - 4 - 1 = 4 to 9 and covers ¥25.0.
     */
    private void showPayAmount(String amount) {
        SpannableString builder = new SpannableString("实付款：¥" + amount);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cd0f0f));
        builder.setSpan(colorSpan, builder.length() - amount.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderPayNum.setText(builder);
    }

}
