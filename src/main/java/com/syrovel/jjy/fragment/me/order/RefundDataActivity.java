/*
 * Shows a paged, pull-to-refresh list of the user's orders for the refund section. onCreate finds
 * the recycler view, and initViews sets up the adapter, divider, load-more footer and refresh
 * listener before requesting page 1. Each request posts user_id and page. RefundDataCallback
 * passes the reply to onOrdersLoaded, which appends the orders and moves the page forward.
 */
package com.syrovel.jjy.fragment.me.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.OrderList;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@LayoutConfig(gravity = 2131099948)
public class RefundDataActivity extends BaseActivity {

    private EasyRecyclerView recyclerView;

    OrderListAdapter adapter;
    /**
     * The next page to request; it starts at 1 and advances only after a page with orders has been
     * added.
     */
    int page;
    private LinearLayoutManager layoutManager;
    private OrderList orderList;

    private void initViews() {
        page = 1;

        adapter = new OrderListAdapter(this, "PageFragment_Order_Refund");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(DensityUtils.dp2px(this, 6.0F))
                .color(Color.parseColor("#eeeeee"))
                .build());

        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.cell_more, new LoadMoreRefundDataListener(this));

        // The no-more footer uses cell_error; onOrdersLoaded calls stopMore when a later page
        // returns no orders.
        adapter.setNoMore(R.layout.cell_error);
        recyclerView.setRefreshListener(new RefreshRefundDataListener(this));
        // The first page is requested only after all listeners are in place.
        loadOrders();
    }

    @Override
    public void onRetry() {
        loadOrders();
    }


    final void loadOrders() {
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                .add("page", page + "")
                .build();
        Request request = new Request
                .Builder()
                .url("http://203.0.113.10:8080/shop_pc/orderInfo_queryByOrderInfo.action")
                .post(body)
                .tag(this)
                .build();
        // 不显示加载框
        HttpManager.showDialog = false;
        // Every load, including retries and load-more, sets the static flag again before it runs.
        HttpManager.execute(this, request, new RefundDataCallback(this));
    }

    void onOrdersLoaded(String data) {
        Gson gson = new Gson();
        // The field is cleared first so that a parse failure does not leave the previous page's
        // data in it.
        orderList = null;
        try {
            orderList = gson.fromJson(data, OrderList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }

        // A reply without an order list counts as no data: on page 1 the empty view is shown, and
        // on later pages load-more stops.
        if (orderList != null && orderList.orderForms != null) {
            for (int i = 0; i < orderList.orderForms.size(); i++) {
                orderList.orderForms.get(i).getGoodsCount();
            }
            adapter.addAll(orderList.orderForms);
            // For example, after the first successful load, page goes from 1 to 2, so the next
            // load-more asks for page 2.
            page += 1;
        } else if (page == 1) {
            recyclerView.showEmpty();
        } else {
            adapter.stopMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_refresh);
        recyclerView = (EasyRecyclerView) findViewById(2131558757);
        initViews();
    }
}
