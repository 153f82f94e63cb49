/*
 * Scratch-card text view: a grey cover bitmap the size of the view hides centered text, and finger
 * strokes erase the cover along their path. initialize must run before the view is first measured,
 * because onMeasure, onDraw and onTouchEvent use the paints, path and cover image it creates.
 * onMeasure builds the cover, onTouchEvent extends the path and asks for a redraw, and onDraw
 * erases the whole path from the cover before drawing it over the text.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selrario.app.R;
import com.selrario.app.utils.ScreenUtils;

public class LuckDrawTextView extends AppCompatTextView {

    private Bitmap bitmap;

    private Paint paint;

    private Path path;

    /**
     * Draws onto the cover bitmap, not onto the view canvas that onDraw receives.
     */
    private Canvas canvas;

    private int lastX;
    private int lastY;

    private Bitmap greyBitmap;

    private String text;
    private TextPaint textPaint;
    private Rect textBounds;

    public LuckDrawTextView(Context context) {
        this(context, null);
    }

    public LuckDrawTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckDrawTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // 求 bitmap, 注意要和控件的大小一致
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        setupPaint();
        setupTextPaint();

        // 这是最后的显示部分
        RectF greyRectF = new RectF(0, 0, width, height);
        canvas.drawRect(greyRectF, paint);
        // The grey resource is stretched to the full view size over the red fill.
        canvas.drawBitmap(greyBitmap, null, new Rect(0, 0, width, height), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Switching the shared paint to a DST_OUT stroke makes every pixel it draws clear the
        // cover, using the 60 pixel width and round caps from setupPaint; the whole path is drawn
        // again each time, so a cover rebuilt by onMeasure has the scratched area erased again.
        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // 绘制文字
        canvas.drawText(text, (getWidth() - textBounds.width()) / 2,
                getHeight() / 2, textPaint);
        // 绘制path,使其变为透明
        this.canvas.drawPath(path, paint);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);

                // A move of 3 pixels or less on both axes adds no segment, yet the last point
                // still advances; from (10,10) to (12,13), dx is 2 and dy is 3, so nothing is
                // added.
                if (dx > 3 || dy > 3)
                    path.lineTo(x, y);

                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        invalidate();
        // Returning true for every action, ACTION_DOWN included, keeps the later move events
        // coming to this view.
        return true;
    }

    private void setupTextPaint() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.c347776));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtils.sp2px(getContext(), 15));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    private void setupPaint() {
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(60);
    }

    public void initialize(String text) {
        paint = new Paint();
        path = new Path();

        greyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.luck_draw_grey);

        this.text = text;
        textBounds = new Rect();
        textPaint = new TextPaint();
    }
}
