/*
 * Layout that spawns heart views and floats them from its bottom-right corner up to a random point
 * on its top edge. Each MSG_ADD_HEART message to HeartHandler calls addHeart, which adds a 40dp
 * text view with a random translucent color. That view runs a 500 ms fade-and-grow, then a 3000 ms
 * Bezier path with a randomly chosen interpolator, and is removed when the animation ends. Path
 * points come from the size cached in onMeasure, so hearts need a measured layout. startHearts
 * separately keeps a countdown in remaining, ticked by a Timer every 150 ms.
 */
package com.selrario.app.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrario.app.base.WeakReferenceHandler;
import com.selrario.app.utils.ScreenUtils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的直播点赞动画
 */
public class CustomLiveHeartLayout extends RelativeLayout {

    private HeartHandler handler;
    private Timer timer;
    /**
     * Cached by onMeasure; both stay zero until the first measure pass.
     */
    private int width, height;
    /**
     * Countdown decremented by the timer task; the timer stops once the value drops below zero.
     */
    private int remaining;
    private int heartSize;
    /**
     * Shared by every heart: a 40dp square pinned to the bottom-right with an 80px right margin,
     * which is also where the path starts.
     */
    private RelativeLayout.LayoutParams heartParams;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator[] interpolators;
    private Random random = new Random();

    public CustomLiveHeartLayout(Context context) {
        super(context);
        initParams();
    }

    public CustomLiveHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
    }

    public CustomLiveHeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomLiveHeartLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initParams();
    }

    private void initParams() {
        heartSize = ScreenUtils.dpToPx(getContext(), 40.0F);
        heartParams = new RelativeLayout.LayoutParams(heartSize, heartSize);
        heartParams.rightMargin = 80;
        heartParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        heartParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * A positive count resets the countdown, while zero or a negative count keeps the old value.
     * For example, count 3 ticks to 2, 1 and 0 at 0, 150 and 300 ms, then reaches -1 at 450 ms and
     * cancels. A second call while the timer is alive schedules another task on the same timer, so
     * both tasks decrement remaining.
     */
    public void startHearts(int count) {
        if (count > 0) {
            remaining = count;
        }
        if (handler == null) {
            handler = new HeartHandler(this);
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the UI thread.
                remaining--;
                if (remaining < 0) {
                    if (timer != null) {
                        timer.cancel();
                        // Nulling the field lets the next startHearts create a new Timer, because
                        // a cancelled Timer accepts no further tasks.
                        timer = null;
                    }
                }
            }
        }, 0, 150);
    }

    private void addHeart() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        Random random = new Random();
        // Alpha 128 is roughly half opacity; each color channel is drawn uniformly from 0 to 255.
        textView.setTextColor(Color.argb(128, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        textView.setText("");
        addView(textView, heartParams);
        Animator animatorSet = createHeartAnimator(textView);
        // Removing the view at the end keeps finished hearts from piling up in the layout.
        animatorSet.addListener(new RemoveOnEndListener(textView));
        animatorSet.start();
    }

    private Animator createHeartAnimator(View view) {
        AnimatorSet scaleAnim = createFadeScaleSet(view);
        ValueAnimator pathAnim = createPathAnimator(view);
        AnimatorSet heartAnimatorSet = new AnimatorSet();
        heartAnimatorSet.playSequentially(scaleAnim);
        heartAnimatorSet.playSequentially(scaleAnim, pathAnim);
        // One of the four interpolators is picked uniformly for each heart and set on the whole
        // set.
        Interpolator interpolator = interpolators[random.nextInt(4)];
        heartAnimatorSet.setInterpolator(interpolator);
        heartAnimatorSet.setTarget(view);
        return heartAnimatorSet;
    }


    private AnimatorSet createFadeScaleSet(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1f);

        AnimatorSet fadeScaleSet = new AnimatorSet();
        fadeScaleSet.setDuration(500);
        fadeScaleSet.setInterpolator(new LinearInterpolator());
        fadeScaleSet.playTogether(alpha, scaleX, scaleY);
        fadeScaleSet.setTarget(view);
        return fadeScaleSet;
    }

    private ValueAnimator createPathAnimator(View view) {
        PointF controlPointA = randomControlPoint(2);
        PointF controlPointB = randomControlPoint(1);
        // 初始值
        PointF start = new PointF(width - heartSize - 80, height - heartSize);
        // 结束值
        PointF end = new PointF(random.nextInt(getWidth()), 0);
        // 贝塞尔曲线估值器
        BezierEvaluator evaluator = new BezierEvaluator(controlPointA, controlPointB);
        // 初始化路径动画
        ValueAnimator pathAnimator = ValueAnimator.ofObject(evaluator, start, end);
        pathAnimator.addUpdateListener(new PositionUpdateListener(view));
        pathAnimator.setTarget(view);
        // 设计属性动画的时长
        pathAnimator.setDuration(3000);
        return pathAnimator;
    }

    /**
     * x falls in [0, width-100), and y falls in [0, height-100) divided by factor. For example,
     * with height 1000, factor 2 gives y below 450 and factor 1 gives y below 900. Width and
     * height must both exceed 100 for nextInt to get a positive bound.
     */
    private PointF randomControlPoint(int factor) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt((width - 100));
        pointF.y = random.nextInt((height - 100)) / factor;
        return pointF;
    }

    public class HeartHandler extends WeakReferenceHandler<CustomLiveHeartLayout> {

        public static final int MSG_ADD_HEART = 1;

        protected HeartHandler(CustomLiveHeartLayout reference) {
            super(reference);
        }

        @Override
        public void processMessage(Message msg, CustomLiveHeartLayout reference) {
            switch (msg.what) {
                case MSG_ADD_HEART:
                    // Calls the enclosing layout's addHeart; any other message code is ignored.
                    addHeart();
                    break;
            }
        }
    }

    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PositionUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            // 这里对坐标点进行设置，同时改变透明度
            view.setX(pointF.x);
            view.setY(pointF.y);
            // Alpha follows the animated fraction, so the heart reaches full transparency when the
            // path ends. This overrides whatever alpha the fade-in step left.
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    private class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveOnEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
        }
    }

}
