// Replacement for the SpringView library's footer base class (com.liaoinstan.springview).
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFooter {
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    public void onLimitDes(View rootView, boolean beyond) {
    }

    public void onStartAnim() {
    }

    public void onFinishAnim() {
    }
}
