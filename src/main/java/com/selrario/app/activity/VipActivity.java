/*
 * Runs the VIP membership screen: it shows either an upgrade offer or a member state, chosen from
 * the stored "vip" flag, and lets the user pay through WeChat or Alipay. Tapping a payment option
 * asks PaymentPresenter to create an order. Results arrive through the WechatPayCallback methods:
 * onMessage gets a string handed to the Alipay PayTask, and onWechatOrderLoaded gets an order
 * turned into a WeChat PayReq. A paid Alipay result, or an activity result coded 1001, stores
 * "vip" as "1" and switches the screen to the member state.
 */
package com.selrario.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.AliPayResult;
import com.selrario.app.bean.WechatOrder;
import com.selrario.app.contract.WechatPayCallback;
import com.selrario.app.presenter.PaymentPresenter;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.BindPhonePopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class VipActivity extends BaseActivity implements WechatPayCallback {


    /**
     * Tags the message carrying the payV2 result map so handleMessage can pick it out.
     */
    private static final int PAY_RESULT_WHAT = 1;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.ll_vip)
    RelativeLayout llVip;
    @BindView(R.id.ll_vip_pay)
    LinearLayout llVipPay;
    @BindView(R.id.tv_vip_pay)
    TextView tvVipPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @SuppressLint("HandlerLead")
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: {
                    // msg.obj is the map returned by payV2 in onMessage.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        ToastUtils.show(context, getString(R.string.success));
                        // Stores "1", which initViews checks on later visits, so the member state
                        // survives a restart; any other status leaves the screen unchanged.
                        appHelper.putString2("vip", "1");
                        tvVipPay.setEnabled(false);
                        llVip.setVisibility(View.VISIBLE);
                        llVipPay.setVisibility(View.GONE);
                        tvVipPay.setBackgroundResource(R.drawable.shape_pay_bg_grey);
                        tvVipPay.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
                        tvVipPay.setText("您已是尊贵的VIP会员");
                    }
                    break;
                }
                default:
                    break;

            }
        }

    };
    private PaymentPresenter paymentPresenter;
    public IWXAPI wxApi;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_vip);
    }

    @Override
    protected void initViews() {
        paymentPresenter = new PaymentPresenter(context, this);
        // A missing flag defaults to "0" and is treated as not yet a member.
        if (TextUtils.equals(appHelper.getString("vip", "0"), "0")) {
            llVip.setVisibility(View.VISIBLE);
            tvVipPay.setBackgroundResource(R.drawable.shape_pay_bg);
            tvVipPay.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvVipPay.setText(context.getString(R.string.change_to_vip));
        } else {
            tvVipPay.setEnabled(false);
            tvVipPay.setBackgroundResource(R.drawable.shape_pay_bg_grey);
            tvVipPay.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            tvVipPay.setText("您已是尊贵的VIP会员");
        }

    }


    @OnClick({R.id.tv_vip_pay, R.id.iv_vip_back, R.id.rb_wechat, R.id.rb_ali})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_pay:
                //去支付
                tvVipTitle.setText(getString(R.string.vip_pay));
                llVip.setVisibility(View.GONE);
                llVipPay.setVisibility(View.VISIBLE);
                // Only switches panels and shows the price; no order exists until a payment option
                // is tapped.
                tvPayMoney.setText("365.00/年");
                break;
            case R.id.iv_vip_back:
                finish();
                break;
            case R.id.rb_wechat:
                //微信支付
                if (LoginChecker.isProfileComplete()) {
                    // The last argument selects the channel, "2" here and "1" in the Alipay
                    // branch; the other arguments are the same in both.
                    paymentPresenter.createOrder(appHelper.getString("userId", (String) null), "1", "0", "2");
                } else {
                    // Users who fail the profile check get the phone-binding popup at the bottom
                    // of the screen instead of an order.
                    BindPhonePopup popup = new BindPhonePopup(context);
                    if (!popup.isShowing())
                        popup.showAtLocation((View) findViewById(R.id.activity_vip), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rb_ali:
                //支付宝
                if (LoginChecker.isProfileComplete()) {
                    //创建支付宝支付订单
                    paymentPresenter.createOrder(appHelper.getString("userId", (String) null), "1", "0", "1");
                } else {
                    BindPhonePopup popup = new BindPhonePopup(context);
                    if (!popup.isShowing())
                        popup.showAtLocation((View) findViewById(R.id.activity_vip), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onMessage(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread and not the main one.
                PayTask task = new PayTask(VipActivity.this);
                Map<String, String> result = task.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                // Hands the result to the main thread, where handleMessage reads it as a String
                // map.
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the same member state as the successful branch in payHandler.
        if (resultCode == 1001) {
            appHelper.putString2("vip", "1");
            tvVipPay.setEnabled(false);
            tvVipPay.setBackgroundResource(R.drawable.shape_pay_bg_grey);
            tvVipPay.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            llVip.setVisibility(View.VISIBLE);
            llVipPay.setVisibility(View.GONE);
            tvVipPay.setText("您已是尊贵的VIP会员");
        }
    }

    @Override
    public void onWechatOrderLoaded(WechatOrder order) {
        // The API object is created and registered on the first WeChat order only, then reused.
        if (wxApi == null) {
            //初始化微信api
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

            //注册到微信
            if (wxApi != null) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }

        PayReq request = new PayReq();
        request.appId = order.getAppid();
        request.partnerId = order.getPartnerId();
        request.prepayId = order.getPrepay_id();
        // The only fixed field; every other request field is copied from the order.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = order.getNonceStr();
        request.timeStamp = order.getTimeStamp();
        request.sign = order.getSign();
        // Hands the request to the WeChat API; this method does not read the outcome.
        wxApi.sendReq(request);

    }
}
