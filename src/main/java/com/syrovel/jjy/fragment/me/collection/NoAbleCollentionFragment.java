/*
 * Lists the user's collected goods that are no longer available and lets them be ticked and
 * deleted in one request. Creating the view starts the load, whose reply goes to
 * InvalidCollectionLoadCallback. deleteSelected sends the ticked rec ids, with
 * CollectionDeleteCallback handling the reply. Unlike the all-collections fragment, it checks
 * login before loading, has no cancel button or empty view, does not clear selections before a
 * load and does not subscribe to EventBus.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.entity.CollectionBean;
import com.syrovel.jjy.entity.CollectionJson;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoAbleCollentionFragment extends BaseFragment implements View.OnClickListener {
    private String paramOne;
    private String paramTwo;
    RecyclerView recyclerView;
    /**
     * Package-private, like recyclerView and listener, so classes in this package can assign it.
     */
    List<CollectionBean.EcsGoodsCollectsEntity> goodsList;
    public CollectionAdapter adapter;
    CollectionListener listener;
    public Button deleteButton;
    public Set<Integer> selectedIds = new HashSet<>();
    public List<CollectionBean.EcsGoodsCollectsEntity> selectedItems = new ArrayList<>();
    /**
     * Starts true; the activity reads it in switchFragment to hide the edit button for this tab.
     */
    public boolean isEmpty = true;

    public NoAbleCollentionFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle and are read back in onCreate.
     */
    public static NoAbleCollentionFragment newInstance(String param1, String param2) {
        NoAbleCollentionFragment fragment = new NoAbleCollentionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_unable, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list2);
        deleteButton = (Button) view.findViewById(R.id.button1);
        deleteButton.setOnClickListener(this);
        // The load runs on every view creation.
        loadCollections();
        return view;
    }

    private void loadCollections() {
        // Without a login the host activity is closed and no request is sent.
        if (!MyApplication.getInstance().ensureLoggedIn()) {
            getActivity().finish();
            return;
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("user_id", MyApplication.getInstance().userId);
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/milelio_pc/queryGoods_queryCollectByGoodsOut.action")
                .tag(this).post(body).build();
        HttpManager.execute(getActivity(),request,new InvalidCollectionLoadCallback(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlike the all-collections fragment, there is no EventBus subscription to end here.
        listener = null;
    }

    private void deleteSelected() {
        // With nothing ticked only a toast shows; no request is made.
        if (selectedIds == null || selectedIds.size() == 0) {
            ToastUtils.show("请至少选择要删除的宝贝");
            return;
        }
        CollectionJson selectedJson = new CollectionJson();
        // Rec ids go into the JSON list in HashSet iteration order, so ticked ids 5 and 9 may
        // serialise in either order.
        for (int id:selectedIds) {
            selectedJson.lists.add(id);
        }
        String jsonString = new Gson().toJson(selectedJson);
        LogUtils.d(jsonString);
        // This is the same JSON delete request as the all-collections fragment; only the reply
        // handler differs.
        RequestBody body = RequestBody.create(HttpManager.jsonType, jsonString);
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/milelio_pc/collect_delGoodCollectAll.action")
                .tag(this).post(body).build();
        HttpManager.execute(getActivity(),request,new CollectionDeleteCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement CollectionListener, or attach throws a ClassCastException.
            listener = (CollectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        // Only button1 is wired in this layout, so the switch has a single case.
        switch (v.getId()) {
            case R.id.button1:
                deleteSelected();
                break;
        }
    }
}
