/*
 * Search screen. The submit button checks the typed keyword and opens SearchResultActivity with
 * it, while a text watcher, an item click listener and a results adapter are attached to the input
 * and the list. searchGoods posts a goods name query and hands the reply to
 * SearchResponseCallback; results is the list handed to the adapter.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.SearchBeanList;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity
        implements OnClickListener {

    List<SearchBeanList.EcsGoodsEntity> results;
    SearchResultAdapter resultAdapter;
    EditText searchInput;
    int lengthAfter;
    int lengthBefore;


    private ListView resultList;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private RelativeLayout submitLayout;
    private LinearLayout searchLayout;
    private RelativeLayout backLayout;
    private ImageView searchIcon;

    /**
     * Needs every view field bound first, which onCreate does just before calling it.
     */
    private void initViews() {
        backLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        results = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(this, results);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new SearchItemClickListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Posts the text as goods_name. Both static flags are set before execute and are not reset
     * here, so they stay set for later requests made elsewhere in the app.
     */
    final void searchGoods(String content) {
        String url = "http://203.0.113.10:8080/shop_pc/logo_checkByGoodName.action";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("goods_name", content);
        Request request = new Request.Builder().post(builder.build()).url(url).tag(this).build();

        Constants.loginRequired = false;
        HttpManager.showDialog = false;
        HttpManager.execute(this, request, new SearchResponseCallback(this));
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                goBack();
                break;
            case R.id.submit_layout:
                // Input is trimmed first, so text of only spaces counts as empty: a toast asks for
                // a keyword and no screen opens.
                String content = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入关键字");
                    break;
                }
                Intent intent = new Intent(this, SearchResultActivity.class);
                // The trimmed text is passed under the extra name key.
                intent.putExtra("key", content);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        resultList = (ListView) findViewById(R.id.result_list);
        emptyLayout = (RelativeLayout) findViewById(R.id.clear_layout);
        emptyText = (TextView) findViewById(R.id.empty_name);
        submitLayout = (RelativeLayout) findViewById(R.id.submit_layout);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        searchInput = (EditText) findViewById(R.id.search_view);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        searchIcon = (ImageView) findViewById(R.id.search_icon);

        // Hides the inherited top navigation, since this screen has its own back and submit
        // controls.
        topNavigation.setGone();
        setVisibilityEnabled(false);
        initViews();
    }
}
