/*
 * Fills itself with one guide page: it inflates a layout holding a background and an image view,
 * lets a caller load a drawable resource into the image through an ImageLoader2, and later
 * releases the background and the image's bitmap.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrario.app.R;
import com.selrario.app.utils.ImageLoader2;

public class GuideView extends RelativeLayout {
    private RecycleImageView image;
    private RelativeLayout background;

    public GuideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide, null, false);
        image = (RecycleImageView) view.findViewById(R.id.iv_pic);
        background = (RelativeLayout) view.findViewById(R.id.rl_guide_bg);
        // The layout is inflated without a parent, so it has no layout params of its own and gets
        // match-parent ones here to fill this view.
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showImage(ImageLoader2 imageLoader2, @DrawableRes int res) {
        imageLoader2.loadImageResource(res, image);
    }

    public void recycleImage() {
        background.setBackgroundResource(0);
        image.setImageBitmap(null);
        if (image.getDrawable() == null) {
            return;
        }
        // The drawable is read again after the bitmap is cleared; only a BitmapDrawable whose
        // bitmap exists and is not yet recycled gets recycled, so a repeated call does not recycle
        // twice.
        if (image.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
