/*
 * Shows the logged-in user's shopping cart, lets them pick items, change quantities and the
 * shipping address, and sends the chosen items for settlement. queryCart posts the user id, and
 * the response reaches onCartResponse. A retcode of "2" switches to the recommendation grid. Any
 * other retcode parses a ShopCartBean, shows its first address, rebuilds the RecyclerView adapter
 * and binds listeners. The select, delete and quantity callbacks change goodsItems only when the
 * server answers retcode "0", and each then calls refreshSummary to recompute the total and post
 * cart events. Addresses come back through onActivityResult with request codes 100 to 102, and
 * slot 0 of cartBean.adds is always the address that submitOrder uses.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.Good1;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.MayBeLikeGood;
import com.syrovel.jjy.entity.Pay_Good1_List;
import com.syrovel.jjy.entity.ShopCartBean;
import com.syrovel.jjy.eventbus.obj.CartChangedEvent;
import com.syrovel.jjy.eventbus.obj.CartRefreshEvent;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.FinishEvent;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.eventbus.obj.PaySuccessEvent;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.me.mycenter.AddAddressActivity_;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity_;
import com.syrovel.jjy.fragment.shop.GoodsListAdapter;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NumberUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(title = 2131099878)
public class MyShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page identifier that initViews passes to setPageId.
     */
    private static final String PAGE_ID = "OrderSate";
    /**
     * Intent extra key for flag; when the extra is non-empty, each successful cart load posts one
     * more CartChangedEvent.
     */
    public static String intentExtraKey = "123";
    LinearLayout headerLayout;
    Button settleButton;
    TextView topRightView;
    TextView consigneeView;
    LinearLayout addressHintLayout;
    SwipeRefreshLayout refreshLayout;
    Button addAddressButton;
    TextView addressView;
    RecyclerView recyclerViewGoods;
    CheckBox selectAllCheckBox;
    RelativeLayout otherLayout;
    RelativeLayout selectLinearLayout;
    LinearLayout loadingLayout;
    TextView totalPriceView;
    RelativeLayout bottomLinearLayout;
    ImageView emptyImage;
    GridView gridView;
    LinearLayout rl_ext;
    private ShopCartBean cartBean;
    private MayBeLikeGood recommendBean;
    ImageView mBack;
    TextView addAddressTextView;
    /**
     * Holds the same list object as cartBean.cats and is shared with cartAdapter, so every change
     * here must be followed by a notify call on the adapter.
     */
    List<Goods> goodsItems;
    public boolean isLoggedIn = false;
    private GoodsAdapter cartAdapter;
    /**
     * Cleared just before refreshSummary checks or unchecks the select-all box from code.
     */
    boolean handleCheckEvent = true;
    String jsonString;
    AddressBean address;
    private String flag;
    /**
     * Filled from scratch on each submitOrder with the chosen Goods, in the same order as the
     * Good1 entries sent to the server.
     */
    ArrayList<Goods> payGoodList;
    private LinearLayoutManager layoutManager;

    /**
     * Puts the returned address into slot 0 of cartBean.adds, creating the list if it is empty,
     * then resolves region names from their codes and shows them. It does nothing while cartBean
     * is null, that is, before the first cart load.
     */
    private void showSelectedAddress(AddressBean addressBean) {
        if (cartBean != null) {
            if (cartBean.adds == null || cartBean.adds.size() == 0) {
                cartBean.adds = new ArrayList<AddressBean>();
                cartBean.adds.add(0, addressBean);
            } else {
                cartBean.adds.set(0, addressBean);
            }

            cartBean.adds.set(0, addressBean);
            // Joins consignee and mobile with a full-width space, the same format onCartResponse
            // uses.
            consigneeView.setText(addressBean.consignee + "　" + addressBean.mobile);
            // The name lookups need CityData to be loaded; refreshCart loads it before the first
            // request.
            cartBean.adds.get(0).province_name = CityData.getProvinceName(cartBean.adds.get(0).province);
            cartBean.adds.get(0).city_name = CityData.findCityName(cartBean.adds.get(0).province, cartBean.adds.get(0).city);
            cartBean.adds.get(0).district_name = CityData.findDistrictName(cartBean.adds.get(0).city, cartBean.adds.get(0).district);
            addressView.setText(cartBean.adds.get(0).province_name + cartBean.adds.get(0).city_name + cartBean.adds.get(0).district_name + cartBean.adds.get(0).address);

            // submitOrder refuses to proceed while the add-address button is visible, so hiding it
            // here is what makes the new address usable.
            addAddressButton.setVisibility(View.GONE);
            rl_ext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts and sums the chosen items among the first goodsLength entries, then syncs the
     * select-all box and the total label. For example, A at 12.5 × 2 chosen and B at 3.0 × 1 not
     * chosen give count 1 and total 25.0, and the box is unchecked because 1 ≠ 2.
     */
    private void refreshSummary(int goodsLength) {
        {

            int count = 0;
            double total = 0;
            for (int i = 0; i < goodsLength; i++) {
                int goodsNumber;
                // If reading the quantity throws NumberFormatException, the item counts as
                // quantity 0: it still counts as chosen but adds nothing to the total.
                try {
                    goodsNumber = goodsItems.get(i).getGoods_number();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    goodsNumber = 0;
                }
                if (goodsItems.get(i).isChoose()) {
                    count++;
                    total += goodsNumber * goodsItems.get(i).getGoods_price();
                }

            }
            handleCheckEvent = false;
            // The box is checked only when every item is chosen; an empty list gives 0 == 0, so it
            // is checked.
            if (count == goodsItems.size()) {
                selectAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
            }
            String totalFormat = getResources().getString(R.string.my_shop_total);
            // The rounded double is turned into a string by concatenation, so 25.0 is shown as
            // "25.0" and not as "25.00".
            double formatedTotal = NumberUtils.roundTwoDecimals(total);
            totalPriceView.setText(String.format(totalFormat, formatedTotal + ""));

            // Other subscribers learn of the change through two events, CartRefreshEvent first and
            // then CartChangedEvent.
            CartRefreshEvent refreshEvent = new CartRefreshEvent();
            EventBus.getDefault().post(refreshEvent);

            CartChangedEvent changedEvent = new CartChangedEvent();

            EventBus.getDefault().post(changedEvent);
        }

    }

    /**
     * Fills the grid with recommended goods when the cart is empty. On a parse error it shows a
     * toast and leaves the grid unchanged.
     */
    private void showRecommend(String result) {
        Gson gson = new Gson();
        try {
            recommendBean = gson.fromJson(result, MayBeLikeGood.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }

        // Cell width is the screen width minus two 12dp margins and two 8dp paddings, split into
        // three columns, minus 10px. If dpToPx returns 36 and 24 on a 1080px screen, this gives
        // (1080 − 72 − 48) / 3 − 10 = 310.
        int width = (app.screenWidth - DensityUtils.dpToPx(this, 12.0F) * 2 - DensityUtils.dpToPx(this, 8.0F) * 2) / 3 - 10;
        GoodsListAdapter adapter = new GoodsListAdapter(MyShopActivity.this, recommendBean.getGoods(), width);

        gridView.setAdapter(adapter);


    }


    /**
     * Runs after every successful cart load, because onCartResponse creates a new cartAdapter each
     * time and its listeners must be attached again.
     */
    private void bindListeners() {

        settleButton.setOnClickListener(this);


        cartAdapter.setOnItemClickListener(new GoodsClickListener(MyShopActivity.this));
        cartAdapter.setOnChildClickListener(new QuantityClickListener(MyShopActivity.this));
        // The select-all box gets both a touch listener and a checked-change listener;
        // refreshSummary and onCartResponse also set its state from code.
        selectAllCheckBox.setOnTouchListener(new TouchListener(MyShopActivity.this));
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(MyShopActivity.this));

    }

    /**
     * Loads the region tables before the request so that onCartResponse can turn address codes
     * into names.
     */
    private void refreshCart() {
        CityData.loadCityData(this);
        refreshLayout.setRefreshing(true);
        queryCart();
    }

    /**
     * Requires a loaded cart and an address in slot 0. It sends one Good1 per chosen item as JSON;
     * if nothing is chosen, it shows a toast and sends no request.
     */
    private void submitOrder() {
        if (addAddressButton.getVisibility() == View.VISIBLE || cartBean.adds == null || cartBean.adds.size() == 0) {
            ToastUtils.show("请填一个地址吧");
        } else {
            address = cartBean.adds.get(0);
            payGoodList = new ArrayList<Goods>();
            // Province and city are sent as names, not codes, so they rely on the lookups done in
            // onCartResponse or showSelectedAddress.
            String provinceName = address.province_name;
            String cityName = address.city_name;
            Pay_Good1_List pay_Good1_List = new Pay_Good1_List();
            // Reads userBean directly, so the user must still be logged in at this point.
            pay_Good1_List.setUser_id(MyApplication.getInstance().userBean.getUser_id());

            pay_Good1_List.setProvince(provinceName);
            pay_Good1_List.setCity(cityName);
            for (int i = 0; i < goodsItems.size(); i++) {
                if (goodsItems.get(i).isChoose()) {

                    final Good1 good1 = new Good1();

                    good1.rec_id = goodsItems.get(i).rec_id;
                    good1.goods_id = goodsItems.get(i).getGoods_id();
                    good1.seller_id = goodsItems.get(i).getSeller_id();
                    good1.is_shipping = goodsItems.get(i).getIs_shipping();
                    good1.shipping_id = goodsItems.get(i).getShipping_id();

                    pay_Good1_List.getLists().add(good1);
                    payGoodList.add(goodsItems.get(i));

                }
            }
            if (pay_Good1_List.getLists().size() == 0) {
                ToastUtils.show("选点什么吧");

            } else {

                // The JSON body stays in jsonString after the request, next to payGoodList.
                jsonString = new Gson().toJson(pay_Good1_List);
                LogUtils.d(jsonString);
                RequestBody requestBody = RequestBody.create(HttpManager.jsonType, jsonString);
                Request request = new Request.Builder()
                        .url("http://203.0.113.10:8080/mall_pc/settlement_getAccounts.action")
                        .post(requestBody)
                        .build();

                // The progress dialog opens before the asynchronous call, and the result goes to
                // CheckoutCallback.
                MessageDialog.showDismissable(this, "订单处理中...");
                HttpManager.execute(MyShopActivity.this, request, new CheckoutCallback(MyShopActivity.this));

            }
        }

    }


    /**
     * Toggles the chosen state of the row only when retcode is "0". A body without a retcode, or
     * one that is not JSON, leaves resultCode empty, so nothing changes apart from the view
     * becoming clickable again.
     */
    void onSelectSuccess(View view, String responseString, int position) {
        LogUtils.d(responseString);
        view.setClickable(true);
        String resultCode = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            resultCode = jsonObject.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(resultCode)) {
            goodsItems.get(position).setChoose(!goodsItems.get(position).isChoose());
            cartAdapter.notifyItemChanged(position);
            refreshSummary(goodsItems.size());
        }
    }


    void onSelectFailure(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("选择失败");
    }

    /**
     * Makes the select-all box clickable again and only logs the error, with no toast.
     */
    void onCheckFailure(IOException e) {
        selectAllCheckBox.setClickable(true);
        LogUtils.d(e.getMessage());

    }


    /**
     * Retry simply repeats the cart query.
     */
    @Override
    public void onRetry() {
        queryCart();
    }

    /**
     * Called once the views are bound. resetViews puts the screen into its loading state before
     * refreshCart starts the request, so the first response always starts from that state.
     */
    public void initViews() {

        refreshLayout.setColorSchemeResources(R.color.red);
        refreshLayout.setOnRefreshListener(new MyShopRefreshListener(this));

        setPageId(PAGE_ID);

        // Read before the first request so that onCartResponse can check it.
        flag = getIntent().getStringExtra(intentExtraKey);
        resetViews();
        refreshCart();

    }

    void onDeleteFailure(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("删除失败,稍后再试");

    }

    /**
     * On retcode "0", removes the row at position. If the cart becomes empty it queries again,
     * which may return "2" and switch to recommendations; refreshSummary still runs on the empty
     * list.
     */
    void onDeleteSuccess(View view, String responseString, int position) {
        LogUtils.d(responseString);

        view.setClickable(true);
        String resultCode = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            resultCode = jsonObject.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(resultCode)) {
            goodsItems.remove(position);
            cartAdapter.notifyItemRemoved(position);
            if (goodsItems.size() == 0) {
                queryCart();
            }
            refreshSummary(goodsItems.size());
        } else {
            ToastUtils.show("删除失败,重试一次");
        }
    }

    void onSubmitFailure(IOException e) {
        ToastUtils.show("订单生成失败，请稍后再试");

    }

    /**
     * Does not parse the response beyond logging it. It redraws every row and the summary from
     * goodsItems as they stand.
     */
    void onRefreshSuccess(String responseString) {
        selectAllCheckBox.setClickable(true);
        LogUtils.d(responseString);
        cartAdapter.notifyDataSetChanged();
        refreshSummary(goodsItems.size());
    }


    /**
     * Loading state: the cart area is hidden but keeps its space (INVISIBLE), the loading layout
     * is shown, and the address block is removed.
     */
    void resetViews() {
        otherLayout.setVisibility(View.INVISIBLE);
        selectAllCheckBox.setChecked(false);
        loadingLayout.setVisibility(View.VISIBLE);
        rl_ext.setVisibility(View.GONE);
        mBack.setOnClickListener(this);

    }

    void onModifyFailure(View view, IOException e) {
        view.setClickable(true);
        ToastUtils.show("修改失败");
    }

    /**
     * On retcode "0", the tapped view decides the direction. Minus on quantity 3 gives 2, minus on
     * 1 shows a toast and changes nothing, and plus on 3 gives 4. A negative quantity is left as
     * it is.
     */
    void onModifySuccess(View view, String responseString, int position) {
        LogUtils.d(responseString);

        view.setClickable(true);
        String resultCode = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            resultCode = jsonObject.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("0".equals(resultCode)) {
            int goodsNumber;
            try {
                goodsNumber = goodsItems.get(position).getGoods_number();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                goodsNumber = 0;
            }
            if (view.getId() == R.id.minus_image_view) {
                if (goodsNumber < 2) {
                    ToastUtils.show("真的不能再减下去了");
                    return;
                } else {
                    goodsNumber--;
                }
            } else if (goodsNumber >= 0) {
                goodsNumber++;
            }
            goodsItems.get(position).setGoods_number(goodsNumber);
            cartAdapter.notifyItemChanged(position);
            refreshSummary(goodsItems.size());
        } else {
            ToastUtils.show("操作失败,请稍后再试");
        }
    }

    /**
     * Posts CartChangedEvent and stops the refresh spinner before reading the body, so both happen
     * whatever the retcode is.
     */
    void onCartResponse(String responseString) {

        CartChangedEvent changedEvent = new CartChangedEvent();

        EventBus.getDefault().post(changedEvent);

        refreshLayout.setRefreshing(false);
        String resultCode = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            resultCode = jsonObject.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Empty-cart state: cart and address areas are hidden, and the same response body is
        // parsed as recommendations.
        if ("2".equals(resultCode)) {//2是无数据
            loadingLayout.setVisibility(View.VISIBLE);
            rl_ext.setVisibility(View.GONE);
            otherLayout.setVisibility(View.INVISIBLE);
            showRecommend(responseString);
        } else {
            Gson gson = new Gson();
            try {
                // If parsing throws, cartBean keeps its previous value.
                cartBean = gson.fromJson(responseString, ShopCartBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (cartBean != null && cartBean.cats != null) {
                LogUtils.d(cartBean);
                goodsItems = cartBean.cats;
                addAddressButton.setOnClickListener(this);
                selectAllCheckBox.setChecked(false);
                // Retcode "1" or no saved address shows the add-address button instead of an
                // address; the cart list is still built below.
                if ("1".equals(cartBean.retcode) || cartBean.adds == null || cartBean.adds.size() <= 0) {//没有地址

                    loadingLayout.setVisibility(View.GONE);
                    rl_ext.setVisibility(View.INVISIBLE);
                    otherLayout.setVisibility(View.VISIBLE);
                    addAddressButton.setVisibility(View.VISIBLE);
                    otherLayout.setVisibility(View.VISIBLE);

                } else {

                    loadingLayout.setVisibility(View.GONE);
                    rl_ext.setVisibility(View.VISIBLE);
                    otherLayout.setVisibility(View.VISIBLE);
                    addAddressButton.setVisibility(View.GONE);
                    addressHintLayout.setVisibility(View.VISIBLE);
                    final AddressBean addressBean;
                    if (cartBean.adds == null || cartBean.adds.size() <= 0) {
                        return;
                    }
                    // The first address is the one shown and the one submitOrder will use; its
                    // region names are filled in on the bean itself.
                    addressBean = cartBean.adds.get(0);
                    consigneeView.setText(addressBean.consignee + "　" + addressBean.mobile);
                    addressBean.province_name = CityData.getProvinceName(addressBean.province);
                    addressBean.city_name = CityData.findCityName(addressBean.province, addressBean.city);
                    addressBean.district_name = CityData.findDistrictName(addressBean.city, addressBean.district);
                    addressView.setText(addressBean.province_name + addressBean.city_name + addressBean.district_name + addressBean.address);
                }

                // A new adapter and layout manager are created on every load, so the list always
                // matches the latest goodsItems.
                cartAdapter = new GoodsAdapter(goodsItems, MyShopActivity.this);


                layoutManager = new LinearLayoutManager(MyShopActivity.this);
                recyclerViewGoods.setLayoutManager(layoutManager);
                recyclerViewGoods.setAdapter(cartAdapter);
                recyclerViewGoods.setItemAnimator(new DefaultItemAnimator());
                recyclerViewGoods.addOnScrollListener(new ScrollListener(MyShopActivity.this));

                bindListeners();


                // Recomputes the total from the server's chosen flags, without refreshSummary's
                // select-all sync or event posting. For example, 12.5 × 2 chosen gives 25.0.
                double goodsPrice = 0;

                for (int i = 0; i < goodsItems.size(); i++) {
                    if (goodsItems.get(i).isChoose()) {
                        goodsPrice += goodsItems.get(i).getGoods_price() * goodsItems.get(i).getGoods_number();
                    }

                }

                double formatedPrice = NumberUtils.roundTwoDecimals(goodsPrice);
                String totalFormat = getResources().getString(R.string.my_shop_total);
                totalPriceView.setText(String.format(totalFormat, formatedPrice + ""));

                if (!TextUtils.isEmpty(flag)) {
                    EventBus.getDefault().post(new CartChangedEvent());
                }


            }

        }
    }


    /**
     * Requires cartBean.adds to hold at least one entry. It passes slot 0 as a Parcelable, and the
     * edited address comes back in onActivityResult under request code 100.
     */
    void openModifyAddress() {
        Intent intent = new Intent(this, ModifyAddressActivity_.class);
        final AddressBean addressBean = cartBean.adds.get(0);
        intent.putExtra(ModifyAddressActivity.addressBeanExtra, (android.os.Parcelable) addressBean);
        intent.putExtra(ModifyAddressActivity.isShopExtra, true);
        startActivityForResult(intent, 100);
    }

    /**
     * The chosen address comes back under request code 101 in the "ADDRESSBEAN" extra.
     */
    void openChooseAddress() {
        Intent intent = new Intent(this, ShopChooseOtherAddressActivity_.class);
        startActivityForResult(intent, 101);
    }

    void checkLogin() {
        if (MyApplication.getInstance().userBean == null) {
            isLoggedIn = false;
        } else {
            isLoggedIn = true;
        }
    }

    /**
     * Does nothing, and shows no dialog, when no user is logged in; otherwise the response goes to
     * LoadGoodsCallback.
     */
    public void queryCart() {


        checkLogin();
        if (isLoggedIn) {
            String userId = "" + MyApplication.getInstance().userBean.getUser_id();
            RequestBody cartBody = new FormEncodingBuilder()
                    .add("user_id", userId).build();

            Request cartRequest = new Request.Builder()
                    .url("http://203.0.113.10:8080/mall_pc/getOrderNumber_queryOrderNumber.action")
                    .post(cartBody)
                    .build();

            MessageDialog.showDismissable(this, "数据加载中...");

            HttpManager.execute(this, cartRequest, new LoadGoodsCallback(this));

        }

    }


    /**
     * Each address screen returns its AddressBean under its own request code: 100 edit, 101
     * choose, 102 add. All three go to showSelectedAddress, and results without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && data != null) {//点击修改地址回调
            final AddressBean addressBean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            showSelectedAddress(addressBean);
        } else if (101 == requestCode && data != null) {//切换地址
            AddressBean addressBean = data.getParcelableExtra("ADDRESSBEAN");
            showSelectedAddress(addressBean);
        } else if (102 == requestCode && data != null) {
            final AddressBean addressBean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            showSelectedAddress(addressBean);
        }
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();
        switch (id) {
            case R.id.my_shop_pay:
                submitOrder();
                break;
            case R.id.my_shop_add_address_button:
                Intent intent = new Intent(this, AddAddressActivity_.class);
                startActivityForResult(intent, 102);
                break;
            // Before finishing, posts a FinishEvent naming GoodsDetailsActivity1 so that the
            // screen can close as well.
            case R.id.iv_shopcart_back:
                FinishEvent finishEvent = new FinishEvent();
                finishEvent.className = GoodsDetailsActivity1.CLASS_NAME;
                EventBus.getDefault().post(finishEvent);
                finish();
                break;
        }

    }

    /**
     * EventBus calls these by the onEventMainThread name on the main thread. Only events whose
     * source is "activity" reload the cart.
     */
    public void onEventMainThread(ChoosePayActionActivity payActionActivity) {
        if ("activity".equals(payActionActivity.source)) {
            queryCart();
            LogUtils.d("ChoosePayActionActivity");

        }
    }

    public void onEventMainThread(PaySuccessEvent event) {
        if ("activity".equals(event.source)) {
            queryCart();
        }
    }

    public void onEventMainThread(AddressChangedEvent event) {
        queryCart();
    }

    /**
     * Reads the static CurrentUrlHolder.currentUrl instead of the event instance, and reloads only
     * for "Shop_Pay".
     */
    public void onEventMainThread(CurrentUrlHolder currentUrlHolder) {
        String pageID = CurrentUrlHolder.currentUrl;
        if ("Shop_Pay".equals(pageID)) {
            queryCart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
