/*
 * Reuses SpringHeader unchanged, passing the pull-up, release and loading texts to its protected
 * constructor.
 */
package com.selrario.app.view;

import android.content.Context;

/**
 * Load-more footer: a hint that follows the drag, and a spinner while loading.
 */
public class SpringFooter extends SpringHeader {

    public SpringFooter(Context context) {
        super(context, "上拉加载更多", "松开加载", "正在加载...");
    }
}
