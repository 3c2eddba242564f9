/*
 * Screen for a return or refund request on one order item: it fetches the refund reasons, lets the
 * user attach picked images, and submits everything as one multipart form. onCreate binds views
 * and reads the record id, order id, price and type from the intent, then initViews clears the
 * shared image lists, starts the reason request and wires the image grid. parseReasons fills
 * reasonNames and only then makes the reason row clickable. submitRefund validates and sends,
 * raising submitting, which onSubmitResult or onSubmitError clears and goBack consults. A
 * successful submit posts an OrderUpdateEvent and closes the screen.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.ReFundReason;
import com.syrovel.jjy.eventbus.obj.OrderUpdateEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.FlowGridLayoutManager;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zoom.ImagePagerActivity;

//退/换货申请
@LayoutConfig(value = 2131099902)
public class ReFundActivity extends BaseActivity implements View.OnClickListener {

    private TextView priceView;
    private ImageView goodsIcon;
    private ImageView refundIcon;
    private RelativeLayout imageSectionLayout;
    private Button submitButton;
    private RecyclerView imageList;
    private LinearLayout hintLayout;
    private RelativeLayout addImageLayout;
    private ImageView hintIcon;
    private EditText contentInput;
    private LinearLayout reasonLayout;
    TextView reasonText;
    private RelativeLayout returnGoodsLayout;
    private RelativeLayout refundOnlyLayout;

    private String recordId;
    private String orderId;

    private String goodsPrice;
    private String refundType;

    /**
     * Static, so these lists outlive the activity and are shared by every instance; initViews
     * clears them so a new screen does not start with an earlier screen's picks.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static ArrayList<String> imageUrls = new ArrayList<>();
    ImageAdapter imageAdapter;
    /**
     * Pixel side of each thumbnail cell, set in initViews.
     */
    private int imageSize;

    private static final MediaType imageMediaType = MediaType.parse("image/png");
    private ReFundReason refundReasons;
    /**
     * True from sending a submit until a result or error comes back; goBack asks for confirmation
     * while it is set.
     */
    private boolean submitting;

    private void requestReasons() {
        RequestBody formBody = new FormEncodingBuilder().add("1", "").build();
        Request request = new Request.Builder()
                .url("http://203.0.113.1:8080/shop_pc/orderInfo_queryAllRefund.action")
                .post(formBody)
                .build();
        // The reason row has no click listener until parseReasons runs, so reasons cannot be
        // picked before this reply is handled.
        HttpManager.execute(this, request, new RefundCallback(ReFundActivity.this));
    }

    private void submitRefund() {
        LogUtils.d(recordId + "   " + orderId);
        // Checks stop at the first failure: both intent ids must be non-empty, then the reason
        // text must be non-blank, so nothing is sent without a reason.
        if (TextUtils.isEmpty(recordId) || TextUtils.isEmpty(orderId)) {
            ToastUtils.show("订单异常，请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(reasonText.getText().toString().trim())) {
            ToastUtils.show("请选择一个理由,在提交申请吧");
            return;
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.type(MultipartBuilder.FORM);
        multipartBuilder.addFormDataPart("rec_id", recordId);
        multipartBuilder.addFormDataPart("order_id", orderId);
        multipartBuilder.addFormDataPart(Constants.typeKey, refundType);
        // reasonIndex is sent as decimal text and is 0 until it is assigned.
        multipartBuilder.addFormDataPart("refund_sel", "" + reasonIndex);
        multipartBuilder.addFormDataPart("refund_content", contentInput.getText().toString().trim());
        // Each picked path becomes one file part numbered from 1: three paths give refund_res1,
        // refund_res2 and refund_res3, and no images means no file parts.
        for (int a = 0; a < imagePaths.size(); a++) {
            File image = new File(imagePaths.get(a));
            multipartBuilder.addFormDataPart("refund_res" + String.valueOf(a + 1), "user_head.jpg", HttpManager.createFileBody(imageMediaType, image));
        }
        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder().tag(this)
                .url("http://203.0.113.1:8080/shop_pc/orderInfo_returnGoods.action")
                .post(requestBody)
                .tag(this)
                .build();
        // Raised before dispatch, so a back press during the request already asks for
        // confirmation.
        submitting = true;
        MessageDialog.showDismissable(ReFundActivity.this, "申请提交中");
        HttpManager.execute(this, request, new RefundSubmitCallback(ReFundActivity.this));
    }

    @Override
    public void onRetry() {
    }

    /**
     * Opens the pager at the given position with the whole URL list as an extra.
     */
    protected void openImagePager(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    void initViews() {
        // Clearing matters because the lists are static and would otherwise carry over.
        imagePaths.clear();
        imageUrls.clear();
        // The reason request starts before the grid is built; its reply is handled later.
        requestReasons();
        // four thumbnails per row
        imageSize = (MyApplication.getInstance().screenWidth - DensityUtils.dp2px(this, 25)) / 4;
        // imageSize above gives four cells per row after a 25dp margin: with a 1080px screen and a
        // 75px margin, each cell is (1080 - 75) / 4 = 251px after integer division.
        imageList.setLayoutManager(new FlowGridLayoutManager(this, 4));
        // The adapter gets the static imagePaths list itself, so edits to that list show after
        // notifyDataSetChanged.
        imageAdapter = new ImageAdapter(this, imagePaths, imageSize);
        imageList.setAdapter(imageAdapter);
        imageList.setItemAnimator(new DefaultItemAnimator());
        imageList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).size(2).build());

        imageAdapter.setOnItemClickListener(new PreviewImageClickListener(this));
        imageAdapter.setOnItemLongClickListener(new DeleteImageLongClickListener(this));

        addImageLayout.setOnClickListener(new PickImageClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty selection replaces the current images. An empty one leaves them unchanged,
        // since clearing happens only when the result has entries.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ArrayList<String> cache = data.getStringArrayListExtra("select_result");
            if (cache.size() > 0) {
                imagePaths.clear();
            }
            imagePaths.addAll(cache);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitRefund();
                break;
        }
    }

    /**
     * submitting is cleared first in every case. Success is retcode "0": the progress dialog is
     * dismissed, an OrderUpdateEvent is posted and the screen closes. Any other code only shows a
     * failure toast, and a body that is not JSON is only logged.
     */
    void onSubmitResult(String resp) {
        LogUtils.d(resp);
        submitting = false;
        try {
            JSONObject jsonObject = new JSONObject(resp);
            String resultCode = jsonObject.getString("retcode");
            if ("0".equals(resultCode)) {
                MessageDialog.dismissCurrent();
                ToastUtils.show("申请提交成功，等待商家处理");
                de.greenrobot.event.EventBus.getDefault().post(new OrderUpdateEvent());
                finish();
            } else {
                ToastUtils.show("请求失败，请稍后再试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the error text as given, closes the dialog and clears submitting, so back no longer
     * asks for confirmation.
     */
    void onSubmitError(String resp) {
        ToastUtils.show(resp);
        MessageDialog.dismissCurrent();
        submitting = false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903102);
        priceView = (TextView) findViewById(R.id.price);
        refundIcon = (ImageView) findViewById(R.id.refund_icon);
        goodsIcon = (ImageView) findViewById(R.id.goods_icon);
        imageSectionLayout = (RelativeLayout) findViewById(R.id.image_section);
        submitButton = (Button) findViewById(R.id.submit);
        imageList = (RecyclerView) findViewById(R.id.image_recycler);
        hintLayout = (LinearLayout) findViewById(R.id.hint);
        addImageLayout = (RelativeLayout) findViewById(R.id.add_section);
        hintIcon = (ImageView) findViewById(R.id.hint_icon);
        contentInput = (EditText) findViewById(R.id.content);
        reasonLayout = (LinearLayout) findViewById(R.id.refund_reason);
        reasonText = (TextView) findViewById(R.id.reason_hint);
        returnGoodsLayout = (RelativeLayout) findViewById(R.id.return_goods);
        refundOnlyLayout = (RelativeLayout) findViewById(R.id.refund);

        // These ids feed submitRefund's first check; if either is missing, the submit is refused
        // with a toast.
        recordId = getIntent().getStringExtra("rec_id");
        orderId = getIntent().getStringExtra("order_id");

        goodsPrice = getIntent().getStringExtra("goods_price");
        refundType = getIntent().getStringExtra(Constants.typeKey);
        // initViews must follow the findViewById calls because it uses imageList and
        // addImageLayout.
        initViews();
        // Type "0" shows the refund-only section; any other value, null included, shows the
        // return-goods section.
        if ("0".equals(refundType)) {
            refundOnlyLayout.setVisibility(View.VISIBLE);
            returnGoodsLayout.setVisibility(View.GONE);
        } else {
            returnGoodsLayout.setVisibility(View.VISIBLE);
            refundOnlyLayout.setVisibility(View.GONE);
        }
        priceView.setText(goodsPrice + "元");
        submitButton.setOnClickListener(this);
        setVisibilityEnabled(false);
    }

    /**
     * One name per server reason in server order, null until parseReasons succeeds.
     */
    String[] reasonNames;
    int reasonIndex;

    /**
     * Any parse exception is logged and returns early, so reasonNames stays unset and the reason
     * row stays without a listener. With three contents, for example, reasonNames gets three names
     * at indexes 0 to 2.
     */
    void parseReasons(String resp) {
        Gson gson = new Gson();
        try {
            refundReasons = gson.fromJson(resp, ReFundReason.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LogUtils.d(refundReasons);
        if (refundReasons != null) {
            int reasonCount = refundReasons.getContents().size();
            reasonNames = new String[reasonCount];
            for (int a = 0; a < reasonCount; a++) {
                reasonNames[a] = refundReasons.getContents().get(a).getRefund_contentName();
            }
            reasonLayout.setOnClickListener(new RefundReasonClickListener(ReFundActivity.this));
        }
    }

    @Override public void goBack() {
        // While a submit is pending, leaving needs confirmation; otherwise back behaves as in the
        // base class.
        if (submitting) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("确定退出？").setMessage("现在退出当前任务将被取消").setPositiveButton("确定", new FinishRefundClickListener(this)
            ).setNegativeButton("取消", new DismissRefundDialogListener(ReFundActivity.this)).create().show();
        } else {
            super.goBack();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
