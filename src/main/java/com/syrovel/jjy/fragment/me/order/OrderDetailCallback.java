/*
 * Fills OrderDetailActivity from the order-detail reply. The same JSON text is parsed twice: Gson
 * maps it onto OrderList, and a JSONObject supplies the top-level "sum" and "sum_price", which are
 * stored on the first order. The goods list is either the order's goodslist or, when that is null,
 * a single Goods copied from the order's own fields. The pay and shipping states then pick the
 * primary button's text and style. After that, the reply fills the text views and the address, and
 * starts a logistics query when tracking data is present.
 */
package com.syrovel.jjy.fragment.me.order;

import android.text.TextUtils;
import android.view.View;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.OrderList;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DateUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback implements RequestCallback {
    private final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, IOException e) {
        MessageDialog.dismissCurrent();
    }

    @Override
    public void onSuccess(String result) {
        MessageDialog.dismissCurrent();
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The field is cleared before mapping, so a reply that Gson maps to null leaves no
            // earlier order behind and leads to the failure toast.
            activity.orderList = null;
            activity.orderList = gson.fromJson(result, OrderList.class);
            if (activity.orderList != null) {
                // The reply must hold at least one entry in orderForms. Only the first entry is
                // shown.
                activity.order = activity.orderList.orderForms.get(0);
                // getInt and getDouble throw JSONException when the key is missing. That jumps to
                // the catch and skips the rest of the screen setup.
                activity.order.sum = jsonObject.getInt("sum");

                //商品总价
                activity.order.sum_price = jsonObject.getDouble("sum_price");
                // A fresh list is made for each reply. In the goodslist branch it is replaced by
                // the order's own list rather than filled.
                activity.goods = new ArrayList<Goods>();
                if (activity.order.goodslist == null) {//无商品列表时由订单字段构造单件商品
                    Goods goods = new Goods();
                    goods.goods_price = activity.order.goods_price;
                    goods.goods_id = activity.order.goods_id;
                    goods.goods_img = activity.order.goods_img;
                    goods.goods_name = activity.order.goods_name;
                    goods.goods_number = activity.order.goods_number;
                    goods.goods_sn = activity.order.goods_sn;
                    goods.start = activity.order.start;
                    goods.returnstatus = activity.order.returnstatus;
                    goods.deliverystatus = activity.order.deliverystatus;
                    goods.receivingstate = activity.order.receivingstate;
                    goods.paystatus = activity.order.paystatus;
                    goods.rec_id = activity.order.rec_id;
                    goods.code = activity.order.code;
                    activity.goods.add(goods);
                } else {
                    activity.goods = activity.order.goodslist;
                }
                // pay_status 4 wins over shipping_status: such an order shows the pending-payment
                // label on the shap_round_solid_red background whatever its shipping state.
                if (activity.order.pay_status == 4) {
                    activity.primaryButton.setText(OrderViewHolder.STATUS_PENDING_PAYMENT);
                    activity.primaryButton.setBackgroundResource(R.drawable.shap_round_solid_red);

                } else {
                    // shipping_status 0 shows the remind-delivery label with no background. Status
                    // 1 offers receipt confirmation and shows tracking. Status 2 marks the order
                    // completed, shows the second button and shows tracking. Any other value
                    // leaves the button untouched.
                    switch (activity.order.shipping_status) {
                        case 0:
                            activity.primaryButton.setText(OrderViewHolder.STATUS_REMIND_DELIVERY);
                            activity.primaryButton.setBackground(null);
                            break;
                        case 1:
                            activity.primaryButton.setText(OrderViewHolder.STATUS_CONFIRM_RECEIPT);
                            activity.primaryButton.setBackgroundResource(R.drawable.shap_round_solid_red);
                            activity.showTrackingLayout();
                            break;
                        case 2:
                            activity.primaryButton.setText(OrderViewHolder.STATUS_COMPLETED);
                            activity.nameView.setText(OrderViewHolder.STATUS_COMPLETED);
                            activity.primaryButton.setBackground(null);
                            activity.secondaryButton.setVisibility(View.VISIBLE);
                            activity.showTrackingLayout();
                            break;
                    }

                }
                // The adapter receives pay_status and order_id along with the goods, so a new one
                // is built and set for each reply.
                activity.adapter = new GoodsListAdapter(activity.goods, activity, activity.order.pay_status, activity.order.order_id);
                activity.goodsListView.setAdapter(activity.adapter);
                activity.scrollView.smoothScrollTo(0, 20);


                //总件数
                activity.consigneeView.setText(String.format(activity.getResources().getString(R.string.total_item), activity.order.sum + ""));
                activity.payTimeView.setText(String.format(activity.getResources().getString(R.string.total), activity.order.sum_price + ""));
                activity.createTimeView.setText(activity.order.order_sn);
                activity.amountView.setText(activity.order.pay_name);
                activity.shipAddressView.setText(DateUtils.formatDate(activity.order.add_time));
                activity.statusView.setText(activity.order.consignee); //收货人
                activity.totalView.setText(activity.order.mobile); //收货人电话

                //寄送至
                CityData.loadCityData(activity);
                activity.order.province_name = CityData.getProvinceName(activity.order.province);
                activity.order.city_name = CityData.findCityName(activity.order.province, activity.order.city);
                activity.order.district_name = CityData.findDistrictName(activity.order.city, activity.order.district);
                activity.freightView.setText(activity.order.province_name + activity.order.city_name + activity.order.district_name + activity.order.address);

                //支付运费
                activity.couponView.setText(String.format(activity.getResources().getString(R.string.price_value),
                        activity.order.shipping_fee));

                //物流信息
                if (!TextUtils.isEmpty(activity.order.shipping_name) && !TextUtils.isEmpty(activity.order.invoice_no)) {
                    // Tracking is filled in and queried only when both the carrier name and the
                    // invoice number are non-empty. orderSnView gets the carrier and remarkView
                    // gets the number.
                    activity.orderSnView.setText(activity.order.shipping_name);
                    activity.remarkView.setText(activity.order.invoice_no);
                    // Note the argument order: queryLogistics takes the invoice number first, then
                    // the carrier name.
                    activity.queryLogistics(activity.order.invoice_no, activity.order.shipping_name);
                }

            } else {
                // Reached only when Gson maps the whole reply to null.
                ToastUtils.show("请求失败，稍后再试");
            }
        } catch (JSONException e) {
            // A parse error or a missing sum or sum_price ends here with only a stack trace. The
            // message dialog has already been dismissed by then.
            e.printStackTrace();
        }

    }
}
