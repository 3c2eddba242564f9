package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.okhttp.HttpManager;

class QuantityClickListener
        implements OnChildClickListener {
    final MyShopActivity activity;

    QuantityClickListener(MyShopActivity paramMyShopActivity) {
        this.activity = paramMyShopActivity;
    }

    @Override
    public void onChildClick(View paramView, int paramInt) {
        paramView.setClickable(false);
        if (paramView.getId() == R.id.minus_image_view) {
            if (this.activity.goodsItems.get(paramInt).goods_number <= 1) {
                paramView.setClickable(true);
                ToastUtils.show("真的不能再减下去了");
            } else {
                RequestBody localRequestBody = new FormEncodingBuilder()
                        .add("rec_id", this.activity.goodsItems.get(paramInt).rec_id + "")
                        .add("goods_id", this.activity.goodsItems.get(paramInt).goods_id + "")
                        .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                        .add("goods_number", this.activity.goodsItems.get(paramInt).goods_number + "").build();
                HttpManager.enqueueSafely(
                        new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setReductionNum.action").post(localRequestBody).build(),
                        new ReduceCallback(this, paramView, paramInt));
            }
        } else if (paramView.getId() == R.id.plus_image_view) {
            RequestBody localRequestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(paramInt).rec_id + "")
                    .add("goods_id", this.activity.goodsItems.get(paramInt).goods_id + "")
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                    .add("goods_number", this.activity.goodsItems.get(paramInt).goods_number + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setNum.action").post(localRequestBody).build(),
                    new IncreaseCallback(this, paramView, paramInt));
        } else if (paramView.getId() == R.id.delete_image_view) {
            RequestBody localRequestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(paramInt).rec_id + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_delShopping.action").post(localRequestBody).build(),
                    new DeleteCallback(this, paramView, paramInt));
        } else if (paramView.getId() == R.id.select_image_view) {
            RequestBody localRequestBody = new FormEncodingBuilder()
                    .add("rec_id", this.activity.goodsItems.get(paramInt).rec_id + "")
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id() + "")
                    .build();
            HttpManager.enqueueSafely(
                    new Request.Builder().url("http://203.0.113.10:8080/shop_pc/getOrderNumber_setStart.action").post(localRequestBody).build(),
                    new CheckCallback(this, paramView, paramInt));
        }
    }
}
