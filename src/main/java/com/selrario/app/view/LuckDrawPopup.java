/*
 * Full-screen popup that shows a draw result. Each showResult call inflates a fresh layout, hands
 * the result text to LuckDrawTextView, and shows or hides the description according to flag. It
 * then installs that layout as the content, replacing any earlier one. The cancel icon dismisses
 * the popup, and outside touches are enabled.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.StatusBarUtils;

public class LuckDrawPopup extends PopupWindow {

    private Context context;

    public LuckDrawPopup(Context context) {
        this.context = context;
    }

    public void showResult(String result,int flag) {
        View view = LayoutInflater.from(context).inflate(R.layout.luck_draw_pop, null);
        LuckDrawTextView luckDrawTextView = (LuckDrawTextView) view.findViewById(R.id.tv_luck);
        ImageView ivLuckCancel = (ImageView) view.findViewById(R.id.iv_draw_cancel);

        luckDrawTextView.initialize(result);

        TextView luckDesc = (TextView) view.findViewById(R.id.tv_luck_desc);
        // A flag of 0 hides the description; any other value, such as 1 or -1, shows it.
        if (flag==0) {
            luckDesc.setVisibility(View.GONE);
        } else {
            luckDesc.setVisibility(View.VISIBLE);
        }

        ivLuckCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        StatusBarUtils.setPopupLayoutInScreen(this);

        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        setOutsideTouchable(true);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);

    }
}
