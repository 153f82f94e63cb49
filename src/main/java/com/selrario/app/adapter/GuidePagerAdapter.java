/*
 * Feeds a ViewPager of guide pages whose images are the resources listed in the app_guide array.
 * Each page is a new GuideView created in instantiateItem and released in destroyItem, and the
 * page object is the view itself. Only the last page's background answers clicks. The adapter acts
 * as that click listener and tells the registered OnGuideFinishedListener that the guide is
 * finished.
 */
package com.selrario.app.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selrario.app.R;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.view.GuideView;

public class GuidePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private ImageLoader2 imageLoader;
    private Activity activity;
    private int[] guideImageIds;

    public GuidePagerAdapter(Activity context) {
        imageLoader = new ImageLoader2(context);
        activity = context;
        // Resource ids are copied into an int array so the TypedArray can be recycled at once. An
        // entry that is not a resource reads as 0.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.app_guide);
        int count = typedArray.length();
        guideImageIds = new int[count];
        for (int i=0;i<count;i++){
            guideImageIds[i] = typedArray.getResourceId(i,0);
        }
        typedArray.recycle();
    }

    @Override
    public int getCount() {
        return guideImageIds==null?0:guideImageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the added view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        GuideView view = (GuideView) object;
        // The page's image is released before the view leaves the container.
        view.recycleImage();
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int resId = guideImageIds[position];
        GuideView view = new GuideView(activity);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_guide_bg);
        view.showImage(imageLoader,resId);
        // Only the last page gets the click listener: with three guide images, only position 2.
        if (position==guideImageIds.length-1){
            rlBg.setOnClickListener(this);
        }
        container.addView(view);
        return view;
    }

    private OnGuideFinishedListener listener;

    @Override
    public void onClick(View v) {
        // Expects setOnGuideFinishedListener to have been called before the last page can be
        // clicked.
        listener.onGuideFinished();
    }

    public void setOnGuideFinishedListener(OnGuideFinishedListener listener){
        this.listener = listener;
    }
    public interface OnGuideFinishedListener{
        void onGuideFinished();
    }
}
