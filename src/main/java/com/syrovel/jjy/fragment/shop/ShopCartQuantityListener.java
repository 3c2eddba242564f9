/*
 * Handles taps on the controls inside a cart row by POSTing a form and handing the reply to a
 * callback. The clicked view's id picks the action: minus reduces the quantity, plus increases it,
 * delete removes the row by rec_id, and select sends rec_id and user id. Every request reads the
 * row from shop.cartGoods at position and takes the user id from MyApplication's userBean. Results
 * arrive through the ShopCart*Callback classes on OkHttp threads.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.View;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.me.shopcart.OnChildClickListener;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

class ShopCartQuantityListener
  implements OnChildClickListener
{
  final FragmentShop shop;

  ShopCartQuantityListener(FragmentShop shop)
  {
    this.shop = shop;
  }

  @Override
  public void onChildClick(View view, int position) {
        // Disabled first so repeated taps do not send duplicate requests. The view is passed on to
        // the result handlers.
        view.setClickable(false);
        if (view.getId() == R.id.minus_image_view) {
            // Client-side floor: a count of 1 sends nothing and re-enables the button at once,
            // while a count of 2 sends a reduction request. The form carries the current count,
            // not the decremented one.
            if (this.shop.cartGoods.get(position).goods_number <= 1) {
                view.setClickable(true);
                ToastUtils.show ("真的不能再减下去了");//goods_number数量减少
            } else {
                RequestBody reduceBody = new FormEncodingBuilder().add("rec_id", "" + this.shop.cartGoods.get(position).rec_id).add("goods_id", "" + this.shop.cartGoods.get(position).goods_id).add("user_id", "" + MyApplication.getInstance().userBean.getUser_id()).add("goods_number", "" + this.shop.cartGoods.get(position).goods_number).build();
                Request reduceRequest = new Request.Builder().url("http://203.0.113.10:8080/mall_pc/getOrderNumber_setReductionNum.action").post(reduceBody).build();
                HttpManager.enqueueSafely(reduceRequest, new ShopCartReduceCallback(this, view, position));
            }
        } else if (view.getId() == R.id.plus_image_view) {//商品数量增加
            // Unlike minus, no upper limit is checked before sending.
            RequestBody body = new FormEncodingBuilder().add("rec_id", "" + this.shop.cartGoods.get(position).rec_id).add("goods_id", "" + this.shop.cartGoods.get(position).goods_id).add("user_id", "" + MyApplication.getInstance().userBean.getUser_id()).add("goods_number", "" + this.shop.cartGoods.get(position).goods_number).build();
            Request request = new Request.Builder().url("http://203.0.113.10:8080/mall_pc/getOrderNumber_setNum.action").post(body).build();
            HttpManager.enqueueSafely(request, new ShopCartAddCallback(this, view, position));
        } else if (view.getId() == R.id.delete_image_view) {//删除
            // Delete needs only the row's rec_id, with no user or goods id.
            RequestBody body = new FormEncodingBuilder().add("rec_id", "" + this.shop.cartGoods.get(position).rec_id).build();
            Request request = new Request.Builder().url("http://203.0.113.10:8080/mall_pc/getOrderNumber_delShopping.action").post(body).build();
            HttpManager.enqueueSafely(request, new ShopCartDeleteCallback(this, view, position));
        } else if (view.getId() == R.id.select_image_view) {//商品被选中
            RequestBody body = new FormEncodingBuilder().add("rec_id", "" + this.shop.cartGoods.get(position).rec_id).add("user_id", "" + MyApplication.getInstance().userBean.getUser_id()).build();
            Request request = new Request.Builder().url("http://203.0.113.10:8080/mall_pc/getOrderNumber_setStart.action").post(body).build();
            HttpManager.enqueueSafely(request, new ShopCartStartCallback(this, view, position));
        }
    }
}
