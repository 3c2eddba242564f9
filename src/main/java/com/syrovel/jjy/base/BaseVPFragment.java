/*
 * Base fragment for paged screens that runs loadData only the first time it is shown to the user,
 * and cancels HTTP requests tagged with it on destroy.
 */
package com.syrovel.jjy.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.syrovel.jjy.okhttp.HttpManager;

public abstract class BaseVPFragment extends Fragment {

	public MyApplication app;
	protected boolean visible;
	/**
	 * Public, so a caller can reset it to false to have loadData run again on the next visible
	 * hint.
	 */
	public boolean loaded;

	protected void onVisible() {
		loadData();
	}

	protected abstract void loadData();

	protected void onInvisible() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getActivity().getApplication();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.d("onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		HttpManager.getInstance().client.cancel(this);
		LogUtils.d("取消请求");

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Data is loaded only the first time the page becomes visible
		if (!loaded && getUserVisibleHint()) {
			visible = true;
			LogUtils.d("可见");
			onVisible();
			loaded = true;
		} else {
			visible = false;
			onInvisible();
		}
	}

}
