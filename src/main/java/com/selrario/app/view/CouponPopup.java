/*
 * The panel is built in code with empty texts, so setCoupon should be called before showing.
 * setCoupon fills the price line and chooses one of two coupon lines. Tapping the panel, or
 * outside it, closes the popup.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrario.app.utils.ScreenUtils;

/**
 * Bottom panel with a class's price and the coupon that can be taken off it; a tap closes it.
 */
public class CouponPopup extends PopupWindow {
    private TextView priceText, couponText;

    public CouponPopup(Context context) {
        super(context);
        int pad = ScreenUtils.dpToPx(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        priceText = new TextView(context);
        priceText.setTextSize(16);
        priceText.setTextColor(Color.BLACK);
        root.addView(priceText);
        couponText = new TextView(context);
        couponText.setTextSize(14);
        couponText.setPadding(0, pad / 2, 0, 0);
        root.addView(couponText);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    // A coupon of "0" (or none) means the class has no coupon.
    public void setCoupon(String price, String coupon) {
        // The price is inserted exactly as given, with no number formatting.
        priceText.setText("价格：" + price + "元");
        // E.g. setCoupon("99", "20") shows a 20 deduction line; null, "" and "0" all fall to the
        // no-coupon line.
        if (TextUtils.isEmpty(coupon) || TextUtils.equals(coupon, "0")) {
            couponText.setText("暂无可用优惠券");
        } else {
            couponText.setText("优惠券可抵扣" + coupon + "元");
        }
    }
}
