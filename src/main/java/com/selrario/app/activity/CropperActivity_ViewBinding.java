/*
 * Fills CropperActivity's image and layout fields and sends taps on its cancel and use-photo
 * buttons to the activity's onClick, undoing both in unbind. Each lookup throws if its id is
 * missing from the layout.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.utils.photoview.PhotoView;

public class CropperActivity_ViewBinding implements Unbinder {
    private CropperActivity target;

    /**
     * The buttons have no fields in the activity, so they are kept only here, where unbind can
     * detach their listeners.
     */
    private View viewCancel;
    private View viewUsePhoto;

    @UiThread
    public CropperActivity_ViewBinding(CropperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropperActivity_ViewBinding(final CropperActivity target, View source) {
        this.target = target;

        View view;
        target.cropperImage = Utils.findRequiredViewAsType(source, R.id.cropper_image, "field 'cropperImage'", PhotoView.class);
        target.cropperLayout = Utils.findRequiredViewAsType(source, R.id.cropper_layout, "field 'cropperLayout'", LinearLayout.class);
        // The description names only the method, because this view is bound for its click and not
        // into a field.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_usephoto, "method 'onClick'");
        viewUsePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropperActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropperImage = null;
        target.cropperLayout = null;

        // The listeners capture target, so they are removed to keep the buttons from holding the
        // activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewUsePhoto.setOnClickListener(null);
        viewUsePhoto = null;
    }
}
