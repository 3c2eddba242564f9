/*
 * Shows one order's details for the signed-in user and runs the actions the order allows. The
 * subclass binds the view fields and then calls initViews. initViews reads the order id from the
 * intent and posts the detail query. OrderDetailCallback handles the response, and the logistics
 * query and receipt confirmation report to their own callback classes. The primary button acts
 * according to its current label: confirm receipt, pay, or remind delivery. The secondary button
 * opens the dialer. Main-thread EventBus handlers reload the detail or relabel the button.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.alipay.PayManager;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.LogisticsBean;
import com.syrovel.jjy.entity.OrderBean;
import com.syrovel.jjy.entity.OrderList;
import com.syrovel.jjy.eventbus.obj.CommentEvent;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.OrderStatusEvent;
import com.syrovel.jjy.eventbus.obj.OrderUpdateEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.MyScrollVListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.List;

/**
 * 订单详情
 */
@LayoutConfig(gravity = 2131099895)
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View fields are null until the subclass's onViewChanged assigns them from the layout, so no
     * method here may touch them earlier.
     */
    ScrollView scrollView;
    MyScrollVListView goodsListView;
    /*物流信息*/
    LinearLayout logisticsLayout;
    LinearLayout trackingLayout;
    TextView statusView;//订单状态
    Button primaryButton, secondaryButton;
    TextView totalView, nameView, consigneeView, amountView, freightView, shipAddressView, phoneView,
            orderSnView, createTimeView, payTimeView, remarkView, couponView;

    /**
     * Detail query endpoint; loadOrderDetail posts user_id and order_id to it.
     */
    private static final String ORDER_URL = "http://203.0.113.10:8080/mall_pc/orderInfo_queryByOrderDetails.action";
    /**
     * Read from the "order_id" intent extra in initViews. It is sent unchanged, so a missing extra
     * reaches the request as null.
     */
    String orderId;//订单id
    /**
     * The pending-payment branch of onClick reads order_sn, order_amount and shipping_fee from
     * this, so it must be assigned before that button is tapped.
     */
    OrderBean order;  //订单信息
    List<Goods> goods;
    OrderList orderList;

    GoodsListAdapter adapter;
    /**
     * Label that an OrderStatusEvent puts on primaryButton without reloading the order.
     */
    private String receivedText = "已收货";

    /**
     * Runs from onViewChanged, after every view field is assigned. It must come first because it
     * uses goodsListView and both buttons before starting the load.
     */
    void initViews() {
        orderId = getIntent().getStringExtra("order_id");
        LogUtils.d(orderId);

        // The two true flags make ImageLoader pause while the list scrolls and while it flings.
        goodsListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        bindClickListeners();
        loadOrderDetail();

        setPageId("OrderSate");
    }

    /**绑定单击事件点击事件*/
    private void bindClickListeners() {
        secondaryButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
    }

    @Override
    public void onRetry() {
        loadOrderDetail();
    }

    /**
     * A static MyApplication.userId is required. If it is empty, only a login toast is shown and
     * nothing is sent. Otherwise it posts a form with user_id and order_id. The request is tagged
     * with this activity, and a dismissable loading dialog opens before it runs.
     */
    private void loadOrderDetail() {
        // The returned instance is discarded; userId is read as a static field.
        MyApplication.getInstance();
        if(TextUtils.isEmpty(MyApplication.userId)){
            ToastUtils.show("请登录");
        }else {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            MyApplication.getInstance();
            RequestBody body = builder
                    .add("user_id", MyApplication.userId)
                    .add("order_id", orderId)
                    .build();
            Request request = new Request.Builder().url(ORDER_URL)
                    .post(body).tag(this).build();
            MessageDialog.showDismissable(this, "数据加载中...");
            HttpManager.execute(this, request, new OrderDetailCallback(this));
        }
    }

    /**
     * Issues a plain GET with no body. The company code and tracking number are appended directly
     * as the com and nu query parameters, and LogisticsCallback handles the reply.
     */
    final void queryLogistics(final String trackingNo, final String company) {
        String url = "http://www.express.example/kd.php?com=" + company + "&nu=" + trackingNo;
        Request request = new Request.Builder().url(url).tag(this).build();
        // Clears the shared static Constants.loginRequired flag before this request; nothing here
        // sets it back.
        Constants.loginRequired = false;
        HttpManager.execute(this, request, new LogisticsCallback(this));
    }

    /**
     * Walks the list from last to first, so the last entry is added at the top with the selected
     * icon and primary-colour text and date. With three entries, indices 2, 1, 0 are appended in
     * that order and only index 2 is highlighted. Rows are appended without clearing
     * logisticsLayout.
     */
    void showLogistics(List<LogisticsBean.DataEntity> logisticsList) {
        for (int j = logisticsList.size() - 1; j >= 0; j--) {
            View view = View.inflate(this, R.layout.item_logistics_info, null);
            if (j == logisticsList.size() - 1) {
                ImageView imageView = (ImageView) view.findViewById(R.id.logistics_state);
                imageView.setImageResource(R.drawable.wuliu_select);
                TextView contentView = (TextView) view.findViewById(R.id.logistics_info_content);
                contentView.setTextColor(getResources().getColor(R.color.colorPrimary));
                contentView.setText(logisticsList.get(j).getContext());
                TextView dateView = (TextView) view.findViewById(R.id.logistics_info_date);
                dateView.setTextColor(getResources().getColor(R.color.colorPrimary));
                dateView.setText(logisticsList.get(j).getTime());
            } else {
                TextView contentView = (TextView) view.findViewById(R.id.logistics_info_content);
                contentView.setText(logisticsList.get(j).getContext());
                TextView dateView = (TextView) view.findViewById(R.id.logistics_info_date);
                dateView.setText(logisticsList.get(j).getTime());
            }

            logisticsLayout.addView(view);
        }
    }

    /*主动确认收货*/
    final void confirmReceipt(final String orderId) {
        RequestBody body = new FormEncodingBuilder().add("order_id", orderId).build();
        MessageDialog.showDismissable(this, "确认收货中");
        HttpManager.execute(this, new Request.Builder()
                .url("https://203.0.113.10:8080/mall_pc/orderInfo_goodsReceipt.action")
                .post(body).tag(this).build(), new ReceiptConfirmCallback(this));
    }

    final void showTrackingLayout() {
        trackingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            // The action is chosen by comparing the trimmed button label with OrderViewHolder
            // constants, so whatever text was last set on the button decides the branch. A label
            // matching none of them does nothing.
            case R.id.primaryButton:
                if (OrderViewHolder.STATUS_CONFIRM_RECEIPT.equals(primaryButton.getText().toString().trim())) {
                    //确认收货
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    // Confirming goes through OrderDialogClickListener and cancelling through
                    // OrderDetailDialogCancelListener; no request is sent until the user confirms.
                    builder.setTitle("确认收货").setPositiveButton("确认", new OrderDialogClickListener(this))
                            .setNegativeButton("取消", new OrderDetailDialogCancelListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (OrderViewHolder.STATUS_PENDING_PAYMENT.equals(primaryButton.getText().toString().trim())) {
                    // 待付款
                    PayManager.extraInfo1 = "" + order.order_sn;
                    PayManager.extraInfo2 = "" + orderId;
                    PayManager.extraInfo3 = "" + order.order_amount;
                    PayManager.extraInfo4 = "PageFragment_Order_NoPay";
                    PayManager.extraInfo5 = "" + orderId;
                    Intent payOrder = new Intent(this, ChoosePayActionActivity.class);
                    payOrder.putExtra("price",""+order.order_amount);
                    payOrder.putExtra("order_id",""+orderId);
                    payOrder.putExtra("order_sn",""+order.order_sn);
                    payOrder.putExtra("freight",""+order.shipping_fee);
                    startActivity(payOrder);
                } else if (OrderViewHolder.STATUS_REMIND_DELIVERY.equals(primaryButton.getText().toString().trim())) {//提醒发货
                    // Remind-delivery posts user_id and order_id; DeliveryNoticeCallback handles
                    // the reply.
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    MyApplication.getInstance();
                    RequestBody body = builder
                            .add("user_id", MyApplication.userId)
                            .add("order_id", "" + orderId)
                            .build();
                    HttpManager.execute(this, new Request.Builder().post(body)
                            .url("https://203.0.113.10:8080/mall_pc/orderInfo_remindDelivery.action").tag(this)
                            .build(), new DeliveryNoticeCallback(this));
                }
                break;
            case R.id.secondaryButton:
                // FLAG_ACTIVITY_NEW_TASK is set so the dial intent starts in its own task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(CommentEvent commentEvent){
        loadOrderDetail();
    }

    /**
     * Only the button label changes, to receivedText; the order is not reloaded.
     */
    public void onEventMainThread(OrderStatusEvent orderStatusEvent){
        primaryButton.setText(receivedText);
    }

    /**
     * The event object is ignored. The reload happens only when the static
     * CurrentUrlHolder.currentUrl equals the tag stored in PayManager.extraInfo4 before payment.
     */
    public void onEventMainThread(CurrentUrlHolder event){
        switch (CurrentUrlHolder.currentUrl){
            case "PageFragment_Order_NoPay":
                loadOrderDetail();
                break;
        }
    }

    public void onEventMainThread(OrderUpdateEvent orderupdateevent){
        loadOrderDetail();
    }
}
