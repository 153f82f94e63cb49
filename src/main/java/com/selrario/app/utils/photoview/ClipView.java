/*
 * Only onDraw computes the frame: it places the rectangle from the current view size, top bar
 * height and ratio, and stores it in clipRect. It then paints the frame and tells the listener if
 * the geometry moved. The getters read that stored rectangle, so they return zeros until the first
 * draw. The setters only invalidate and leave the recalculation to the next draw.
 */
package com.selrario.app.utils.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Crop frame drawn over the photo: the area outside a centred rectangle is dimmed and the
 * rectangle gets a white border. Its height is its width times the clip ratio.
 */
public class ClipView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect clipRect = new Rect();
    private final int borderWidth;
    private final int sideMargin;
    private int topBarHeight;
    private double clipRatio = 1d;
    private OnClipChangeListener listener;

    public ClipView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, rounded to nearest; e.g. density 2.625 gives 2*2.625+0.5 = 5.75, cast
        // to 5 px.
        borderWidth = (int) (2 * density + 0.5f);
        sideMargin = (int) (20 * density + 0.5f);
    }

    public void setCustomTopBarHeight(int height) {
        topBarHeight = height;
        invalidate();
    }

    public void setClipRatio(double ratio) {
        clipRatio = ratio;
        invalidate();
    }

    public void setOnClipChangeListener(OnClipChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 1080 px view and density 3 the margin is 60, so the width is 960; a ratio of 0.75
        // then gives a height of 720.
        int width = getWidth() - 2 * sideMargin;
        int height = (int) (width * clipRatio);
        // Centres the frame in the area below the top bar; e.g. view height 1920, top bar 0 and
        // frame 960 give top 480.
        int top = topBarHeight + (getHeight() - topBarHeight - height) / 2;
        // Compared before the set, so the listener fires on the first draw (the rect starts empty)
        // and whenever size, ratio or bar height move the frame.
        boolean changed = clipRect.left != sideMargin || clipRect.top != top || clipRect.width() != width
                || clipRect.height() != height;
        clipRect.set(sideMargin, top, sideMargin + width, top + height);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawRect(0, 0, getWidth(), clipRect.top, paint);
        canvas.drawRect(0, clipRect.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, paint);
        canvas.drawRect(clipRect.right, clipRect.top, getWidth(), clipRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.WHITE);
        // Inset by half the stroke because a stroke is centred on its path; this keeps the white
        // border inside clipRect.
        canvas.drawRect(clipRect.left + borderWidth / 2f, clipRect.top + borderWidth / 2f,
                clipRect.right - borderWidth / 2f, clipRect.bottom - borderWidth / 2f, paint);
        if (changed && listener != null) {
            listener.onClipChanged();
        }
    }

    public Rect getClipRect() {
        return clipRect;
    }

    public int getClipLeftMargin() {
        return clipRect.left;
    }

    public int getClipTopMargin() {
        return clipRect.top;
    }

    public int getClipWidth() {
        return clipRect.width();
    }

    public int getClipHeight() {
        return clipRect.height();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public interface OnClipChangeListener {
        void onClipChanged();
    }
}
