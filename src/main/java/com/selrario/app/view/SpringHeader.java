/*
 * The three texts are fixed at construction, and getView builds the spinner and the hint. The
 * container's callbacks then switch between them: the drag callback picks the idle or release
 * text, start shows the spinner with the running text, and finish hides it and restores the idle
 * text. getView must run before these callbacks, since it creates the views they touch.
 */
package com.selrario.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.selrario.app.utils.ScreenUtils;

/**
 * Pull-to-refresh header: a hint that follows the drag, and a spinner while refreshing.
 * SpringFooter is the same view with the load-more texts.
 */
public class SpringHeader extends BaseHeader {
    private Context context;
    private ProgressBar progress;
    private TextView hint;
    private final String idleText, beyondText, runningText;

    public SpringHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    /**
     * Protected so that subclasses such as SpringFooter supply their own texts.
     */
    protected SpringHeader(Context context, String idleText, String beyondText, String runningText) {
        this.context = context;
        this.idleText = idleText;
        this.beyondText = beyondText;
        this.runningText = runningText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int pad = ScreenUtils.dpToPx(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // Hidden until onStartAnim; GONE rather than invisible, so the hint sits centred alone
        // while idle.
        progress.setVisibility(View.GONE);
        root.addView(progress);
        hint = new TextView(context);
        hint.setPadding(pad / 2, 0, 0, 0);
        hint.setText(idleText);
        root.addView(hint);
        return root;
    }

    @Override
    public void onLimitDes(View rootView, boolean beyond) {
        hint.setText(beyond ? beyondText : idleText);
    }

    @Override
    public void onStartAnim() {
        progress.setVisibility(View.VISIBLE);
        hint.setText(runningText);
    }

    @Override
    public void onFinishAnim() {
        progress.setVisibility(View.GONE);
        hint.setText(idleText);
    }
}
