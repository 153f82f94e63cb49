/*
 * ValueAnimator evaluator that moves a point along a cubic Bezier curve from the animation's start
 * value to its end value, bent by two control points fixed at construction.
 */
package com.selrario.app.view.live;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线路径动画
 */
public class BezierEvaluator implements TypeEvaluator {
    private PointF controlPoint1;
    private PointF controlPoint2;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Start and end values must be PointF instances, or the cast throws.
        return interpolate(fraction, (PointF) startValue, (PointF) endValue);
    }

    /**
     * 贝塞尔曲线路径动画
     *
     * @param pointF1 控制点1
     * @param pointF2 控制点2
     */
    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.controlPoint1 = pointF1;
        this.controlPoint2 = pointF2;
    }

    /**
     * The weights (1-t)^3, 3(1-t)^2·t, 3(1-t)·t^2 and t^3 always sum to 1. At t=0.5 they are
     * 0.125, 0.375, 0.375 and 0.125, so the midpoint leans mostly toward the control points. At
     * t=0 the result is the start point, and at t=1 it is the end point. A new PointF is returned
     * on each call.
     */
    public PointF interpolate(float t, PointF startValue, PointF endValue) {
        float temp = 1 - t;
        PointF point = new PointF();
        // 三阶贝塞尔曲线公式计算
        point.x = temp * temp * temp * startValue.x + 3 * temp * temp * t * controlPoint1.x +
                3 * temp * t * t * controlPoint2.x + t * t * t * endValue.x;
        point.y = temp * temp * temp * startValue.y + 3 * temp * temp * t * controlPoint1.y +
                3 * temp * t * t * controlPoint2.y + t * t * t * endValue.y;
        return point;
    }
}
