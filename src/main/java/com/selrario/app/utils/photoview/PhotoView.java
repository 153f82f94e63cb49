/*
 * The matrix alone holds the picture's placement. fitCenter sets it to fit the view and records
 * that scale as base, and pinches and drags post changes onto it. Every change goes through
 * applyMatrix, which pulls the picture back into bounds before handing the matrix to the view.
 * Scale limits are measured against base, so 1x is the fitted size. Attacher lets a crop screen
 * set clipTop, which narrows the vertical band the picture has to cover.
 */
package com.selrario.app.utils.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that fits its picture in the centre and lets it be pinched (1x to 4x) and dragged. A
 * tap reaches the view's OnClickListener.
 */
public class PhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final Attacher attacher = new Attacher();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float clipTop;
    private float base = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting total zoom and turns it back into a step; e.g. at 3.5x a
                // factor of 1.5 would give 5.25, so the step becomes 4/3.5 ≈ 1.14.
                float scale = Math.max(1f, Math.min(4f, getScale() * detector.getScaleFactor())) / getScale();
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are old minus new position, so they are negated to move the
                // picture with the finger.
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public Attacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags are ignored during a pinch, so the two gestures never both move the matrix at
        // once.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the later moves of a gesture keep arriving here.
        return true;
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Before layout the width is 0, so this waits for onSizeChanged; a drawable without an
        // intrinsic size cannot be fitted.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        base = matrixScale();
        applyMatrix();
    }

    private float matrixScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        // Reads only the x scale; the matrix only gets uniform scales and translations, so this
        // value stands for both axes.
        return v[Matrix.MSCALE_X];
    }

    private float getScale() {
        return matrixScale() / base;
    }

    // Keeps the picture over the view, or over the band from clipTop to height - clipTop when a
    // crop frame is set; a side smaller than that band stays centred in it.
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            matrix.postTranslate(shift(r.left, r.right, 0, getWidth()), shift(r.top, r.bottom, clipTop, getHeight() - clipTop));
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float min, float max) {
        // A span smaller than the band is centred: e.g. span 0..600 in band 0..1080 shifts by
        // (0+1080-0-600)/2 = 240. Otherwise any gap at the start is closed first, then any gap at
        // the end.
        if (end - start < max - min) return (min + max - start - end) / 2;
        if (start > min) return min - start;
        if (end < max) return max - end;
        return 0;
    }

    public class Attacher {
        public void setClipTop(float top) {
            clipTop = top;
            applyMatrix();
        }
    }
}
