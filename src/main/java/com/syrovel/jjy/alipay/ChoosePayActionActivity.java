/*
 * Flow: onCreate fills the order labels from intent extras, then posts the activity itself on
 * EventBus. The pay button calls PayManager.pay and, only on success, posts the success events and
 * finishes. PayManager's static fields have to be set before the button is pressed, because pay
 * reads them at that moment.
 */
package com.syrovel.jjy.alipay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.PaySuccessEvent;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;

import de.greenrobot.event.EventBus;

/**
 * 订单支付: shows the order (extras order_sn, price, freight) and pays it through PayManager.
 * Opening it tells the cart of "source" ("fragment"/"activity") that the order was placed; a paid
 * order posts PaySuccessEvent and a CurrentUrlHolder naming PayManager.extraInfo4.
 */
@LayoutConfig(label = "订单支付")
public class ChoosePayActionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Copied into PaySuccessEvent.source. It is null when the intent has no "source" extra.
     */
    public String source;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay_action);
        source = getIntent().getStringExtra("source");
        ((TextView) findViewById(R.id.pay_order_sn)).setText("订单号：" + getIntent().getStringExtra("order_sn"));
        ((TextView) findViewById(R.id.pay_price)).setText("应付金额：" + getIntent().getStringExtra("price") + "元");
        ((TextView) findViewById(R.id.pay_freight)).setText("运费：" + getIntent().getStringExtra("freight") + "元");
        statusText = (TextView) findViewById(R.id.pay_status);
        statusText.setText("待付款");
        findViewById(R.id.pay_button).setOnClickListener(this);
        // Posted after every label and the source are set, so a subscriber that receives this
        // activity sees them filled.
        EventBus.getDefault().post(this);
    }

    @Override
    public void onClick(View v) {
        // On failure the screen stays open with status 未支付, and the button can be pressed again.
        if (!PayManager.pay()) {
            statusText.setText("未支付");
            ToastUtils.show("支付未完成");
            return;
        }
        statusText.setText("已支付");
        ToastUtils.show("支付成功");
        PaySuccessEvent event = new PaySuccessEvent();
        event.source = source;
        EventBus.getDefault().post(event);
        // The static value is set before the holder is posted, so a subscriber reading
        // CurrentUrlHolder.currentUrl gets the new page.
        CurrentUrlHolder.currentUrl = PayManager.extraInfo4;
        EventBus.getDefault().post(new CurrentUrlHolder());
        // The activity closes only after both events are posted.
        finish();
    }

    @Override
    public void onRetry() {

    }
}
