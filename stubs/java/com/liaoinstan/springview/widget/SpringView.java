// Replacement for the SpringView pull-to-refresh widget (com.liaoinstan.springview).
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private BaseHeader header;
    private BaseHeader footer;
    private View headerView, footerView;
    private final int touchSlop;
    private float downY, lastY, offset;
    private boolean dragging, beyond, refreshing, loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseHeader header) {
        removeView(headerView);
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveTo(offset);
    }

    public void setFooter(BaseHeader footer) {
        removeView(footerView);
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveTo(offset);
    }

    public void onFinishFreshAndLoad() {
        if (refreshing && header != null) header.onFinishAnim();
        if (loading && footer != null) footer.onFinishAnim();
        refreshing = loading = false;
        moveTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) return child;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top;
        if (headerView != null) headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        if (footerView != null) footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    private boolean checkDrag(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            dragging = (dy > touchSlop && headerView != null && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && footerView != null && !content.canScrollVertically(1));
            lastY = ev.getY();
            if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !checkDrag(ev)) return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float next = offset + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (headerView == null) next = Math.min(next, 0);
                if (footerView == null) next = Math.max(next, 0);
                moveTo(next);
                boolean now = offset > 0 ? offset >= headerView.getHeight() : offset < 0 && -offset >= footerView.getHeight();
                if (now != beyond) {
                    beyond = now;
                    if (offset > 0) header.onLimitDes(headerView, now);
                    else if (offset < 0) footer.onLimitDes(footerView, now);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (beyond && offset > 0) {
                    refreshing = true;
                    moveTo(headerView.getHeight());
                    header.onStartAnim();
                    if (listener != null) listener.onRefresh();
                } else if (beyond && offset < 0) {
                    loading = true;
                    moveTo(-footerView.getHeight());
                    footer.onStartAnim();
                    if (listener != null) listener.onLoadmore();
                } else {
                    moveTo(0);
                }
                beyond = false;
                return true;
        }
        return true;
    }

    /**
     * Jumps to the new offset at once, where SpringView itself animates its return to rest.
     */
    private void moveTo(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(y);
    }
}
