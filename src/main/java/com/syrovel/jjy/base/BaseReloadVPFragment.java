/*
 * Base for ViewPager pages. setUserVisibleHint drives onVisible and onInvisible, and onVisible
 * calls the subclass's loadData, so every change to visible reloads. onCreate stores the
 * application for subclasses, and onDestroy cancels the HTTP client's requests tagged with this
 * fragment.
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

/**
 * ViewPager page that calls loadData every time it becomes visible. loaded starts true and is not
 * read in this class.
 */
public abstract class BaseReloadVPFragment extends Fragment {

	/**
	 * Set in onCreate and null before then.
	 */
	public MyApplication app;
	/**
	 * Mirrors the last user-visible hint for subclasses to read.
	 */
	protected boolean visible;
	public boolean loaded = true;

	protected void onVisible() {
		loadData();
	}

	protected abstract void loadData();

	protected void onInvisible() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is dereferenced, so the fragment has to be attached here.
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
		// Cancels the client's requests whose tag is this fragment.
		HttpManager.getInstance().client.cancel(this);
		LogUtils.d("取消请求");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each hint change runs onVisible or onInvisible, so a page shown again reloads.
		if (getUserVisibleHint()) {
			visible = true;
			onVisible();
		} else {
			visible = false;
			// A false hint runs onInvisible, which does nothing unless a subclass overrides it.
			onInvisible();
		}
	}

}
