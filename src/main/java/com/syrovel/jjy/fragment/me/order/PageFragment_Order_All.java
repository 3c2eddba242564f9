/*
 * Paged list of every order for the current user. register runs once the view is bound: it
 * subscribes to EventBus, configures the recycler view and requests page 1. AllOrdersCallback
 * passes each response to parseOrders. On success, parseOrders appends the orders and advances
 * pageIndex; on a missing page it shows the empty state or stops the load-more footer. Comment,
 * status and payment events clear the list and start again from page 1, and a cancellation removes
 * one row locally.
 */
package com.syrovel.jjy.fragment.me.order;

import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.entity.OrderList;
import com.syrovel.jjy.eventbus.obj.CommentEvent;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.OrderCancelledEvent;
import com.syrovel.jjy.eventbus.obj.OrderStatusEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;

public class PageFragment_Order_All extends BaseFragment {
    /**
     * Set in register; this class never reads it.
     */
    private boolean initialized;

    EasyRecyclerView recyclerView;
    /**
     * One-based number of the next page to request. It advances only when a response parses with a
     * non-null orderForms.
     */
    int pageIndex;
    private OrderList orderList;

    OrderListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The user id comes from userBean and the page from pageIndex. The static
     * HttpManager.showDialog is cleared, which suppresses the dialog for this request and stays
     * cleared for any later one.
     */
    final void loadOrders() {
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                .add("page", "" + pageIndex).build();
        HttpManager.showDialog = false;
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/mall_pc/orderInfo_queryByOrderInfo.action")
                .post(body).tag(this).build();
        HttpManager.execute(getActivity(), request, new AllOrdersCallback(this));
    }

    /**
     * Resets to page 1 and builds the adapter with the "PageFragment_Order_All" tag, a 6dp light
     * divider, load-more and no-more footers, and a refresh listener. It then fetches the first
     * page.
     */
    protected void setupViews() {
        pageIndex = 1;
        adapter = new OrderListAdapter(getActivity(),"PageFragment_Order_All");
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .size(DensityUtils.dpToPx(getActivity(), 6f)).color(Color.parseColor("#eeeeee")).build());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, new LoadMoreAllListener(this));
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(new RefreshAllListener(this));
        loadOrders();
    }

    /**
     * Malformed JSON shows a toast and returns with pageIndex and footers unchanged. If orderForms
     * is null, page 1 shows the empty view and later pages stop load-more. A non-null but empty
     * list is still appended and still advances the page. For example, after two good pages
     * pageIndex is 3, and a third response without orderForms calls stopMore.
     */
    void parseOrders(String json) {
        Gson gson = new Gson();
        orderList = null;
        try {
            orderList = gson.fromJson(json, OrderList.class);
        } catch ( JsonSyntaxException ex ){
            ex.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }
        if (orderList != null && orderList.orderForms != null) {
            for (int i = 0; i < orderList.orderForms.size(); i++){
                // Called on each order before it is added; the return value is not used here.
                orderList.orderForms.get(i).getGoodsCount();
            }
            adapter.addAll(orderList.orderForms);
            pageIndex++;
        } else {
            if (pageIndex == 1) {
                recyclerView.showEmpty();//显示空
            } else {
                adapter.stopMore();
            }
        }
    }

    /**
     * Marks the fragment initialized, subscribes to EventBus and only then builds the list. Events
     * can therefore reach a subscriber whose adapter is being set up in the same call.
     */
    void register() {
        initialized = true;
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscription in register. Each new view registers again, so unregistering
        // here avoids a double subscription.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the rows and resets to page 1 before loading, so the refreshed list does not repeat
     * earlier pages.
     */
    public void onEventMainThread(CommentEvent commentEvent){
        LogUtils.d("评价之后");
        pageIndex = 1;
        adapter.clear();
        loadOrders();
    }

    public void onEventMainThread(OrderStatusEvent orderStatusEvent){
        pageIndex = 1;
        adapter.clear();
        loadOrders();
    }

    /**
     * Removes the cancelled order by id without a request, then redraws the whole list.
     */
    public void onEventMainThread(OrderCancelledEvent event){
        adapter.removeOrder(event.orderId);
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CurrentUrlHolder currentUrlHolder){
        // Any non-empty currentUrl triggers a reload, whatever tag it holds.
        if(!TextUtils.isEmpty(CurrentUrlHolder.currentUrl)){
            LogUtils.d("付款之后");
            pageIndex = 1;
            adapter.clear();
            loadOrders();
        }
    }
}
