/*
 * Shows the paged list of orders awaiting shipment from its own server query, with the same page
 * flow as the other order tabs: loadData builds the adapter and hooks and calls loadOrders, and
 * parseOrderList appends rows and advances the page. This class binds its own view in onCreateView
 * and sets viewReady there; loadData also needs the base class visible flag. It registers for no
 * events, so no broadcast clears or edits its rows. onCreate copies two optional string arguments.
 */
package com.syrovel.jjy.fragment.me.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.entity.OrderList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.okhttp.HttpManager;

public class PageFragment_Order_NoSend extends BaseVPFragment {

    private String firstArg;
    private String secondArg;

    OrderListAdapter adapter;

    EasyRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private OrderList orderList;
    /**
     * Page to request next, 1 after each loadData; it rises only after a page of rows is added, so
     * page 1 then page 2.
     */
    int page;
    private boolean viewReady;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    protected void loadData() {
        // viewReady comes from onCreateView here, with no event registration involved.
        if (viewReady && visible) {
            page = 1;
            adapter = new OrderListAdapter(getActivity(), "PageFragment_Order_NoSend");
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(DensityUtils.dp2px(getActivity(),6)).color(Color.parseColor("#eeeeee")).build());

            recyclerView.setAdapterWithProgress(adapter);
            // stopMore in parseOrderList switches from this footer to the no-more footer.
            adapter.setMore(2130903293, new LoadMoreNoSendListener(this));
            adapter.setNoMore(2130903294);

            //添加刷新监听
            recyclerView.setRefreshListener(new RefreshNoSendListener(this));
            loadOrders();
        }
    }

    //获取订单列表
    final void loadOrders() {

        // Reads the user id from the app-wide user bean, which must be set before this runs.
        RequestBody formBody = new FormEncodingBuilder()
                .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                .add("page", "" + page)
                .build();
        LogUtils.d("count " + page);
        Request request = new Request.Builder()
                .url("http://203.0.113.1:8080/shop_pc/orderInfo_queryAllGoodsByStockup.action")
                .post(formBody)
                .tag(this)
                .build();
        // Static flag shared by every HttpManager call, so it is set immediately before this
        // execute.
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new NoSendCallback(this));
    }

    /**
     * On a JSON syntax error it shows a toast and keeps page, so the next load repeats the same
     * page. A null result or null orderForms shows the empty view on page 1 or stops load-more
     * later. Otherwise rows are appended and page goes up by one.
     */
    void parseOrderList(String resp) {
        Gson gson = new Gson();
        orderList = null;
        try {
            orderList = gson.fromJson(resp, OrderList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }
        if (orderList == null || orderList.orderForms == null) {
            if (page == 1) {
                recyclerView.showEmpty();
            } else {
                adapter.stopMore();
            }
            return;
        }

        for (int a = 0; a < orderList.orderForms.size(); a++) {
            orderList.orderForms.get(a).getGoodsCount();
        }

        adapter.addAll(orderList.orderForms);
        page++;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated, the recycler bound and viewReady set before returning, but
        // loadData is not called here, so the first load waits for loadData to be invoked.
        View view = inflater.inflate(2130903177, container, false);
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recycler);
        viewReady = true;
        return view;
    }
}
