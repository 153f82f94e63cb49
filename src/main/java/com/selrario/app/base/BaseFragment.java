/*
 * Fragment base that keeps its root view across view destruction. The first onCreateView inflates
 * and binds the layout, creates the HTTP client, preferences and image loader from the attached
 * context, fits the status bar view and calls initViews. Later calls reuse the cached view, detach
 * it from its old parent and, if onDestroyView has run since, rebind it and run initViews again.
 * The lazy-load hooks from the parent class are left empty here.
 */
package com.selrario.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.selrario.app.R;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.StatusBarUtils;

public abstract class BaseFragment extends BaseLazyFragment {


    private View rootView;
    private Unbinder unbinder;
    protected Context context2;
    protected HttpUtils apiClient;
    protected AppPreferences appHelper;
    protected ImageLoader2 loadingHelper;
    /** 视图销毁后再次创建时需重新绑定 */
    private boolean needsRebind = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context2 = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // 基类对象初始化
            apiClient = HttpUtils.getInstance(context2.getApplicationContext());
            appHelper = AppPreferences.getInstance();
            loadingHelper = new ImageLoader2(context2);

            onFirstInvisible();
            initViews();
        } else {
            // A view still attached to an earlier container cannot be added to a new one, so it is
            // removed first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // onDestroyView unbinds, which nulls the bound fields, so the cached view has to be
            // bound again before initViews uses them.
            if (needsRebind) {
                unbinder = ButterKnife.bind(this, rootView);
            }
            if (needsRebind) {
                initViews();
                needsRebind = false;
            }
        }

        return rootView;
    }
    private void onFirstInvisible() {
        View statusBar = this.rootView.findViewById(R.id.status_bar);
        StatusBarUtils.fitViewToStatusBar(getContext(), statusBar);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        needsRebind = true;
        // Glide's memory cache is cleared each time this fragment's view is destroyed.
        Glide.get(context2).clearMemory();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }
}
