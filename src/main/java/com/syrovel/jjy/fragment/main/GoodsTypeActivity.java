/*
 * Screen for goods categories. As soon as it is created it posts a request for the full
 * classification list and passes the reply to TypeListCallback. onRetry sends the same request
 * again, and tapping the search bar opens SearchActivity.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.TypeList;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;

import java.util.List;

@LayoutConfig(statusBarView = 2131099871)
public class GoodsTypeActivity extends BaseActivity
        implements OnClickListener {

    private LinearLayout searchLayout;
    private LinearLayout contentLayout;


    GridView gridView;
    ListView listView;

    TypeList typeList;
    List<TypeList.ListEntity.List1Entity> typeItems;
    TypeListAdapter listAdapter;
    GoodsCategoryAdapter gridAdapter;
    int selectedIndex;

    private void requestTypeList() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The form carries a single pair whose name and value are both empty strings.
        builder.add("", "");
        Request request = new Request.Builder().post(builder.build()).url("http://203.0.113.10:8080/shop_pc/logo_queryAllClassify.action").tag(this).build();
        // The shared static flag is set before every call, so this request is issued with it
        // false.
        Constants.loginRequired = false;
        HttpManager.execute(this, request, new TypeListCallback(this));
    }

    @Override
    public void onRetry() {
        requestTypeList();
    }

    @Override
    public void onClick(View v) {
        // Only the search bar has this activity as its listener, and any other id does nothing.
        switch (v.getId()) {
            case R.id.search_layout:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);

        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        contentLayout = (LinearLayout) findViewById(R.id.container);
        gridView = (GridView) findViewById(R.id.grid_view);
        listView = (ListView) findViewById(R.id.list_view);
        searchLayout.setOnClickListener(this);
        listView.setVerticalScrollBarEnabled(false);
        // Starts loading on every creation, including when the activity is recreated after a
        // configuration change.
        requestTypeList();
    }
}
