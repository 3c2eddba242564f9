/*
 * Handles one page of the goods list for Fragment_GoodAll by reading "code" and "goods" from the
 * JSON response. A non-"0" code marks all pages loaded. A "0" code parses the goods with Gson,
 * appends them, recomputes the grid and list heights and reports the new height through
 * fragment.listener. A network error only hides the loading bar and shows the end-of-list footer
 * text. The fragment's resultCode, goodsJson, pageNumber and height fields are state that this
 * callback both reads and writes.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;

import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.ViewSizeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表页的回调函数
 */
class GoodsPageCallback implements RequestCallback {

    final Fragment_GoodAll fragment;

    GoodsPageCallback(Fragment_GoodAll fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, IOException e) {
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.footerText.setText("没有更多了...");

    }

    @Override
    public void onSuccess(String result) {

        // 拿回数据之后，更新当前Listview的数据
        Type type = new GoodsListTypeToken(this).getType();
        // Scrolling through the listener is switched off first, before any parsing, on both
        // branches.
        fragment.listener.setScrollEnabled(false);
        Gson gson = new Gson();
        List<MainDataBean.GoodsEntity> newData;
        try {
            JSONObject object = new JSONObject(result);
            // If the body is not JSON or has no code, resultCode keeps its previous value, and that
            // value decides the branch below.
            fragment.resultCode = object.getString("code");

            if ("0".equals(fragment.resultCode)) {
                // goodsJson is replaced only on a "0" code, so on any other code it keeps the
                // previous page's text.
                fragment.goodsJson = object.getString("goods");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 无数据
        if (!"0".equals(fragment.resultCode)) {
            // Any code other than "0" marks all pages loaded and takes listHeight from
            // listener.getTabIndex().
            fragment.allLoaded = true;
            // 更新ListView的高度参数
            fragment.listHeight = fragment.listener.getTabIndex();
            fragment.listener.onHeightChanged(fragment.listHeight);

            fragment.loadingBar.setVisibility(View.GONE);
            fragment.footerText.setText("没有更多了...");
            fragment.goodsAdapter.notifyDataSetChanged();
        } else {
            // 否则同样是更新一次Grid的高度参数（更新Listener的数据）
            fragment.pageNumber++;
            try {
                newData = gson.fromJson(fragment.goodsJson, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtils.show("数据异常");
                return;
            }
            // The page is added to goodsList here; the adapter shows it only after
            // notifyDataSetChanged below.
            fragment.goodsList.addAll(newData);

            // 计算当前的高度
            fragment.gridHeight = ViewSizeUtils.setGridViewHeight(fragment.goodsGrid, 2,
                    fragment.goodsGrid.getVerticalSpacing());
            // Computed for two grid columns. Example: gridHeight 1200, headerHeight 300 and
            // footerHeight 60 give 960.
            fragment.listHeight = fragment.gridHeight - fragment.headerHeight + fragment.footerHeight;
            fragment.listener.onHeightChanged(fragment.listHeight);
            fragment.goodsAdapter.notifyDataSetChanged();
            // The loading state and pendingRefresh are cleared only on this success path.
            fragment.setLoadingState(false);
            fragment.pendingRefresh = false;
        }
    }
}
