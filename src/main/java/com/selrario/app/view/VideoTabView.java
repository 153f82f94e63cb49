/*
 * Reads its titles once at construction, so the array needs at least two entries. setHasNews
 * rebuilds only the right title from the stored text.
 */
package com.selrario.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrario.app.R;

/**
 * The two-tab header of the video, replay and live screens (titles from R.array.vod_detail); the
 * right tab shows the comment count.
 */
public class VideoTabView extends TabView {
    private final String[] titles;

    public VideoTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titles = context.getResources().getStringArray(R.array.vod_detail);
        setLeftTabTitle(titles[0]);
        setRightTabTitle(titles[1]);
    }

    public void setHasNews(int count) {
        // E.g. count 3 appends " 3"; a zero or negative count restores the plain title.
        setRightTabTitle(count > 0 ? titles[1] + " " + count : titles[1]);
    }

    public interface TabSelectListener extends OnTabSelectListener {
    }
}
