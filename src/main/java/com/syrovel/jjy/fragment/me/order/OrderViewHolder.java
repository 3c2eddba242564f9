/*
 * Binds one order to a row of the order list: date, item count, amount, a nested goods list and an
 * action button whose text follows the payment and shipping state. onClick reads the button's text
 * back to choose between opening payment, sending a ship reminder and asking to confirm receipt.
 * The cancel button opens a confirmation dialog backed by CancelOrderListener. Order data travels
 * on view tags under R.id.id_key, and tapping any goods item opens the order detail screen.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.alipay.PayManager;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.OrderBean;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DateUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.MyScrollVListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class OrderViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener {

    TextView date;
    TextView count;
    TextView amount;
    TextView actionButton;
    MyScrollVListView goodsList;
    TextView cancelButton;
    private OrderGoodsAdapter goodsAdapter;
    private Context context;
    /**
     * True only when shipping_status is 2; handed to OrderGoodsAdapter on each bind.
     */
    private boolean delivered;
    /**
     * Labels written to the action button by bindOrder; onClick compares the button text with
     * STATUS_REMIND_DELIVERY and with OrderListAdapter's status strings, so a label triggers an
     * action only when it equals the matching string.
     */
    public static String STATUS_PENDING_PAYMENT = "待付款";
    public static String STATUS_REMIND_DELIVERY = "提醒卖家发货";
    public static String STATUS_CONFIRM_RECEIPT = "确认收货";
    public static String STATUS_COMPLETED = "交易完成";

    /**
     * Supplied by whoever creates the holder, and copied into PayManager.extraInfo4 when payment
     * starts.
     */
    private String payTag;

    public OrderViewHolder(ViewGroup itemView, int layoutId, String tag) {
        super(itemView, layoutId);
        context = itemView.getContext();
        date = (TextView) $(R.id.date);
        count = (TextView) $(2131558580);
        amount = (TextView) $(R.id.amount);
        actionButton = (TextView) $(R.id.action_btn);
        goodsList = (MyScrollVListView) $(R.id.goods_list);
        cancelButton = (TextView) $(R.id.cancel_btn);
        // Pauses image loading while the goods list is scrolled or flung.
        goodsList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        this.payTag = tag;
    }

    /**
     * Shows a dismissable progress message, then posts order_id to the receipt endpoint with the
     * context as the request tag. The reply goes to a ConfirmReceiptCallback for this holder; the
     * context must be an Activity for the cast to succeed.
     */
    void confirmReceipt(String orderId) {
        RequestBody body = new FormEncodingBuilder()
                .add("order_id", orderId)
                .build();
        MessageDialog.showDismissable(context, "确认收货中");
        Request request = new Request.Builder()
                .url("https://203.0.113.10:8080/shop_pc/orderInfo_goodsReceipt.action")
                .post(body)
                .tag(context)
                .build();
        HttpManager.execute((Activity) context, request, new ConfirmReceiptCallback(this));
    }

    public void bindOrder(OrderBean orderBean) {
        super.setData(orderBean);
        LogUtils.d(context);
        date.setText(DateUtils.formatDate(orderBean.add_time));
        count.setText(String.format(context.getResources().getString(R.string.order_goodsCount), orderBean.goodsCount));
        amount.setText(String.format(context.getString(R.string.text_rmb), orderBean.order_amount));
        actionButton.setVisibility(View.VISIBLE);
        // A pay_status of 4 gets the pending-payment label and a visible cancel button; any other
        // pay status hides the cancel button and takes the label from shipping_status.
        if (orderBean.pay_status == 4) {
            actionButton.setText(STATUS_PENDING_PAYMENT);
            actionButton.setBackgroundResource(R.drawable.bg_btn_line_red);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            // Shipping status 0, 1 and 2 give the remind, confirm and completed labels; any other
            // value keeps the text and style left by this row's previous bind.
            switch (orderBean.shipping_status) {
                case 0:
                    actionButton.setText(STATUS_REMIND_DELIVERY);
                    actionButton.setTextColor(context.getResources().getColor(R.color.colorMainRed));
                    actionButton.setBackground(null);
                    break;
                case 1:
                    actionButton.setText(STATUS_CONFIRM_RECEIPT);
                    actionButton.setTextColor(context.getResources().getColor(R.color.colorMainRed));
                    actionButton.setBackgroundResource(R.drawable.bg_btn_line_red);
                    break;
                case 2:
                    actionButton.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    actionButton.setText(STATUS_COMPLETED);
                    actionButton.setBackground(null);
                    break;
                default:
                    break;
            }
        }

        // The whole order rides on the action button, while the cancel button and goods list carry
        // only the order id as text.
        actionButton.setTag(R.id.id_key, orderBean);
        actionButton.setOnClickListener(this);

        cancelButton.setTag(R.id.id_key, orderBean.order_id + "");
        cancelButton.setOnClickListener(this);

        goodsList.setTag(R.id.id_key, orderBean.order_id + "");
        goodsList.setOnItemClickListener(this);
        if (2 == (orderBean).shipping_status) {
            delivered = true;
        } else {
            delivered = false;
        }
        List<Goods> list = new ArrayList<>();
        // An order without a goodslist keeps a single item's fields on the order itself; they are
        // copied into one Goods so the adapter always gets a list.
        if (orderBean.goodslist == null) {
            Goods goods = new Goods();
            goods.goods_price = orderBean.goods_price;
            goods.goods_id = orderBean.goods_id;
            goods.goods_img = orderBean.goods_img;
            goods.goods_name = orderBean.goods_name;
            goods.goods_number = orderBean.goods_number;
            goods.goods_sn = orderBean.goods_sn;
            goods.rec_id = orderBean.rec_id;
            list.add(goods);
        } else {
            list = orderBean.goodslist;
        }
        // A new adapter is built on every bind, so a recycled row shows none of the goods from its
        // previous order.
        goodsAdapter = new OrderGoodsAdapter(list, context, delivered, orderBean.rec_id);
        goodsList.setAdapter(goodsAdapter);

    }

    @Override
    public void setData(Object data) {
        // The base class's setData is routed to bindOrder, so binding through either method gives
        // the same result.
        bindOrder((OrderBean) data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.action_btn: {
                String text = actionButton.getText().toString().trim();
                OrderBean orderBean = (OrderBean) actionButton.getTag(R.id.id_key);
                RequestBody body;
                // Payment stores sn, id, amount, pay tag and id again in PayManager's static
                // fields, then opens ChoosePayActionActivity with price, id, sn and freight as
                // text; those statics are shared, so they hold the order tapped last.
                if (OrderListAdapter.statusUnpaid.equals(text)) {
                    PayManager.extraInfo1 = orderBean.order_sn + "";
                    PayManager.extraInfo2 = orderBean.order_id + "";
                    PayManager.extraInfo3 = orderBean.order_amount + "";
                    PayManager.extraInfo4 = payTag;
                    PayManager.extraInfo5 = orderBean.order_id + "";
                    Intent intent = new Intent(context, ChoosePayActionActivity.class);
                    intent.putExtra("price", orderBean.order_amount + "");
                    intent.putExtra("order_id", orderBean.order_id + "");
                    intent.putExtra("order_sn",orderBean.order_sn + "");
                    intent.putExtra("freight",orderBean.shipping_fee + "");
                    context.startActivity(intent);
                } else if (STATUS_REMIND_DELIVERY.equals(text)) {
                    body = new FormEncodingBuilder()
                            .add("user_id", MyApplication.getInstance().userId)
                            .add("order_id", orderBean.order_id + "").build();
                    Request request = new Request.Builder()
                            .post(body)
                            .url("https://203.0.113.10:8080/shop_pc/orderInfo_remindDelivery.action")
                            .tag(this).build();
                    HttpManager.execute((MyOrderActivity) itemView.getContext(), request, new ShipNoticeCallback(this));
                } else if (OrderListAdapter.statusConfirmReceipt.equals(text)) {
                    // Receipt is confirmed in two steps: the dialog's positive button hands the
                    // order to ConfirmReceiptClickListener, and the negative button goes to
                    // ConfirmReceiptCancelListener.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
                    dialog.setTitle("确认收货").setPositiveButton("确认", new ConfirmReceiptClickListener(this, orderBean))
                            .setNegativeButton("取消", new ConfirmReceiptCancelListener(this));
                    dialog.create().show();
                } else if (OrderListAdapter.statusUnreviewed.equals(text)) {
                }
                break;
            }

            case R.id.cancel_btn: {
                String orderId = (String) cancelButton.getTag(R.id.id_key);
                // A missing or empty id shows a toast instead of opening the dialog.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.show("订单异常");
                } else {
                    // Confirming runs CancelOrderListener, whose reply handler posts an
                    // OrderCancelledEvent; the negative button only dismisses the dialog.
                    new AlertDialog.Builder(context).setTitle("确定取消吗？").setPositiveButton("确定", new CancelOrderListener(this, orderId))
                            .setNegativeButton("取消", new DismissDialogListener(this)).show();
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any goods item in the row opens the same detail screen, for the order id stored on the
        // list.
        String orderId = (String) goodsList.getTag(R.id.id_key);
        Intent intent = new Intent(context, OrderDetailActivity_.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }
}
