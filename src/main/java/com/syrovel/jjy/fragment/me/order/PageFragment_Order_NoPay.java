/*
 * Shows one paged list of the user's orders from a server order query, growing the list by one
 * page per successful response. loadData builds the adapter, divider, load-more footer and refresh
 * hook, then calls loadOrders, which posts the user id and current page. parseOrderList turns a
 * response body into rows and advances page only when rows were added. The subclass binds the view
 * and calls onViewPrepared, which marks the view ready, registers for EventBus and tries loadData;
 * loadData also needs the base class visible flag. Cancel and refresh events then edit or reload
 * the same adapter.
 */
package com.syrovel.jjy.fragment.me.order;

import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.syrovel.jjy.base.BaseVPFragment;
import com.syrovel.jjy.entity.OrderList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.OrderCancelledEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

//待付款
public class PageFragment_Order_NoPay extends BaseVPFragment {
    /**
     * Rebuilt on every loadData pass and null before the first one, which is why the cancel
     * handler checks it.
     */
    OrderListAdapter adapter;

    /**
     * Assigned by the subclass once the view exists; loadData touches it only after viewReady is
     * set.
     */
    EasyRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request, reset to 1 on load and reload. It moves forward only after a page of
     * rows is added: after page 1 loads it becomes 2, so load-more asks for page 2.
     */
    int page;
    private OrderList orderList;
    private boolean viewReady;

    @Override
    protected void loadData() {
        // Both gates must hold, a bound view and a shown page, so a hidden tab sends no request.
        if (viewReady && visible) {
            page = 1;
            adapter = new OrderListAdapter(getActivity(), "PageFragment_Order_NoPay");
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(
                    new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).size(DensityUtils.dp2px(getActivity(),6)).color(Color.parseColor("#eeeeee")).build());

            recyclerView.setAdapterWithProgress(adapter);
            // Pairs with setNoMore below: stopMore in parseOrderList switches the footer from the
            // load-more view to the no-more view.
            adapter.setMore(2130903293, new LoadMoreNoPayListener(this));
            adapter.setNoMore(2130903294);

            //添加刷新监听
            recyclerView.setRefreshListener(new RefreshNoPayListener(this));

            loadOrders();

        }
    }

    //获取订单列表
    final void loadOrders() {

        // user_id is read from the app-wide user bean, so that bean must be set before any load
        // runs.
        RequestBody formBody = new FormEncodingBuilder()
                .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                .add("page", "" + page)
                .build();
        LogUtils.d("count " + page);
        // The fragment is used as the OkHttp tag, so its requests can be matched or cancelled as a
        // group.
        Request request = new Request.Builder()
                .url("http://203.0.113.1:8080/shop_pc/orderInfo_queryAllByPay.action")
                .post(formBody)
                .tag(this)
                .build();
        // showDialog is a static shared by every HttpManager call, so it is set right before each
        // execute rather than once.
        HttpManager.showDialog = false;
        HttpManager.execute(getActivity(), request, new NoPayCallback(this));
    }

    /**
     * On a JSON syntax error it shows a toast and leaves page unchanged, so the next load asks for
     * the same page. A null result or null orderForms ends paging: on page 1 the empty view shows,
     * and on later pages the load-more footer stops. Otherwise every row is appended and page goes
     * up by one.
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

    void onViewPrepared() {
        viewReady = true;
        // Registration pairs with the unregister in onDestroyView.
        de.greenrobot.event.EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view goes away keeps handlers from running against a destroyed
        // list.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    //net cancel order
    public void onEventMainThread(OrderCancelledEvent event) {
        // The event can arrive before any adapter exists. Removal is by order id; the event's
        // index is only logged.
        if (adapter == null) {
            return;
        }
        adapter.removeOrder(event.orderId);
        adapter.notifyDataSetChanged();
        LogUtils.d("ordercancle.index" + event.index);
    }

    // reload when a refresh is requested for this page
    public void onEventMainThread(CurrentUrlHolder event) {
        // Switches on the static currentUrl, not on anything in the event, and acts only when it
        // equals the name this fragment gives its adapter, so one broadcast reloads only the
        // matching tab.
        switch (CurrentUrlHolder.currentUrl) {
            case "PageFragment_Order_NoPay":
                // Page and rows are reset before the request, so the fresh first page is not
                // appended to stale rows.
                page=1;
                adapter.clear();
                loadOrders();
                break;
        }
    }
}
