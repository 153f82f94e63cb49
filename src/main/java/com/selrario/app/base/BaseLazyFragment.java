/*
 * Tracks when a pager fragment becomes visible to the user and when it should load data.
 * setUserVisibleHint and onActivityCreated both call lazyLoad, which only marks its first call and
 * calls loadData on each later call. The first visible hint calls lazyLoad, and later visible
 * hints call onVisible. Hidden hints after the first call onInvisible, and onResume (after the
 * first) and onPause report visibility only while the hint is set. onViewCreated records screen
 * metrics, and onDetach clears the support Fragment's child fragment manager by reflection.
 */
package com.selrario.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public abstract class BaseLazyFragment extends Fragment {
	
	/* ##### properties ##### */
	
	/**
	 * 辅助变量,记录当前视图可见状态是否为用户不可见状态
	 */
	private boolean isFirstInvisible = true;
	
	/**
	 * 辅助变量,记录当前视图可见状态是否为用户可见的初始状态
	 */
	private boolean isFirstVisible = true;
	
	private boolean isFirstResume = true;
	
	/**
	 * 定义抽象方法
	 */
	protected abstract int getLayoutId();
	protected abstract void initViews();
	protected abstract void loadData();
	protected abstract void onVisible();
	protected abstract void onInvisible();
	
	/**
	 * 获取屏幕宽度
	 */
	protected int screenWidth = 0;
	
	/**
	 * 获取屏幕高度
	 */
	protected int screenHeight = 0;
	
	/**
	 * 获取屏幕密度
	 */
	protected float screenDensity = 0;

    protected Context context = null;
	

	/* ##### methods ##### */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (getLayoutId() != 0) {
			// The layout is inflated without a parent, so its root element's layout_ attributes
			// get no container to apply to.
			return inflater.inflate(getLayoutId() , null);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// These are the default display's density and pixel size, available to subclasses after
		// the view is created.
		screenDensity = metrics.density;
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// For example, if the first visible hint arrives before this point, that call only marks
		// and this call loads. A fragment that never gets a hint loads nothing on its first
		// activity creation, but does load on any later one.
		lazyLoad();
	}
	
	/**
	 * The first call sets hasLazyLoaded and returns; each later call, from either caller, runs
	 * loadData again.
	 */
	protected synchronized void lazyLoad() {
		if (hasLazyLoaded) {
			loadData();
		} else {
			hasLazyLoaded = true;
		}
	}
	
	/**
	 * 首次调用lazyLoad只做标记,之后的调用才加载数据
	 */
	private boolean hasLazyLoaded;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		
		try {
			// This is the support Fragment's private field name; if it is absent, the lookup fails
			// and detach throws a RuntimeException.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume is skipped, so onVisible is not reported at initial creation, where the
		// first-visible hint goes to lazyLoad instead.
		if(isFirstResume){
			isFirstResume = false;
			return;
		}
		if(getUserVisibleHint()){
			onVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onInvisible is reported on pause only for the page whose hint marks it as visible to the
		// user.
		if(getUserVisibleHint()){
			onInvisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){

			if(isFirstVisible){
				isFirstVisible = false;
				lazyLoad();
			}else{
				onVisible();
			}
		}else{
			if(isFirstInvisible){
				isFirstInvisible = false;
				// The first hidden hint reaches only the empty method below, so onInvisible fires
				// from the second hidden hint on.
				onFirstInvisible();
			}else{
				onInvisible();
			}
		}
	}
	
	private void onFirstInvisible(){
		
	}

	/**
	 * 统一处理FragmentManager
	 */
	protected FragmentManager obtainSupportFragmentManager(){
		return getActivity().getSupportFragmentManager();
	}


}
