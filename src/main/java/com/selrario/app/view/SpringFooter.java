package com.selrario.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;
import com.selrario.app.utils.ScreenUtils;

/**
 * Load-more footer: a hint that follows the drag, and a spinner while loading.
 */
public class SpringFooter extends BaseFooter {
    private Context context;
    private ProgressBar progress;
    private TextView hint;

    public SpringFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int pad = ScreenUtils.dpToPx(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        hint = new TextView(context);
        hint.setPadding(pad / 2, 0, 0, 0);
        hint.setText("上拉加载更多");
        root.addView(hint);
        return root;
    }

    @Override
    public void onLimitDes(View rootView, boolean beyond) {
        hint.setText(beyond ? "松开加载" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        progress.setVisibility(View.VISIBLE);
        hint.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        progress.setVisibility(View.GONE);
        hint.setText("上拉加载更多");
    }
}
