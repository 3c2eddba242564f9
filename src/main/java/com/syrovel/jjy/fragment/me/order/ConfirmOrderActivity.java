/*
 * Shows the order summary passed in by the previous screen (address, goods, sum, freight, delivery
 * charge) and on submit posts the prepared order JSON to one of two settlement endpoints, chosen
 * by the checkbox. onDeliveryResponse parses a reply as a DeliveryBean and opens
 * DeliverySuccessActivity when retcode is "0". onOrderResponse stores the order number, id and sum
 * in PayManager and opens ChoosePayActionActivity. Either way this activity finishes after handing
 * off, and a progress dialog is shown while the request runs.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.alipay.PayManager;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.DeliveryBean;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(titleId = R.string.title_confirm_order)
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView consigneeText;
    private TextView mobileText;
    private TextView addressText;
    TextView sumText;
    private TextView freightText;
    private TextView orderAmountText;
    private Button submitButton;
    private ListView goodsList;
    private AddressBean address;
    private ArrayList<Goods> goods;
    /**
     * Order body received as the "json" extra and sent unchanged by both submit paths.
     */
    private String requestJson;
    /**
     * Filled from the settlement reply and forwarded to the payment screen.
     */
    private String orderSn;
    private String orderId;
    private double orderSum;
    String sum;
    private String freight;
    /**
     * Passed on to whichever screen comes next.
     */
    private String source;
    private CheckBox agreeCheckBox;
    private TextView deliveryMoneyText;
    TextView extraText;
    /**
     * The "delivery" and "deliverymoney" extras; delivery "1" draws the delivery charge in the key
     * colour.
     */
    String delivery;
    String deliveryMoney;

    private void submitDeliveryOrder() {
        // Posts the order body as JSON; the progress dialog is shown before the request so it
        // covers the whole call.
        RequestBody body = RequestBody.create(HttpManager.jsonType, requestJson);
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/mall_pc/settlement_getDelivery.action").post(body).build();
        MessageDialog.showDismissable(this, "结算中...");
        HttpManager.execute(this, request, new DeliveryOrderCallback(this));
    }

    final void onDeliveryResponse(String s) {
        try {
            // Any retcode other than "0" leaves this screen open; malformed JSON shows a
            // server-error toast instead.
            DeliveryBean deliveryBean = new Gson().fromJson(s, DeliveryBean.class);
            if ("0".equals(deliveryBean.getRetcode())) {
                Intent intent = new Intent(this, DeliverySuccessActivity.class);
                Bundle bundle = new Bundle();
                // The success screen reads these keys: list_goods, address, order_price and
                // ordermsg.
                bundle.putParcelableArrayList("list_goods", goods);
                bundle.putParcelable("address", address);
                bundle.putString("order_price", sum);
                bundle.putParcelable("ordermsg", deliveryBean);
                intent.putExtras(bundle);
                intent.putExtra("source", source);
                startActivity(intent);
                // finish removes this screen so going back does not return to a submitted order.
                finish();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("服务器异常");
        }
    }

    /**
     * This screen has no retry action.
     */
    @Override
    public void onRetry() {

    }

    void onOrderResponse(String s) {
        MessageDialog.dismissCurrent();
        LogUtils.d(s);
        // Stays empty if the body is not JSON or lacks retcode, which leads to the failure toast;
        // fields are read in order, so a failure after retcode keeps what was read before it.
        String retcode = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            retcode = jsonObject.getString("retcode");
            orderSn = jsonObject.getString("order_sn");
            orderId = jsonObject.getString("order_id");
            orderSum = jsonObject.getDouble("sum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(retcode)) {
            // PayManager's static fields carry the order to the payment flow, e.g. a sum of 59.5
            // becomes "59.5".
            PayManager.extraInfo1 = "" + orderSn;
            PayManager.extraInfo2 = "" + orderId;
            PayManager.extraInfo3 = "" + orderSum;
            PayManager.extraInfo4 = "OK";
            PayManager.extraInfo5 = orderId;
            Intent intent = new Intent(this, ChoosePayActionActivity.class);
            intent.putExtra("price", "" + orderSum);
            intent.putExtra("order_id", "" + orderId);
            intent.putExtra("order_sn", "" + orderSn);
            // freight is forwarded as received, not taken from the reply.
            intent.putExtra("freight", freight);
            intent.putExtra("source", source);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show("下单失败...");
        }
    }

    @Override
    public void onClick(View v) {
        // Ticked goes to the delivery settlement endpoint, unticked to the accounts endpoint.
        if (agreeCheckBox.isChecked()) {
            submitDeliveryOrder();
        } else {
            RequestBody body = RequestBody.create(HttpManager.jsonType, requestJson);
            Request request = new Request.Builder().url("http://203.0.113.10:8080/mall_pc/settlement_accounts.action")
                    .post(body).build();
            MessageDialog.showDismissable(this, "结算中...");
            HttpManager.execute(this, request, new OrderSubmitCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // All order data arrives as intent extras; address must be present, since its fields are
        // read below without a null check.
        address = getIntent().getParcelableExtra("add");
        goods = getIntent().getParcelableArrayListExtra("list_goods");
        sum = getIntent().getStringExtra("sum");
        freight = getIntent().getStringExtra("freight");
        String ordeamount = getIntent().getStringExtra("ordeamount");
        requestJson = getIntent().getStringExtra("json");
        source = getIntent().getStringExtra("source");
        delivery = getIntent().getStringExtra("delivery");
        deliveryMoney = getIntent().getStringExtra("deliverymoney");

        consigneeText = (TextView) findView(R.id.tv_address_consignee);
        mobileText = (TextView) findView(R.id.tv_address_mobile);
        addressText = (TextView) findView(R.id.tv_address_address);
        freightText = (TextView) findView(R.id.tv_confirm_order_postage);
        orderAmountText = (TextView) findView(R.id.tv_confirm_order_amount);
        sumText = (TextView) findView(R.id.tv_confirm_order_sum);
        submitButton = (Button) findView(R.id.btn_confirm_order_submit);
        goodsList = (ListView) findView(R.id.list_goods);
        extraText = (TextView) findView(R.id.tv_confirm_order_extra);
        deliveryMoneyText = (TextView) findView(R.id.tv_confirm_order_delivery_money);
        agreeCheckBox = (CheckBox) findView(R.id.agree_cb);

        consigneeText.setText(address.consignee);
        addressText.setText(address.province_name + address.city_name
                + address.district_name + address.address);
        mobileText.setText(address.mobile);
        // The same de_order_sum format string renders sum, order amount and freight.
        sumText.setText(String.format(getResources().getString(R.string.de_order_sum), sum));
        orderAmountText.setText(String.format(getResources().getString(R.string.de_order_sum), ordeamount));
        freightText.setText(String.format(getResources().getString(R.string.de_order_sum), freight));
        if ("1".equals(delivery)) {
            deliveryMoneyText.setTextColor(getResources().getColor(R.color.de_key_color));
        }
        // The delivery charge line is always filled; only its colour depends on delivery.
        deliveryMoneyText.setText(String.format(getResources().getString(R.string.de_confirm_order_delivery_money),deliveryMoney));
        LogUtils.d("delivery " + delivery);
        LogUtils.d("deliverymoney " + deliveryMoney);

        agreeCheckBox.setOnTouchListener(new CashOnDeliveryTouchListener(this));
        agreeCheckBox.setOnCheckedChangeListener(new ShippingFeeCheckListener(this));

        // Goods rows use item_confirm_goods, the same row layout as the delivery success screen.
        ConfirmOrderGoodsAdapter adapter = new ConfirmOrderGoodsAdapter(this, goods, this, R.layout.item_confirm_goods);
        goodsList.setAdapter(adapter);
        submitButton.setOnClickListener(this);
        LogUtils.d(requestJson);
    }
}
