/*
 * Shows the logged-in user's shopping cart and sends the chosen goods to checkout. loadCart posts
 * the user id, and onCartLoaded turns the reply either into a recommendation grid or into cart,
 * cartGoods, a new GoodsAdapter, the address header and the order total. Row actions come back
 * through onChooseSuccess, onModifySuccess and onDeleteSuccess, which change cartGoods only when
 * the reply's retcode is "0" and then recompute the total with refreshSummary. Addresses picked in
 * other activities return through onActivityResult into showAddress. EventBus events trigger a
 * reload; the fragment registers in setupView and unregisters in onDestroy.
 */
package com.syrovel.jjy.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.entity.Good1;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.entity.MayBeLikeGood;
import com.syrovel.jjy.entity.Pay_Good1_List;
import com.syrovel.jjy.entity.ShopCartBean;
import com.syrovel.jjy.eventbus.obj.CartChangedEvent;
import com.syrovel.jjy.eventbus.obj.CurrentUrlHolder;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.eventbus.obj.PaySuccessEvent;
import com.milelio.fragment.main.main_good.OnFragmentInteractionListener;
import com.syrovel.jjy.fragment.me.mycenter.AddAddressActivity_;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity_;
import com.syrovel.jjy.fragment.me.shopcart.GoodsAdapter;
import com.syrovel.jjy.fragment.me.shopcart.ShopChooseOtherAddressActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NumberUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.MySwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShop extends BaseFragment implements View.OnClickListener {
	/**
	 * Set only by checkLogin from whether the application's userBean is null; while false,
	 * loadCart sends no request.
	 */
	public boolean loggedIn = false;

	View rootView;

	MySwipeRefreshLayout refreshLayout;
	RecyclerView cartRecyclerView;
	LinearLayout emptyCartLayout;
	RelativeLayout cartContentLayout;
	TextView emptyActionText;
	LinearLayout addressInfoLayout;
	Button addAddressButton;
	ImageView emptyImage;
	TextView cartCountText;
	private LinearLayoutManager layoutManager;
	private GoodsAdapter cartAdapter;
	CheckBox selectAllCheckBox;
	/**
	 * Holds the JSON payload from the most recent checkout.
	 */
	String orderJson;
	/**
	 * Rebuilt on each checkout with the rows that were selected, in list order.
	 */
	ArrayList<Goods> chosenGoods;
	TextView consigneeText;
	TextView addressText;
	TextView totalPriceText;
	/**
	 * At checkout this is always the first entry of cart.adds.
	 */
	AddressBean selectedAddress;
	LinearLayout addressRow;
	private OnFragmentInteractionListener listener;



	private MayBeLikeGood recommendGoods;
	private ShopCartBean cart;
	ImageView shopImage;
	RelativeLayout headerLayout;
	GridView recommendGrid;
	RelativeLayout recommendLayout;
	LinearLayout footerLayout;
	/**
	 * refreshSummary clears this just before it sets selectAllCheckBox itself; nothing in this
	 * class sets it back to true.
	 */
	boolean handleCheckEvent = true;
	/**
	 * The same list object as cart.cats, and the one passed to GoodsAdapter, so its indexes are
	 * the adapter positions; every change to it here is followed by a notify call and
	 * refreshSummary.
	 */
	List<Goods> cartGoods;
	Button checkoutButton;


	/**
	 * Dereferences cartAdapter, so it must run after onCartLoaded has created the adapter; it runs
	 * again on every load because each load creates a new adapter.
	 */
	private void bindListeners() {
		this.checkoutButton.setOnClickListener(this);
		this.cartAdapter.setOnItemClickListener(new ShopCartItemClickListener(this));
		this.cartAdapter.setOnChildClickListener(new ShopCartQuantityListener(this));
		this.selectAllCheckBox.setOnTouchListener(new ShopTouchListener(this));
		this.selectAllCheckBox.setOnCheckedChangeListener(new ShopCheckAllListener(this));
	}

	/**
	 * City data is loaded first because onCartLoaded and showAddress turn province, city and
	 * district codes into names through CityData.
	 */
	private void initCart() {
		CityData.loadCityData(this.getActivity());
		// Only onCartLoaded stops the refresh indicator, and loadCart sends no request when no
		// user is logged in.
		this.refreshLayout.setRefreshing(true);
        this.loadCart();
    }



    private void checkout() {
        // A visible add-address button means no address is shown yet, so checkout stops here with
        // a toast.
        if ((addAddressButton.getVisibility() == View.VISIBLE)) {
            ToastUtils.show("请填一个地址吧");
        } else {// 某个地址是选中状态
            if (cart.adds == null || cart.adds.size() == 0) {
                ToastUtils.show("请填一个地址吧");
            } else {
                // Only the first address is used; its province_name and city_name were filled in
                // by onCartLoaded or showAddress.
                selectedAddress = cart.adds.get(0);
                chosenGoods = new ArrayList<Goods>();

                String province = selectedAddress.province_name;
                String city = selectedAddress.city_name;
                Pay_Good1_List good1_list = new Pay_Good1_List();
                good1_list.user_id = MyApplication.getInstance().userBean.getUser_id();
                good1_list.province = province;
                good1_list.city = city;

                // Copies each selected row into the payload and into chosenGoods; for rows
                // selected as true, false, true, lists gets two Good1 entries and chosenGoods the
                // same two Goods.
                for (int k = 0; k < cartGoods.size(); k++) {
                    if (cartGoods.get(k).isChoose) {
                        Good1 pay_goods = new Good1();
                        pay_goods.rec_id = cartGoods.get(k).rec_id;
                        pay_goods.goods_id = cartGoods.get(k).goods_id;
                        pay_goods.seller_id = cartGoods.get(k).seller_id;
                        pay_goods.is_shipping = cartGoods.get(k).is_shipping;
                        pay_goods.shipping_id = cartGoods.get(k).shipping_id;
                        good1_list.lists.add(pay_goods);
                        chosenGoods.add(cartGoods.get(k));
                    }
                }
                // With nothing selected no request is sent; the user only sees a toast.
                if(good1_list.lists.size()==0){
                    ToastUtils.show("选点什么吧");
                }else {
                    Gson gson = new Gson();
                    orderJson = gson.toJson(good1_list);
                    LogUtils.d(orderJson);
                    RequestBody body = RequestBody.create(HttpManager.jsonType, orderJson);
                    Request checkRequest = new Request.Builder()
                            .url("http://203.0.113.10:8080/shop_pc/settlement_getAccounts.action")
                            .post(body).build();
                    MessageDialog.showDismissable(this.getActivity(), "订单处理中...");
                    HttpManager.execute(this.getActivity(), checkRequest, new ShopConfirmCallback(this));
                }
            }
        }

    }
	public void setupView() {
		((TextView) rootView.findViewById(R.id.title_text)).setText("购物车");
		/** 下拉样式颜色 */
		refreshLayout.setColorSchemeColors(R.color.red_brand_color);
		refreshLayout.setOnRefreshListener(new ShopRefreshListener(this));
		showEmptyCart();
		de.greenrobot.event.EventBus.getDefault().register(this);
		initCart();
	}

	/**
	 * Walks the first count rows, adds price times quantity for selected rows and counts them in
	 * k. For a selected row at 12.5 with quantity 2 and an unselected row at 3 with quantity 1,
	 * the total is 25.0 and k is 1, not 2, so select-all is cleared. An empty list gives k == 0 ==
	 * size, so select-all ends up checked.
	 */
	private void refreshSummary(int count) {
		double orderTotal = 0;
		int k = 0;
		for (int i = 0; i < count; i++) {
			int quantity = 0;
			try {
				quantity = cartGoods.get(i).goods_number;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (cartGoods.get(i).isChoose) {
				k++;
				orderTotal += (quantity) * cartGoods.get(i).goods_price;
			}
		}
		handleCheckEvent = false;
		if (k == cartGoods.size()) {
			selectAllCheckBox.setChecked(true);
		} else {
			selectAllCheckBox.setChecked(false);
		}
		// The rounded total is passed to the order_total format string as text.
		String pattern = getResources().getString(R.string.order_total);
		double total = NumberUtils.roundTwoDecimals(orderTotal);
		totalPriceText.setText(String.format(pattern, "" + total));
	}


	/**
	 * The tapped view is made clickable again whatever the reply. The selection flips only when
	 * retcode is "0"; a reply that is not JSON leaves retcode empty, so nothing changes and no
	 * message is shown.
	 */
	void onChooseSuccess(View view, String text, int pos) {
        LogUtils.d(text);
		view.setClickable(true);
		String retcode = "";
		try {
			JSONObject jObject = new JSONObject(text);
			retcode = jObject.getString("retcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("0".equals(retcode)) {
			cartGoods.get(pos).isChoose = !cartGoods.get(pos).isChoose;
			cartAdapter.notifyItemChanged(pos);
			refreshSummary(cartGoods.size());
		}
	}

	/**
	 * Selection state is left as it was; only the view is re-enabled.
	 */
	void onChooseFailure(View view, IOException error) {
		view.setClickable(true);

		ToastUtils.show("选择失败");
	}

	/**
	 * The reply body is only logged; the whole list is redrawn and the total recomputed from
	 * cartGoods as it stands.
	 */
	void onStatusResponse(String text) {
		selectAllCheckBox.setClickable(true);
        LogUtils.d(text);
		cartAdapter.notifyDataSetChanged();
		refreshSummary(cartGoods.size());
	}

	/**
	 * On a failed request select-all is disabled and the error is only logged.
	 */
	void onLoadFailure(IOException error) {
		selectAllCheckBox.setClickable(false);
        LogUtils.d(error.getMessage());
	}

	/**
	 * State shown before any data arrives; it also makes the empty-cart image respond through
	 * onClick.
	 */
	void showEmptyCart() {
		cartContentLayout.setVisibility(View.INVISIBLE);
		selectAllCheckBox.setChecked(false);
		emptyCartLayout.setVisibility(View.VISIBLE);
		addressInfoLayout.setVisibility(View.GONE);
		shopImage.setOnClickListener(this);
	}

	void onDeleteFailure(View view, IOException error) {
		view.setClickable(true);
		ToastUtils.show("删除失败,稍后再试");
	}

	/**
	 * The row is removed locally only when retcode is "0". When the last row goes, the cart is
	 * fetched again; refreshSummary then runs on the empty list.
	 */
	void onDeleteSuccess(View view, String response, int position) {
        LogUtils.d(response);
		view.setClickable(true);
		String retcode = "";
		try {
			JSONObject jObject = new JSONObject(response);
			retcode = jObject.getString("retcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("0".equals(retcode)) {
			cartGoods.remove(position);
			cartAdapter.notifyItemRemoved(position);
			if (cartGoods.size() == 0) {
				loadCart();
			}
			refreshSummary(cartGoods.size());
		} else {
			ToastUtils.show("删除失败,重试一次");
		}
	}

	/**
	 * A retcode of "2" shows the empty layout and reads the same reply as recommended goods. Any
	 * other reply is parsed as ShopCartBean; if parsing fails, cart keeps the value it had before.
	 */
	void onCartLoaded(String text) {
		refreshLayout.setRefreshing(false);
		String status = "";
		try {
			JSONObject jObject = new JSONObject(text);
			status = jObject.getString("retcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("2".equals(status)) {
			emptyCartLayout.setVisibility(View.VISIBLE);
			addressInfoLayout.setVisibility(View.INVISIBLE);
			cartContentLayout.setVisibility(View.GONE);
			showRecommendGoods(text);
		} else {
			Gson gson = new Gson();
			try {
				cart = gson.fromJson(text, ShopCartBean.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			if (cart != null && cart.cats != null) {
				LogUtils.d(cart);
				cartGoods = cart.cats;
				addAddressButton.setOnClickListener(this);
				selectAllCheckBox.setChecked(false);
				// Shows the add-address button when retcode is "1" or the cart has no addresses;
				// otherwise the first address fills the header.
				if ("1".equals(cart.retcode) || cart.adds == null || cart.adds.size() == 0) {
					emptyCartLayout.setVisibility(View.GONE);
					addressInfoLayout.setVisibility(View.INVISIBLE);
					cartContentLayout.setVisibility(View.VISIBLE);
					addAddressButton.setVisibility(View.VISIBLE);
					cartContentLayout.setVisibility(View.VISIBLE);
				} else {
					emptyCartLayout.setVisibility(View.GONE);
					addressInfoLayout.setVisibility(View.VISIBLE);
					cartContentLayout.setVisibility(View.VISIBLE);
					addAddressButton.setVisibility(View.GONE);
					addressRow.setVisibility(View.VISIBLE);

					AddressBean address = cart.adds.get(0);
					consigneeText.setText(address.consignee + "　" + address.mobile);
					// Resolved names are written back into the address object, because checkout
					// later reads province_name and city_name from it.
					address.province_name = (CityData.getProvinceName(address.province));
					address.city_name = (CityData.findCityName(address.province, address.city));
					address.district_name = (CityData.findDistrictName(address.city, address.district));
					addressText.setText(address.province_name + address.city_name + address.district_name
							+ address.address);
				}
				// A new adapter, layout manager and scroll listener are set on every successful
				// load, and bindListeners must follow so the new adapter gets its click listeners.
				this.cartAdapter = new GoodsAdapter(cartGoods, this.getActivity());
				this.layoutManager = new LinearLayoutManager(this.getActivity());
				this.cartRecyclerView.setLayoutManager(layoutManager);
				this.cartRecyclerView.setAdapter(this.cartAdapter);
				this.cartRecyclerView.setItemAnimator(new DefaultItemAnimator());
				this.cartRecyclerView.addOnScrollListener(new ShopScrollListener(this));
				this.bindListeners();
				// Same total as refreshSummary, but computed without touching the select-all box.
				double orderTotal = 0;
				for (int i = 0; i < cartGoods.size(); i++) {
					if (cartGoods.get(i).isChoose) {
						orderTotal += cartGoods.get(i).goods_price * cartGoods.get(i).goods_number;
					}
				}
				String pattern = getResources().getString(R.string.order_total);
				double total = NumberUtils.roundTwoDecimals(orderTotal);
				totalPriceText.setText(String.format(pattern, "" + total));
			}
		}
	}

	/**
	 * Reads cart.adds.get(0), so it needs a loaded cart with at least one address; the edited
	 * address comes back through onActivityResult with request code 100.
	 */
	void openModifyAddress() {
		Intent intent = new Intent(this.getActivity(), ModifyAddressActivity_.class);
		AddressBean add = cart.adds.get(0);
		intent.putExtra(ModifyAddressActivity.addressBeanExtra, (android.os.Parcelable) add);
		intent.putExtra(ModifyAddressActivity.isShopExtra, true);
		this.startActivityForResult(intent, 100);
	}

	void onModifyFailure(View view, IOException error) {
		view.setClickable(true);
		ToastUtils.show("修改失败");
	}

	/**
	 * Quantity changes locally only after the server answers "0". Minus never goes below 1: 3
	 * becomes 2, but 1 stays 1. Plus adds one to any count of 0 or more: 3 becomes 4.
	 */
	void onModifySuccess(View view, String text, int pos) {
        LogUtils.d(text);
		view.setClickable(true);
		String retcode = "";
		try {
			JSONObject jObject = new JSONObject(text);
			retcode = jObject.getString("retcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("0".equals(retcode)) {
			int count = 0;
			try {
				count = cartGoods.get(pos).goods_number;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (view.getId() == R.id.minus_image_view) {
				if (count >= 2) {// 数量最低为1
					count--;
				}
			} else {
				if (count >= 0) {// 随便添加数量
					count++;
				}
			}
			cartGoods.get(pos).goods_number = count;
			cartAdapter.notifyItemChanged(pos);
			refreshSummary(cartGoods.size());
		} else {
			ToastUtils.show("操作失败,请稍后再试");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 100, 101 and 102 come from openModifyAddress, openChooseAddress and the
		// add-address button; each result with data is shown through showAddress, and 101 reads
		// its address under the key "ADDRESSBEAN".
		if (100 == requestCode && null != data) {
			AddressBean setBack = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            LogUtils.d(setBack);
			showAddress(setBack);
		} else if (101 == requestCode && null != data) {
            showAddress((AddressBean) data.getParcelableExtra("ADDRESSBEAN"));
		} else if (102 == requestCode && null != data) {
			showAddress((AddressBean) data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra));
		}
	}

    /**
     * If parsing fails the grid keeps its old adapter and a toast is shown.
     */
    private void showRecommendGoods(String text) {

        int width;
        int nums = 3;
        Gson gson = new Gson();
        try {
            recommendGoods = gson.fromJson(text, MayBeLikeGood.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
            return;
        }
        // Splits the screen into nums columns after two outer margins and nums - 1 gaps, then
        // subtracts 10. If screenWidth is 1080 and dpToPx gives 36 for 12 and 24 for 8, width =
        // (1080 - 72 - 48) / 3 - 10 = 310.
        width = (MyApplication.getInstance().screenWidth - DensityUtils.dpToPx(getActivity(), 12) * 2 - DensityUtils
                .dpToPx(getActivity(), 8) * (nums - 1)) / nums - 10;
        GoodsListAdapter gridViewAdapter = new GoodsListAdapter(getActivity(), recommendGoods.getGoods(), width);
        recommendGrid.setAdapter(gridViewAdapter);
    }

	void openChooseAddress() {
		this.startActivityForResult(new Intent(this.getActivity(), ShopChooseOtherAddressActivity_.class), 101);
	}

	/**
	 * Does nothing until a cart has loaded. Otherwise it creates or replaces the first address,
	 * resolves its names, and hides the add-address button so the next checkout passes its first
	 * check.
	 */
	private void showAddress(AddressBean newBean) {
		if (cart != null) {
			if (cart.adds == null || cart.adds.size() == 0) {
				cart.adds = new ArrayList<AddressBean>();
				cart.adds.add(0, newBean);
			} else {
				cart.adds.set(0, newBean);
			}
			AddressBean ab = cart.adds.get(0);
			consigneeText.setText(ab.consignee + "　" + ab.mobile);

			cart.adds.get(0).province_name = (CityData.getProvinceName(cart.adds.get(0).province));
			cart.adds.get(0).city_name = (CityData.findCityName(cart.adds.get(0).province, cart.adds.get(0).city));
			cart.adds.get(0).district_name = (CityData.findDistrictName(cart.adds.get(0).city,
                    cart.adds.get(0).district));
			addressText.setText(cart.adds.get(0).province_name + cart.adds.get(0).city_name
					+ cart.adds.get(0).district_name + cart.adds.get(0).address);
			addAddressButton.setVisibility(View.GONE);
			addressInfoLayout.setVisibility(View.VISIBLE);// 收货人信息
		}
	}
	void checkLogin() {
		if (MyApplication.getInstance().userBean == null) {
			this.loggedIn = false;
		} else {
			this.loggedIn = true;
		}
	}
	/**
	 * Sends nothing when no user is logged in; otherwise it shows a loading dialog and posts the
	 * user id as a form field.
	 */
	public void loadCart() {
		this.checkLogin();
		if (this.loggedIn) {
			this.cartRecyclerView.setEnabled(false);
			RequestBody formBody = new FormEncodingBuilder().add("user_id",
                    "" + MyApplication.getInstance().userBean.getUser_id()).build();
			Request findAllRequest = new Request.Builder()
					.url("http://203.0.113.10:8080/shop_pc/getOrderNumber_queryOrderNumber.action").post(formBody)
					.build();
			MessageDialog.showDismissable(this.getActivity(), "数据加载中...");
			HttpManager.execute(this.getActivity(), findAllRequest, new ShopLoadCallback(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement OnFragmentInteractionListener; any other host fails
			// here with a ClassCastException naming that activity.
			listener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.shopImage:
                // listener is cleared in onDetach, so this tap works only while the fragment is
                // attached.
                listener.onEmptyCartImageClick();
                break;
        case R.id.add_address_button:
                Intent intent = new Intent(this.getActivity(), AddAddressActivity_.class);
                // The new address returns through onActivityResult with request code 102.
                this.startActivityForResult(intent, 102);
                break;
		case R.id.checkout_button:
			this.checkout();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in setupView.
		de.greenrobot.event.EventBus.getDefault().unregister(this);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}
	@Override
	public void onStart() {
		super.onStart();
	}


	/**
	 * Reloads only for events whose source is "fragment".
	 */
	public void onEventMainThread(ChoosePayActionActivity event) {
		if ("fragment".equals(event.source)){
			loadCart();
			LogUtils.d("ChoosePayActionActivity");
		}
	}
	public void onEventMainThread(CurrentUrlHolder event) {
		// Reads the static CurrentUrlHolder.currentUrl, not the event object, and reloads when it
		// equals "OK".
		if ("OK".equals(CurrentUrlHolder.currentUrl)) {
			loadCart();
		}
	}
	/**
	 * Address and cart changes always reload, whatever their content.
	 */
	public void onEventMainThread(AddressChangedEvent event) {
		loadCart();
	}
	public void onEventMainThread(CartChangedEvent event) {
			loadCart();
	}
	/**
	 * Like the pay-action event, this reloads only when the source is "fragment".
	 */
	public void onEventMainThread(PaySuccessEvent event) {
		if ("fragment".equals(event.source)) {
			loadCart();
		}
	}
}
