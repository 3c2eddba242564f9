/*
 * Displays the result of a delivery settlement: the address, the first order record in the
 * DeliveryBean, the goods count and the price, all read from the intent extras list_goods,
 * address, ordermsg, order_price and source. It then fills the goods list and posts a
 * PaySuccessEvent carrying source on the default EventBus, so subscribers can react to the
 * completed order. Each button gets a listener object that receives this activity.
 */
package com.syrovel.jjy.fragment.me.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.DeliveryBean;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.eventbus.obj.PaySuccessEvent;
import com.syrovel.jjy.utils.DateUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.MyScrollVListView;

import java.util.ArrayList;

@LayoutConfig(titleId = R.string.delivery_success)
public class DeliverySuccessActivity extends BaseActivity {

    private TextView consigneeText;
    private TextView mobileText;
    private TextView addressText;
    private TextView statusText;
    private TextView goodsCountText;
    private TextView priceText;
    private TextView orderSnText;
    private TextView addTimeText;
    private TextView payNameText;
    private MyScrollVListView goodsList;
    private ArrayList<Goods> goods;
    private Button continueButton;
    private Button viewOrderButton;
    private String source;

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_succeed);
        consigneeText = (TextView) findView(R.id.tv_address_consignee);
        mobileText = (TextView)findView(R.id.tv_address_mobile);
        addressText = (TextView)findView(R.id.tv_address_address);
        statusText = (TextView)findView(R.id.tv_order_status);
        goodsCountText = (TextView)findView(R.id.tv_order_goods_count);
        priceText = (TextView)findView(R.id.tv_order_price);
        orderSnText = (TextView)findView(R.id.tv_order_sn);
        addTimeText = (TextView)findView(R.id.tv_order_add_time);
        payNameText = (TextView)findView(R.id.tv_order_pay_name);
        goodsList = (MyScrollVListView)findView(R.id.list_goods);
        continueButton = (Button)findView(R.id.btn_continue);
        viewOrderButton = (Button)findView(R.id.btn_view_order);
        source = getIntent().getStringExtra("source");
        goods = getIntent().getParcelableArrayListExtra("list_goods");
        AddressBean addressBean = getIntent().getParcelableExtra("address");
        DeliveryBean deliveryBean = getIntent().getParcelableExtra("ordermsg");
        String order_price = getIntent().getStringExtra("order_price");
        // Only NumberFormatException is caught, which comes from parsing add_time; it shows a
        // data-error toast, and the views and button listeners after that point stay unset.
        try {
            consigneeText.setText(addressBean.consignee);
            addressText.setText(addressBean.province_name + addressBean.city_name
                    + addressBean.district_name + addressBean.address);
            mobileText.setText(addressBean.mobile);
            // Only the first entry of getEcsOrderInfos is shown, so the order number, time and
            // payment name all come from index 0.
            orderSnText.setText(deliveryBean.getEcsOrderInfos().get(0).getOrder_sn());
            // add_time arrives as a string holding a number, parsed to long before DateUtils
            // formats it.
            addTimeText.setText(DateUtils.formatDate(Long.parseLong(deliveryBean.getEcsOrderInfos().get(0).getAdd_time())));
            payNameText.setText(deliveryBean.getEcsOrderInfos().get(0).getPay_name());
            // The count is the size of the goods list, e.g. three entries give "3".
            goodsCountText.setText(String.format(getResources().getString(R.string.de_delivery_succeed_goods_count), goods.size() + ""));
            // order_price is the sum the confirm screen received, not a value from the reply.
            priceText.setText(String.format(getResources().getString(R.string.de_order_price), order_price));
            viewOrderButton.setOnClickListener(new DeliverySuccessOrderClickListener(this));
            continueButton.setOnClickListener(new DeliverySuccessFinishListener(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
        }
        // The goods list is filled even when the block above stopped early.
        DeliverySuccessGoodsAdapter adapter = new DeliverySuccessGoodsAdapter(this, goods, this, R.layout.item_confirm_goods);
        goodsList.setAdapter(adapter);
        // Posted each time onCreate runs, including when the activity is recreated.
        PaySuccessEvent event = new PaySuccessEvent();
        event.source = source;
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
