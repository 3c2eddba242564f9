/*
 * Shows the subcategories of one category in a three-column grid. onCreateView binds the list,
 * reads the category id from the arguments and marks the fragment ready. loadData runs only when
 * both that flag and the inherited visible flag are set; it builds a fresh empty list, adapter and
 * grid manager, then posts the category id to the server with CategoryCallback handling the reply.
 * Item clicks go to CategoryClickListener.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseReloadVPFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Main_Type;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class FragmentTypeList extends BaseReloadVPFragment {
    private String categoryId; //分类ID
    List<Main_Type.CategoriesEntity> categories;
    CategoryAdapter adapter;
    private boolean isReady;
    private GridLayoutManager gridLayoutManager;

    private String argParam1;
    private String argParam2;
    private OnFragmentInteractionListener listener;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_type_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LogUtils.d("onCreateView");
        // Arguments must be present here; FragmentMain1 and FragmentMain2 set the id under
        // Constants.catIdKey for every category page.
        categoryId = getArguments().getString(Constants.catIdKey);
        // Set only after recyclerView is bound, so a loadData call arriving earlier returns
        // without touching it.
        isReady = true;
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        // Both conditions are needed: isReady means the views exist, and visible, kept by the base
        // class, means the page is showing; each call that passes rebuilds the list and sends a
        // new request.
        if (!isReady || !visible) {
            return;
        }
        LogUtils.d("  "+categoryId);
        categories = new ArrayList<>();
        int width = ((MyApplication) getActivity().getApplication()).screenWidth;
        // Splits the screen width, less 2 dp, into three columns and takes 5 dp off each side; at
        // 1080 px wide with 1 dp = 3 px that is (1080 - 6) / 3 = 358, minus 30, giving 328 px.
        int itemWidth = ((width - DensityUtils.dpToPx(getActivity(), 2)) / 3) - DensityUtils.dpToPx(getActivity(), 5) * 2;
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new CategoryAdapter(categories, getActivity(), itemWidth);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Sent after the adapter is attached, so the grid starts out empty.
        requestCategories(categoryId);

        adapter.setItemClickCallback(new CategoryClickListener(FragmentTypeList.this));
    }

    //请求商品分类数据
    private void requestCategories(String categoryId) {
        // The id is sent as a form field under the same Constants.catIdKey key it arrived under.
        RequestBody requestBody = new FormEncodingBuilder().add(Constants.catIdKey, categoryId).build();
        Request request = new Request.Builder().post(requestBody)
                .url("http://203.0.113.10:8080/shop_pc/logo_checkCategoryById.action").tag(this).build();
        // Shared static flag, cleared before each request from here.
        Constants.loginRequired = false;
        HttpManager.execute(getActivity(), request, new  CategoryCallback(FragmentTypeList.this));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(  "onDestroy");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
