/*
 * Base fragment that takes the shared application object on create and, on destroy, cancels HTTP
 * requests tagged with this fragment so their callbacks do not reach it.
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

public class BaseFragment extends Fragment {

	public MyApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is non-null here because a fragment is attached to its activity before
		// onCreate runs.
		app = (MyApplication)getActivity().getApplication();
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		HttpManager.getInstance().client.cancel(this);
		LogUtils.d("取消请求");
		
	}
	
}
