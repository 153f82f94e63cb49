// Replacement for the SpringView library's base class of its header and footer views (com.liaoinstan.springview).
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    public void onLimitDes(View rootView, boolean beyond) {
    }

    public void onStartAnim() {
    }

    public void onFinishAnim() {
    }
}
