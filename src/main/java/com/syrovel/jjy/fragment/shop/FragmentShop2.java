/*
 * Shows the shopping cart: it loads the user's cart from the server, lists the goods in a
 * RecyclerView under an address header, keeps the total of checked rows and sends checked rows as
 * an order before opening payment. Server replies come back through callback objects
 * (Shop2LoadCallback, Shop2DataCallback and others) that call the on...Result and on...Failed
 * methods, which update goodsList, the adapter and the total text. goodsList, cart and cartAdapter
 * are shared by all these handlers and are only set once onCartLoaded parses a cart with a cats
 * list, so row callbacks rely on an earlier successful load. Entry 0 of cart.adds is the address
 * shown in the header, and the address screens started with request codes 100, 101 and 102 replace
 * it. The EventBus registration made in initViews is removed in onDestroy, and the bus events
 * reload the cart.
 */
package com.syrovel.jjy.fragment.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.alipay.PayManager;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.Good1;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.MayBeLikeGood;
import com.syrovel.jjy.entity.Pay_Good1_List;
import com.syrovel.jjy.entity.ShopCartBean;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.fragment.me.mycenter.AddAddressActivity_;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity_;
import com.syrovel.jjy.fragment.me.shopcart.ShopChooseOtherAddressActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.GoodsAdapter;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class FragmentShop2 extends BaseFragment implements View.OnClickListener {

    /**
     * A pull on this layout is handled by Shop2RefreshListener.
     */
    SwipeRefreshLayout refreshLayout;

    RelativeLayout cartLayout;
    LinearLayout empty_cart_layout;
    TextView total_price_text;
    RecyclerView recyclerView;
    GridView likeGridView;
    CheckBox select_all_box;

    Button settleButton;
    View rootView;

    private View headerView;

    private LinearLayoutManager layoutManager;
    private GoodsAdapter cartAdapter;
    /**
     * Rows taken from cart.cats. Row p of this list is row p + 1 in the adapter, because the
     * header view takes adapter row 0.
     */
    List<Goods> goodsList;
    /**
     * Last parsed cart reply. Its adds list supplies the header address at index 0, and setAddress
     * edits that entry in place.
     */
    private ShopCartBean cart;

    private TextView consigneeText;
    private TextView addressText;
    private LinearLayout addressLayout;
    private TextView chooseAddressText;
    private TextView editAddressText;
    private LinearLayout emptyAddressLayout;
    private Button addAddressButton;

    /**
     * orderSn, orderId and orderSum are filled from the settlement reply and passed on to the
     * payment screen.
     */
    private String orderSn;
    private String orderId;
    private double orderSum;
    private MayBeLikeGood likeGoods;

    /**
     * Set by checkLogin. loadCart sends a request only while this is true.
     */
    public boolean loggedIn = false;

    /**
     * Needs the view fields to be bound before it runs; the subclass calls it from onViewChanged.
     * Builds the header that holds the address controls, but the header is only attached to a list
     * once onCartLoaded creates the adapter.
     */
    public void initViews() {
        ((TextView) rootView.findViewById(R.id.header_title)).setText("购物");
        refreshLayout.setColorSchemeColors(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new Shop2RefreshListener(this));


        headerView = View.inflate(getActivity(), R.layout.shop_cart_header, null);
        consigneeText = (TextView) headerView.findViewById(R.id.consignee_text);
        addressText = (TextView) headerView.findViewById(R.id.address_text);
        addressLayout = (LinearLayout) headerView.findViewById(R.id.address_layout);
        chooseAddressText = (TextView) headerView.findViewById(R.id.choose_address_text);
        editAddressText = (TextView) headerView.findViewById(R.id.edit_address_text);

        emptyAddressLayout = (LinearLayout) headerView.findViewById(R.id.empty_address_layout);
        addAddressButton = (Button) headerView.findViewById(R.id.add_address_button);
        addAddressButton.setOnClickListener(this);

        editAddressText.setOnClickListener(this);
        chooseAddressText.setOnClickListener(this);

        // The screen starts in the empty-cart state until a cart reply says otherwise.
        resetCartView();
        //注册EventBus
        EventBus.getDefault().register(this);

        //请求购物车服务器
        refreshCart();
    }

    /**
     * Makes the tapped view clickable again so the user can retry, and shows a toast.
     */
    void onSelectFailed(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("选择失败");
    }

    /**
     * Flips the local isChoose flag only when retcode is "0". A reply that is not JSON or has no
     * retcode leaves retcode empty, so nothing changes. The adapter row is position + 1 because of
     * the header, and the total is then worked out again from every row.
     */
    void onSelectResult(View view, String content, int position) {
        LogUtils.d(content);
        view.setClickable(true);
        String retcode = "";
        try {
            retcode = new JSONObject(content).getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(retcode)) {
            goodsList.get(position).isChoose = !goodsList.get(position).isChoose;
            cartAdapter.updateItem(position + 1);
            updateTotal(goodsList.size());
        }
    }

    /**
     * The select-all box stays unclickable while the cart cannot be fetched.
     */
    void onCartRequestFailed(IOException e) {
        select_all_box.setClickable(false);
        LogUtils.d(e.getMessage());
    }

    /**
     * Redraws from the goodsList already held and does not parse content. It only turns select-all
     * back on.
     */
    void onCartRefreshed(String content) {
        select_all_box.setClickable(true);
        LogUtils.d(content);

        cartAdapter.refresh();
        updateTotal(goodsList.size());
    }

    /**
     * Hides the cart, clears select-all and shows the empty-cart layout.
     */
    void resetCartView() {
        cartLayout.setVisibility(View.INVISIBLE);
        select_all_box.setChecked(false);
        empty_cart_layout.setVisibility(View.VISIBLE);
    }

    void onDeleteFailed(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("删除失败,稍后再试");
    }

    /**
     * On retcode "0", removes the row from goodsList and from adapter row position + 1. When the
     * last row goes, loadCart asks the server again so that the empty-cart layout and suggestions
     * can appear. For example, deleting position 0 of a one-item cart removes adapter row 1 and
     * then reloads. Any other retcode leaves the list unchanged and shows a retry toast.
     */
    void onDeleteResult(View view, String content, int position) {
        LogUtils.d(content);
        view.setClickable(true);
        String retcode = "";
        try {
            retcode = new JSONObject(content).getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(retcode)) {
            goodsList.remove(position);
            cartAdapter.removeItem(position + 1);
            if (goodsList.size() == 0) {
                loadCart();
            }
            updateTotal(goodsList.size());
        } else {
            ToastUtils.show("删除失败,重试一次");
        }
    }

    void onOrderFailed(IOException e) {
        ToastUtils.show("订单生成失败，请稍后再试");
    }

    /**
     * retcode "2" is handled as an empty cart: the same reply fills the suggestion grid. Any other
     * reply is parsed as a ShopCartBean.
     */
    void onCartLoaded(String content) {
        String retcode = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            retcode = jsonObject.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("2".equals(retcode)) {
            empty_cart_layout.setVisibility(View.VISIBLE);
            emptyAddressLayout.setVisibility(View.INVISIBLE);
            cartLayout.setVisibility(View.GONE);
            loadLikeGoods(content);
        } else {
            Gson gson = new Gson();
            try {
                cart = gson.fromJson(content, ShopCartBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            //有可能catch异常但是cart已经有值
            if (cart != null && cart.cats != null) {
                // goodsList is replaced only when cats is present. A cart without cats leaves the
                // previous list and views as they were.
                LogUtils.d(cart);
                goodsList = cart.cats;
                // retcode "1", or no saved address, shows the add-address button. submitOrder
                // checks that button's visibility to block ordering without an address.
                if ("1".equals(cart.retcode) || cart.adds == null || cart.adds.size() == 0) {
                    empty_cart_layout.setVisibility(View.GONE);
                    emptyAddressLayout.setVisibility(View.INVISIBLE);
                    cartLayout.setVisibility(View.VISIBLE);
                    addAddressButton.setVisibility(View.VISIBLE);
                    cartLayout.setVisibility(View.VISIBLE);
                } else {
                    empty_cart_layout.setVisibility(View.GONE);
                    emptyAddressLayout.setVisibility(View.VISIBLE);
                    cartLayout.setVisibility(View.VISIBLE);
                    addAddressButton.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                    // Only the first saved address is shown. Its province, city and district codes
                    // become names through CityData, which refreshCart loads before the first
                    // request.
                    AddressBean addressBean = cart.adds.get(0);
                    consigneeText.setText(addressBean.consignee + "　" + addressBean.mobile);
                    addressBean.province_name = CityData.getProvinceName(addressBean.province);
                    addressBean.city_name = CityData.findCityName(addressBean.province, addressBean.city);
                    addressBean.district_name = CityData.findDistrictName(addressBean.city, addressBean.district);
                    addressText.setText(addressBean.province_name + addressBean.city_name + addressBean.district_name + addressBean
                            .address);
                }

                // A new adapter is built on every load and given the same header view.
                // bindListeners must follow because the listeners belong to the new adapter.
                cartAdapter = new GoodsAdapter(goodsList, getActivity());
                layoutManager = new LinearLayoutManager(getActivity());
                cartAdapter.setHeaderView(headerView);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(cartAdapter);
                recyclerView.addOnScrollListener(new Shop2ScrollListener(this));
                bindListeners();
                double totale = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChoose) {
                        totale += goodsList.get(i).shop_price * goodsList.get(i).goods_number;
                    }
                }
                // The sum is rounded half-up to two places. For example, checked rows 12.5 × 2 and
                // 3.333 × 3 give 25 + 9.999 = 34.999, which rounds to 35.0 and is shown as "35.0".
                totale = new BigDecimal(totale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String totalPrice = getResources().getString(R.string.total_price);
                total_price_text.setText(String.format(totalPrice, "" + totale));

            }
        }

    }


    /**
     * The chosen address comes back in onActivityResult under request 101 with the extra
     * "ADDRESSBEAN".
     */
    void openChooseAddress() {
        Intent intent = new Intent(getActivity(), ShopChooseOtherAddressActivity_.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Needs a loaded cart with at least one address, or get(0) throws. The edit screen gets the
     * address and a shop flag and returns under request 100.
     */
    void openModifyAddress() {
        Intent intent = new Intent(getActivity(), ModifyAddressActivity_.class);
        AddressBean addressBean = cart.adds.get(0);
        intent.putExtra(ModifyAddressActivity.addressBeanExtra, (android.os.Parcelable) addressBean);
        intent.putExtra(ModifyAddressActivity.isShopExtra, true);
        startActivityForResult(intent, 100);
    }

    void onModifyFailed(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("修改失败");
    }

    /**
     * The count is changed locally only after the server accepts the change. The decrease button
     * never takes the count below 1: at 1 it shows a toast and returns before any redraw. Any
     * other view id raises the count. For example, 3 on decrease becomes 2, then adapter row
     * position + 1 and the total are redrawn.
     */
    void onQuantityResult(View view, String content, int position) {
        LogUtils.d(content);
        view.setClickable(true);
        String retcode = "";
        try {
            retcode = new JSONObject(content).getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(retcode)) {
            int goods_number = 0;
            try {
                goods_number = goodsList.get(position).goods_number;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (view.getId() == R.id.decrease) {
                if (goods_number < 2) {
                    ToastUtils.show("真的不能再减下去了");
                    return;
                } else {
                    goods_number--;

                }
            } else {
                if (goods_number >= 0) {
                    goods_number++;
                }
            }
            goodsList.get(position).goods_number = goods_number;
            cartAdapter.updateItem(position + 1);
            total_price_text.setText("" + goodsList.get(position).goods_number);

            updateTotal(goodsList.size());
        } else {
            ToastUtils.show("操作失败,请稍后再试");
        }

    }

    /**
     * Closes the "settling" dialog opened by submitOrder. The keys are read in order, so if one is
     * missing the fields after it keep their earlier values while retcode may already be set.
     */
    void onOrderCreated(String content) {
        MessageDialog.dismissCurrent();
        LogUtils.d(content);
        String retcode = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            retcode = jsonObject.getString("retcode");
            orderSn = jsonObject.getString("order_sn");
            orderId = jsonObject.getString("order_id");
            orderSum = jsonObject.getDouble("sum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(retcode)) {
            // The order details go into PayManager's static fields as well as into the extras of
            // the payment screen's intent.
            PayManager.extraInfo1 = "" + orderSn;
            PayManager.extraInfo2 = "" + orderId;
            PayManager.extraInfo3 = "" + orderSum;
            PayManager.extraInfo4 = "OK";
            PayManager.extraInfo5 = orderId;
            Intent intent = new Intent(getActivity(), ChoosePayActionActivity.class);
            intent.putExtra("price", "" + orderSum);
            intent.putExtra("order_id", "" + orderId);
            intent.putExtra("order_sn", "" + orderSn);
            startActivity(intent);
        } else {
            ToastUtils.show("下单失败...");
        }
    }

    /**
     * Needs a logged-in user, because userBean is read without a null check. Only checked rows are
     * sent, as rec_id and goods_id pairs under the user id, and Shop2DataCallback handles the
     * reply.
     */
    private void submitOrder() {
        // A visible add-address button means no address is known yet, so no order is sent.
        if (addAddressButton.getVisibility() == View.VISIBLE) {
            ToastUtils.show("请填一个地址吧");
            return;
        }

        Pay_Good1_List pay_good1_list = new Pay_Good1_List();
        pay_good1_list.user_id = MyApplication.getInstance().userBean.getUser_id();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isChoose) {
                Good1 good1 = new Good1();
                good1.rec_id = goodsList.get(i).rec_id;
                good1.goods_id = goodsList.get(i).goods_id;
                pay_good1_list.lists.add(good1);
            }
        }
        // Stops with a toast when nothing is checked, so an empty order list is never posted.
        if (pay_good1_list.lists.size() == 0) {
            ToastUtils.show("选点什么吧");
            return;
        }
        String orderJson = new Gson().toJson(pay_good1_list);
        LogUtils.d(orderJson);
        RequestBody requestBody = RequestBody.create(HttpManager.jsonType, orderJson);
        com.squareup.okhttp.Request cartRequest = new com.squareup.okhttp.Request.Builder()
                .url("http://203.0.113.10:8080/shop_pc/settlement_accounts.action")
                .post(requestBody).build();
        MessageDialog.showDismissable(this.getActivity(), "结算中...");
        HttpManager.execute(this.getActivity(), cartRequest, new Shop2DataCallback(this));
    }

    /**
     * Adds goods_number × shop_price for each checked row among the first goodsListSize rows, then
     * rounds half-up to two places. For example, checked rows 19.99 × 3 and 5.5 × 2 give 59.97 +
     * 11.0 = 70.97, which is written into the total_price string resource.
     */
    private void updateTotal(int goodsListSize) {
        double totalPrice = 0;
        //获取勾选的Products总价
        {
            for (int i = 0; i < goodsListSize; i++) {
                double sum = 0;
                int count = 0;
                try {
                    count = goodsList.get(i).goods_number;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                sum = count * goodsList.get(i).shop_price;

                if (goodsList.get(i).isChoose) {
                    totalPrice += sum;
                }
            }
            BigDecimal b = new BigDecimal(totalPrice);
            totalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalPriceString = getResources().getString(R.string.total_price);
            total_price_text.setText(String.format(totalPriceString, "" + totalPrice));
        }
    }

    /**
     * The user counts as logged in whenever the application's userBean is non-null.
     */
    void checkLogin() {
        if (MyApplication.getInstance().userBean == null) {
            loggedIn = false;
            return;
        }

        loggedIn = true;
    }

    /**
     * Listeners for choosing, item taps and select-all are set on the current cartAdapter.
     */
    private void bindListeners() {
        settleButton.setOnClickListener(this);
        cartAdapter.setOnChooseListener(new FragmentShop2Listener(this));
        cartAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        select_all_box.setOnCheckedChangeListener(new Shop2CheckAllListener(this));
    }

    /**
     * City data is loaded before the cart so that address codes can be turned into names when the
     * reply arrives.
     */
    private void refreshCart() {
        CityData.loadCityData(getActivity());
        refreshLayout.setRefreshing(true);
        loadCart();
    }

    /**
     * Does nothing when no user is logged in, so the screen keeps its current state. Otherwise it
     * posts user_id, shows a dismissable loading dialog and sends the reply to Shop2LoadCallback.
     */
    public void loadCart() {
        checkLogin();
        if (loggedIn) {
            RequestBody formBody = new FormEncodingBuilder()
                    .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                    .build();
            com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                    .url("http://203.0.113.10:8080/shop_pc/getOrderNumber_queryOrderNumber.action")
                    .post(formBody)
                    .build();
            MessageDialog.showDismissable(getActivity(), "数据加载中...");
            HttpManager.execute(getActivity(), request, new Shop2LoadCallback(this));
        }
    }

    /**
     * Parses the empty-cart reply as MayBeLikeGood. A parse failure shows a toast and leaves the
     * grid unchanged.
     */
    private void loadLikeGoods(String json) {
        Gson gson = new Gson();
        try {
            likeGoods = gson.fromJson(json, MayBeLikeGood.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }

        int sideMargin = DensityUtils.dpToPx(getActivity(), 12.0F);
        int columnGap = DensityUtils.dpToPx(getActivity(), 8.0F);
        // Three columns share the width left after two side margins and two gaps, less 10 px. For
        // example, a 1080 px screen with 36 px margins and a 24 px gap gives (1080 − 72 − 48) / 3
        // − 10 = 310.
        int width = (MyApplication.getInstance().screenWidth - 2 * sideMargin - columnGap * 2) / 3 - 10;
        GoodsListAdapter adapter = new GoodsListAdapter(getActivity(), likeGoods.getGoods(), width);
        likeGridView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 100 is the edit screen, 101 the address chooser and 102 the add screen. A result that comes
     * back without data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && null != data) {
            AddressBean addressBean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            setAddress(addressBean);
        } else if (101 == requestCode && null != data) {
            AddressBean addressBean = data.getParcelableExtra("ADDRESSBEAN");
            setAddress(addressBean);
        } else if (102 == requestCode && null != data) {
            AddressBean addressBean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            setAddress(addressBean);
        }
    }

    /**
     * Does nothing before a cart has loaded. The given address becomes entry 0 of cart.adds, and
     * the list is created if needed. Hiding the add-address button lets submitOrder go ahead.
     */
    private void setAddress(AddressBean address) {
        if (cart != null) {
            if (cart.adds == null || cart.adds.size() == 0) {
                cart.adds = new ArrayList<>();
                cart.adds.add(0, address);
            } else {
                cart.adds.set(0, address);
            }
            //设置shop_address Text
            consigneeText.setText(address.consignee + "　" + address.mobile);
            cart.adds.get(0).province_name = CityData.getProvinceName(cart.adds.get(0).province);
            cart.adds.get(0).city_name = CityData.findCityName(cart.adds.get(0).province, cart.adds.get(0).city);
            cart.adds.get(0).district_name = CityData.findDistrictName(cart.adds.get(0).city, cart.adds.get(0).district);
            addressText.setText(cart.adds.get(0).province_name + cart.adds.get(0).city_name + cart.adds.get(0).district_name + cart
                    .adds.get(0).address);
            addAddressButton.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the header address links, the add-address button and the settle button. The add
     * screen returns under request 102.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_button:
                startActivityForResult(new Intent(getActivity(), AddAddressActivity_.class), 102);
                break;
            case R.id.settle_button:
                submitOrder();
                break;
            case R.id.choose_address_text:
                openChooseAddress();
                break;
            case R.id.edit_address_text:
                openModifyAddress();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * A payment event reloads the cart so that ordered goods drop out.
     */
    public void onEventMainThread(ChoosePayActionActivity event) {
        loadCart();
    }

    /**
     * Reloads only when the static CurrentUrlHolder.currentUrl is "OK"; the event object itself is
     * not read.
     */
    public void onEventMainThread(CurrentUrlHolder event) {
        if ("OK".equals(CurrentUrlHolder.currentUrl)) {
            loadCart();
        }
    }

    /**
     * A change to an address elsewhere triggers a fresh cart load.
     */
    public void onEventMainThread(AddressChangedEvent event) {
        loadCart();
    }
}
