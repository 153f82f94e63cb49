/*
 * Wraps the normal draw in a catch for RuntimeException, printing the stack trace and drawing
 * nothing further for that frame; Errors still propagate.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose bitmap may be recycled by its owner (GuideView.recycleImage): a draw that meets
 * a recycled bitmap is skipped instead of failing.
 */
public class RecycleImageView extends ImageView {

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
