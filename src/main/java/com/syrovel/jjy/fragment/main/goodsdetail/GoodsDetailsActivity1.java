/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, favourite it,
 * praise it and change the delivery address. onCreate finds the views, reads the goods id from the
 * intent, starts loadGoodsDetail and shows the Base tab fragment, and GoodsDetailCallback later
 * hands the loaded bean to fillGoodsDetail. fillGoodsDetail fills the banner, flags and default
 * spec choice, and sets goodsDetail-dependent state such as province, city, attrIds,
 * selectedAttrId and priceString. buyNow and addToCart read that state. EventBus events from the
 * spec dialog, the city picker and other screens update the same fields or trigger reloads.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.GoodsDetailBean;
import com.syrovel.jjy.entity.GoodsDetailBean.GoodsSpecificationsEntity.GoodsSpecificationsFormsEntity;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.eventbus.obj.CartRefreshEvent;
import com.syrovel.jjy.eventbus.obj.FinishEvent;
import com.syrovel.jjy.eventbus.obj.AddressPickedEvent;
import com.syrovel.jjy.eventbus.obj.RefreshEvent;
import com.syrovel.jjy.fragment.main.goodsdetail.basemsg.Goods_Base_Msg;
import com.syrovel.jjy.fragment.main.goodsdetail.comment.GoodAllCommentFragment;
import com.syrovel.jjy.fragment.main.goodsdetail.comment.GoodCommentFragment;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.fragment.me.shopcart.MyShopActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.BadgeView;
import com.syrovel.jjy.view.CityPickerDialog;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.MyScrollView;
import com.syrovel.jjy.view.NestRadioGroup;
import com.syrovel.jjy.view.SpecDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

//商品详情
@LayoutConfig(gravity = 2131099862)
public class GoodsDetailsActivity1 extends BaseFragmentActivity implements View.OnClickListener, GoodsDetailListener {
	/**
	 * Intent extra key for the goods id, read in onCreate and again in onNewIntent when the
	 * activity is reused.
	 */
	public static String GOODS_ID_KEY = "goods_id";
	/**
	 * Compared with FinishEvent.className so that a broadcast finish request closes only this
	 * activity.
	 */
	public static String CLASS_NAME = GoodsDetailsActivity1.class.getName();
	private Button buyButton;
	Button addToCartButton;
	private RelativeLayout serviceLayout;
	private ImageView cartIcon;
	private RelativeLayout cartLayout;
	ImageView collectIcon;
	private RelativeLayout collectLayout;
	private LinearLayout bottomBar;
	private NestRadioGroup tabGroup;
	private FrameLayout contentFrame;
	/**
	 * Tag of the shown tab ("Base", "Detail", "CommentF" or "Comment"), also used as the fragment
	 * tag when the fragment is first added.
	 */
	private String currentTab;
	/**
	 * Fragment currently shown in the content frame; switchFragment compares against it but never
	 * assigns it, so callers must update it after switching.
	 */
	Fragment currentFragment;
	private FragmentTransaction fragmentTransaction;
	Bundle fragmentArgs;
	Goods_Base_Msg baseFragment;
	GoodsDetailFragment detailFragment;
	GoodCommentFragment commentFragment;
	GoodAllCommentFragment allCommentFragment;
	private RadioButton baseRadio, detailRadio, commentRadio, allCommentRadio;
	private View baseView, detailView, commentView, allCommentView;
	private LinearLayout specLayout;
	/**
	 * Only the specification forms whose isAttr_type is true, meaning the ones the user can
	 * choose; these feed the default selection and SpecDialog.
	 */
	private ArrayList<GoodsSpecificationsFormsEntity> specList;
	/**
	 * Text put into the price label: the shop price, or the shop price plus a spec surcharge, or
	 * the price text sent back by SpecDialog.
	 */
	private String priceString;
	private double shopPrice;
	public String goodsId;
	private ConvenientBanner banner;
	private TextView priceLabel;
	TextView countText;
	private RelativeLayout bannerLayout;
	private TextView goodsNameText;
	private TextView briefText;
	TextView addressText;
	private TextView postageText;
	private TextView attrText;
	private TextView stockText;
	private LinearLayout specContainer;
	ArrayList<String> imageUrls;
	private FragmentPagerItems pagerItems;
	private TextView serviceText;
	GoodsDetailBean goodsDetail;
	private BadgeView badgeView;
	private MyScrollView scrollView;
	ImageView backToTopIcon;
	/**
	 * Vertical scroll position that switchFragment scrolls to whenever the Detail tab is shown.
	 */
	int scrollOffset;
	LinearLayout tabContainer;
	private ImageView shareIcon;
	ImageView praiseIcon;
	TextView deliveryHint;
	/**
	 * Comma-separated goods_attr_id values of the chosen spec values, sent under
	 * Constants.goodsAttrIdKey by buyNow and addToCart.
	 */
	private String attrIds = "";
	/**
	 * Attribute id whose surcharge set the price; -1 means none and is sent as an empty string.
	 */
	private int selectedAttrId = -1;
	/**
	 * Delivery province and city sent with buy and cart requests; if either is empty, the buy and
	 * cart clicks refuse with a location toast.
	 */
	String province;
	String city;
	private ImageView qqIcon;
	private View supplierView;
	private ImageView supplierLogo;
	private TextView supplierName;
	private TextView praiseText;
	private TextView numberText;
	private TextView clickCountText;
	private Button busniessGoodsButton;

	/**
	 * Tab switching is driven by the radio group; the listener receives this activity so it can
	 * call switchFragment.
	 */
	private void bindTabs() {
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	/**
	 * True only when the banner has more than one image, so onPause and onResume stop and restart
	 * turning only in that case.
	 */
	private boolean bannerAutoPlay;

	/**
	 * Called with the loaded bean and fills every header view, derives the default spec selection
	 * and price, then broadcasts the bean.
	 */
	void fillGoodsDetail(GoodsDetailBean data) {
		final GoodsDetailBean goodsData = data;
		imageUrls = new ArrayList<String>();
		// Banner images come only from the first goodsImgs entry, and each relative img_url is
		// prefixed with the image host.
		if (data.getGoodsImgs() != null && goodsData.getGoodsImgs().get(0).getGoodsImgForms() != null) {
			for (int j = 0; j < goodsData.getGoodsImgs().get(0).getGoodsImgForms().size(); j++) {
				imageUrls.add("http://www.mall.example/" + goodsData.getGoodsImgs().get(0).getGoodsImgForms().get(j).getImg_url());
			}
			banner.setPages(new BannerHolderCreator(this), imageUrls).setPageIndicator(new int[] { R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused })
					.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

			// Three images start auto-turning every 3000 ms and set bannerAutoPlay; a single image
			// hides the page indicator and never turns.
			if (imageUrls.size() > 1) {
				bannerAutoPlay = true;
				banner.startTurning(3000L);
			} else {
				banner.setPointViewVisible(false);
			}
		}
		// The flag "0" from getEcsZamb shows the praised icon; onClick uses the same flag to block
		// a second praise.
		if ("0".equals(goodsData.getEcsZamb())) {
			praiseIcon.setImageResource(R.drawable.praised_icon);
		} else {
			praiseIcon.setImageResource(R.drawable.praise_icon);
		}
		// Location "0" means the address comes from the bean's village, and its province and city
		// become the delivery target.
		if ("0".equals(goodsData.getLocation())) {
			String address = goodsData.getEcsVillage().getProvince() + goodsData.getEcsVillage().getCity() + goodsData.getEcsVillage().getDistrict()
					+ goodsData.getEcsVillage().getVname();
			addressText.setText(address);

			province = goodsData.getEcsVillage().getProvince();
			city = goodsData.getEcsVillage().getCity();
		} else {
			// Otherwise, the last located address is used only when province, city and district
			// are all non-empty, and only the street is displayed.
			if (!TextUtils.isEmpty(MyApplication.getInstance().lastProvince) && !TextUtils.isEmpty(MyApplication.getInstance().lastCity)
					&& !TextUtils.isEmpty(MyApplication.getInstance().lastDistrict)) {
				addressText.setText(MyApplication.getInstance().lastStreet);

				province = MyApplication.getInstance().lastProvince;
				city = MyApplication.getInstance().lastCity;
			} else {
				// Clearing province and city here makes later buy or cart taps show the location
				// failure toast until an address is picked.
				addressText.setText("定位失败，请选择位置");
				province = "";
				city = "";
			}

		}

		if ("0".equals(goodsData.getHousekeeper())) {
			serviceText.setText("该商品提供实体店 体验服务");
		} else {
			serviceText.setText("该商品暂无实体店 体验服务");
		}

		if ("0".equals(goodsData.getIsn())) {
			deliveryHint.setVisibility(View.GONE);
		} else {
			deliveryHint.setVisibility(View.VISIBLE);

		}

		if ("0".equals(goodsData.getCollection())) {
			collectIcon.setImageResource(R.drawable.collect_icon_clicked);
		} else {
			collectIcon.setImageResource(R.drawable.collect_icon);

		}
		// Cart count from the bean; setBadgeCount leaves the badge unchanged when it is empty.
		setBadgeCount(goodsData.getNum());
		setPostageText(goodsData.getYoufei());
		GoodsDetailBean.GoodsSpecificationsEntity specification = null;
		if (data.getGoodsSpecifications() != null) {
			specification = data.getGoodsSpecifications().get(0);
		}

		// Splits the first specification's forms: choosable forms go to specList, and the rest are
		// written back into the bean's own list, so the bean keeps only the non-choosable forms
		// afterwards.
		if (specification != null) {
			List<GoodsDetailBean.GoodsSpecificationsEntity.GoodsSpecificationsFormsEntity> list = specification.getGoodsSpecificationsForms();
			specList = new ArrayList<GoodsSpecificationsFormsEntity>();
			List<GoodsSpecificationsFormsEntity> otherList = new ArrayList<GoodsSpecificationsFormsEntity>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isAttr_type()) {
					specList.add(list.get(i));
				} else {
					otherList.add(list.get(i));
				}
			}
			list.clear();
			list.addAll(otherList);
		}

		// The base price is read from the first goodsImgs entry; priceString starts as that price
		// before any surcharge.
		shopPrice = goodsData.getGoodsImgs().get(0).getShop_price();

		priceString = goodsData.getGoodsImgs().get(0).getShop_price() + "";

		if (specList == null || specList.size() == 0) {
			attrText.setText("暂无参数选择");
		} else {
			// The first value of each choosable spec is the default. Starting from an empty
			// attrIds, specs "Red" (id 11, price "0") and "L" (id 22, price "5") with a shop price
			// of 100.0 give "Red,L", attrIds "11,22", priceString "105.0" and selectedAttrId 22.
			StringBuilder valueBuilder = new StringBuilder();
			for (int i = 0; i < specList.size(); i++) {
				valueBuilder.append(specList.get(i).getSpecis().get(0).getAttr_value());
				attrIds += specList.get(i).getSpecis().get(0).getGoods_attr_id();
				if (!"0".equals(specList.get(i).getSpecis().get(0).getAttr_price())) {
					// Each non-zero surcharge is added to shopPrice afresh rather than to the
					// running price, so the last such spec decides the price. A surcharge that is
					// not an integer leaves the price and selectedAttrId unchanged.
					try {
						priceString = (shopPrice + Integer.parseInt(specList.get(i).getSpecis().get(0).getAttr_price())) + "";
						selectedAttrId = specList.get(i).getSpecis().get(0).getGoods_attr_id();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				if (i < specList.size() - 1) {
					valueBuilder.append(",");
					attrIds += ",";
				}
			}

			attrText.setText(valueBuilder.toString());
		}
		// The price label comes from a format resource filled with priceString;
		// onEventMainThread(SpecDialog) repeats this step after a new choice.
		String priceHint = getResources().getString(R.string.goods_price_label);
		priceLabel.setText(String.format(priceHint, priceString));
		goodsNameText.setText(goodsData.getGoodsImgs().get(0).getGoods_name());
		if (specification != null) {
			briefText.setText(specification.getGoods_brief());
		}

		// The supplier logo and name are set only when the bean carries supplier data; praise and
		// click counts need ecsgd.
		if (goodsData.ecsSuppliers != null) {
			ImageLoader.getInstance().displayImage(goodsData.ecsSuppliers.suppliers_logo, supplierLogo, ImageLoaderUtils.defaultOptions);
			supplierName.setText(goodsData.ecsSuppliers.suppliers_name);
		}
		if (goodsData.ecsgd != null) {
			praiseText.setText(goodsData.praise);
			clickCountText.setText(goodsData.ecsgd.click_count + "");
		}
		numberText.setText(goodsData.number);

		busniessGoodsButton.setOnClickListener(this);
		// Posts the whole bean on the default EventBus so that any subscriber for GoodsDetailBean
		// receives the loaded data.
		de.greenrobot.event.EventBus.getDefault().post(goodsData);
		countText.setText(goodsData.getCount());

	}

	/**
	 * Shows exactly one of the four tab indicator views; any unknown tab name behaves like "Base".
	 */
	private void showTab(String tabName) {
		switch (tabName) {
		case "Base":
			baseView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.GONE);
			commentView.setVisibility(View.GONE);
			allCommentView.setVisibility(View.GONE);
			break;

		case "Detail":
			baseView.setVisibility(View.GONE);
			detailView.setVisibility(View.VISIBLE);
			commentView.setVisibility(View.GONE);
			allCommentView.setVisibility(View.GONE);
			break;

		case "CommentF":
			baseView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
			commentView.setVisibility(View.VISIBLE);
			allCommentView.setVisibility(View.GONE);
			break;

		case "Comment":
			baseView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
			commentView.setVisibility(View.GONE);
			allCommentView.setVisibility(View.VISIBLE);
			break;

		default:
			baseView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.GONE);
			commentView.setVisibility(View.GONE);
			allCommentView.setVisibility(View.GONE);

			break;
		}
	}

	/**
	 * Registers this activity as the click handler for the header and bottom bar, and attaches the
	 * cart badge to the cart layout.
	 */
	private void bindClicks() {
		addressText.setOnClickListener(this);
		backToTopIcon.setOnClickListener(this);
		praiseIcon.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		specLayout.setOnClickListener(this);
		badgeView = new BadgeView(this);
		badgeView.setTargetView(cartLayout);
		badgeView.setBackground(90, getResources().getColor(R.color.JJY_Red));
		badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
		badgeView.setBadgeMargin(0, 0, 5, 0);

		buyButton.setOnClickListener(this);
		addToCartButton.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		// Posted to the view's queue so the runnable runs after the tab container has been laid
		// out.
		tabContainer.post(new TabTopRunnable(this));
		scrollView.setOnScrollListener(new ScrollVisibilityListener(this));
	}

	/**
	 * An empty postage value shows the free-shipping label; otherwise the value is formatted into
	 * the postage resource string.
	 */
	void setPostageText(String delivery) {
		if (TextUtils.isEmpty(delivery)) {
			postageText.setText("包邮");
		} else {
			postageText.setText(String.format(getResources().getString(R.string.goods_postage_label), delivery));
		}
	}

	/* 网络请求获取商品详情数据 */
	private void loadGoodsDetail() {

		// Sends the user id, goods id and last located province and city; GoodsDetailCallback
		// handles the reply. The request is tagged with this activity.
		RequestBody body = new FormEncodingBuilder().add("user_id", MyApplication.getInstance().userId).add("goods_id", goodsId)
				.add(Constants.provinceKey, MyApplication.getInstance().lastProvince).add(Constants.cityKey, MyApplication.getInstance().lastCity).build();
		Request request = new Request.Builder().post(body).tag(this).url("http://203.0.113.10:8080/milelio_pc/queryGoods_queryById.action").build();
		Constants.loginRequired = false;
		// A dismissable loading dialog is shown while the detail request runs.
		MessageDialog.showDismissable(this, "数据加载中...");
		HttpManager.execute(this, request, new GoodsDetailCallback(this));
	}

	/**
	 * Empty input leaves the badge as it is; a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	final void setBadgeCount(String num) {
		if (!TextUtils.isEmpty(num))
			badgeView.setBadgeCount(Integer.parseInt(num));
	}

	/**
	 * Builds the spec dialog from the first banner image, price and name. It returns without
	 * showing when there are no choosable specs, the name is empty or the price is 0. The chosen
	 * values come back through onEventMainThread(SpecDialog).
	 */
	private void showSpecDialog() {

		SpecDialog dialog = new SpecDialog(this);
		String imgUrl = "";
		if (goodsDetail.getGoodsImgs() != null && goodsDetail.getGoodsImgs().get(0).getGoodsImgForms() != null)
			imgUrl = "http://www.mall.example/" + goodsDetail.getGoodsImgs().get(0).getGoodsImgForms().get(0).getImg_url();
		double shopPrice = 0;
		try {
			shopPrice = goodsDetail.getGoodsImgs().get(0).getShop_price();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String goodsName = null;
		try {
			goodsName = goodsDetail.getGoodsImgs().get(0).getGoods_name();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (specList == null || specList.size() == 0) {
			return;
		}
		if (!TextUtils.isEmpty(goodsName) && shopPrice != 0) {
			dialog.showSpecs(specList, imgUrl, shopPrice, goodsName);

		}

	}

	/**
	 * When no user is logged in, opens login instead; otherwise orders one unit with the current
	 * spec ids and delivery region, and ShopCallback handles the reply.
	 */
	private void buyNow() {
		if (MyApplication.getInstance().userBean == null) {
			startActivity(new Intent(this, LoginActivity_.class));
		} else {
			String userId = MyApplication.getInstance().userBean.getUser_id() + "";
			if (TextUtils.isEmpty(goodsId)) {
				ToastUtils.show("数据异常");
			} else {
				String attrText = selectedAttrId == -1 ? "" : selectedAttrId + "";
				RequestBody body = new FormEncodingBuilder().add("user_id", userId).add("goods_id", goodsId).add("goods_number", "1")
						.add(Constants.goodsAttrIdKey, attrIds).add(Constants.attrIdKey, attrText).add(Constants.provinceKey, province).add(Constants.cityKey, city).build();
				Request request = new Request.Builder().post(body).url("http://203.0.113.10:8080/milelio_pc/getOrderNumber_queryGoods.action").tag(this).build();
				HttpManager.execute(this, request, new ShopCallback(this));
			}
		}
	}

	/**
	 * Sends the same request as buyNow but with CartCallback. The button is made unclickable
	 * before sending so that repeated taps do not send duplicate requests.
	 */
	private void addToCart() {
		if (MyApplication.getInstance().userBean == null) {
			startActivity(new Intent(this, LoginActivity_.class));
		} else if (TextUtils.isEmpty(goodsId)) {
			ToastUtils.show("数据异常");
		} else {
			String attrText = selectedAttrId == -1 ? "" : selectedAttrId + "";
			addToCartButton.setClickable(false);
			String userId = MyApplication.getInstance().userBean.getUser_id() + "";
			RequestBody body = new FormEncodingBuilder().add("user_id", userId).add("goods_id", goodsId).add("goods_number", "1")
					.add(Constants.goodsAttrIdKey, attrIds).add(Constants.attrIdKey, attrText).add(Constants.provinceKey, province).add(Constants.cityKey, city).build();
			Request request = new Request.Builder().post(body).url("http://203.0.113.10:8080/milelio_pc/getOrderNumber_queryGoods.action").tag(this).build();
			HttpManager.execute(this, request, new CartCallback(this));
		}
	}

	/** 获取购物车数量 */
	private void loadCartCount() {
		// The cart count is fetched only for a logged-in user; GoodsNumCallback handles the reply.
		if (MyApplication.getInstance().userBean != null) {
			RequestBody body = new FormEncodingBuilder().add("user_id", MyApplication.getInstance().userId).build();

			HttpManager.execute(this, new Request.Builder().post(body).tag(this).url("http://203.0.113.10:8080/milelio_pc/queryGoods_queryByCount.action").build(),
					new GoodsNumCallback(this));
		}
	}

	/** 取消收藏 */
	private void cancelCollect() {
		// Used when getCollection is "0", meaning the goods is already favourited.
		RequestBody body = new FormEncodingBuilder().add("goods_id", goodsId).add("user_id", MyApplication.getInstance().userId).build();
		HttpManager.execute(this, new Request.Builder().post(body).tag(this).url("http://203.0.113.10:8080/milelio_pc/queryGoods_delCollectGoods.action").build(),
				new CollectionResponseHandler(this));
	}

	private void checkCollect() {
		// Used when the goods is not favourited; CollectionCallback handles the reply.
		RequestBody body = new FormEncodingBuilder().add("goods_id", goodsId).add("user_id", MyApplication.getInstance().userId).build();
		HttpManager.execute(this, new Request.Builder().post(body).tag(this).url("http://203.0.113.10:8080/milelio_pc/queryGoods_checkCollectGoods.action").build(),
				new CollectionCallback(this));
	}

	private void praiseGoods() {
		// onClick calls this only when getEcsZamb is not "0"; PraiseCallback handles the reply.
		RequestBody body = new FormEncodingBuilder().add("user_id", MyApplication.getInstance().userId).add("goods_id", goodsId).build();
		HttpManager.execute(this, new Request.Builder().url("http://203.0.113.10:8080/milelio_pc/queryGoods_savaZambia.action ").tag(this).post(body).build(),
				new PraiseCallback(this));
	}

	/* 替换fragment */
	public void switchFragment(Fragment currentFragment, Fragment nextFragment, String tabName) {
		// A null current or next fragment aborts the switch entirely, including the tab indicator
		// update.
		if (currentFragment == null || nextFragment == null) {
			return;
		}
		currentTab = tabName;
		showTab(currentTab);
		// Switching to the fragment that is already current skips the transaction but still
		// updates the indicator and scroll.
		if (this.currentFragment != nextFragment) {

			fragmentTransaction = getSupportFragmentManager().beginTransaction();

			// The first time, the fragment is added to the content frame under the tab name as its
			// tag; later switches only hide and show.
			if (!nextFragment.isAdded()) {
				fragmentTransaction.hide(currentFragment).add(R.id.comment_content_framelayout, nextFragment, tabName).commit();
			} else {
				fragmentTransaction.hide(currentFragment).show(nextFragment).commit();
			}
		}
		// The Detail tab scrolls to scrollOffset.
		if (currentTab.equals("Detail")) {
			scrollView.smoothScrollTo(0, scrollOffset);
		}
	}

	@Override
	public void reload() {
		// A reload repeats the same detail request, including the loading dialog.
		loadGoodsDetail();
	}

	@Override
	public void onClick(View view) {

		// Most actions need goodsDetail to be loaded, and some need a logged-in user; either gap
		// shows a toast or opens login.
		switch (view.getId()) {
		case R.id.cart_layout:
			if (MyApplication.getInstance().userBean == null) {
				startActivity(new Intent(this, LoginActivity_.class));
			} else {
				startActivity(new Intent(this, MyShopActivity_.class));
			}
			break;
		case R.id.supplier_goods_buy_button:
			Intent supplierGoodsIntent = new Intent(this, BusniessGoodsActivity.class);
			supplierGoodsIntent.putExtra("goods_id", goodsId);
			startActivity(supplierGoodsIntent);
			break;

		case R.id.collect_layout:
			if (MyApplication.getInstance().userBean == null) {
				startActivity(new Intent(this, LoginActivity_.class));
			} else if (goodsDetail == null) {
				ToastUtils.show("数据异常,请稍后再试");
			} else {
				// The showDialog flag of HttpManager is switched off before the favourite request.
				HttpManager.showDialog = false;
				if ("0".equals(goodsDetail.getCollection())) {
					cancelCollect();
				} else {
					checkCollect();
				}
			}
			break;
		case R.id.buy_button:
			if (goodsDetail == null) {
				ToastUtils.show("数据异常,请稍后再试");
			} else {
				// Buying needs a delivery province and city, and getIsn must be "0"; any other
				// value means the address is not deliverable.
				if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
					ToastUtils.show("定位失败,请选择地址");
				} else {
					if (!"0".equals(goodsDetail.getIsn())) {
						ToastUtils.show("此地址不支持配送");
						break;
					}
					buyNow();
				}

			}
			break;
		case R.id.delivery_button:
			if (goodsDetail == null) {
				ToastUtils.show("数据异常,请稍后再试");
			} else {
				if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
					ToastUtils.show("定位失败,请选择地址");
				} else {

					// The cart button applies the same address and getIsn checks as the buy button
					// before adding.
					if (!"0".equals(goodsDetail.getIsn())) {
						ToastUtils.show("此地址不支持配送");
						break;
					}
					addToCart();
				}
			}

			break;
		case R.id.zamba_img:
			if (goodsDetail == null) {
				ToastUtils.show("数据异常,请稍后再试");
			} else if ("0".equals(goodsDetail.getEcsZamb())) {
				ToastUtils.show("不要重复点赞哦");
			} else {
				praiseGoods();
			}
			break;
		case R.id.qq_img:
			try {
				// Opens a chat link through an implicit VIEW intent; when no app can handle it,
				// the exception leads to an install-required toast.
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000001" + "&version=1")));
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show("未检测到QQ,请先安装QQ");
			}
			break;

		case R.id.goods_specs_layout:
			if (goodsDetail == null) {
				ToastUtils.show("数据异常,请稍后再试");
				break;
			}
			showSpecDialog();
			break;

		case R.id.top_navigation_left_back:
			// The back-to-top icon scrolls the page to the top.
			scrollView.smoothScrollTo(0, 0);
			break;
		case R.id.goods_detail_address_value:
			// Picking an address needs a user id. The picker's result arrives as an
			// AddressPickedEvent.
			if (TextUtils.isEmpty(MyApplication.getInstance().userId)) {
				startActivity(new Intent(this, LoginActivity_.class));
			} else {
				CityPickerDialog dialog = new CityPickerDialog(this);

				dialog.show(DensityUtils.dip2px(this, 80.0f));

			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views are found and goodsId is read before loadGoodsDetail, and the
		// Base fragment is shown before the tab and click listeners are bound.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsdetail1);
		allCommentView = findViewById(R.id.comment_all_goodinfo_layout);
		commentView = findViewById(R.id.comment_goodinfo_layout);
		detailView = findViewById(R.id.comment_detail_goodinfo_layout);
		baseView = findViewById(R.id.comment_base_goodinfo_layout);
		allCommentRadio = (RadioButton) findViewById(R.id.comment_all_goodinfo_rdbtn);
		commentRadio = (RadioButton) findViewById(R.id.comment_goodinfo_rdbtn);
		detailRadio = (RadioButton) findViewById(R.id.comment_detail_goodinfo_rdbtn);
		baseRadio = (RadioButton) findViewById(R.id.comment_base_goodinfo_rdbtn);
		bannerAutoPlay = false;
		contentFrame = (FrameLayout) findViewById(R.id.comment_content_framelayout);
		tabGroup = (NestRadioGroup) findViewById(R.id.comment_goodsinfo_radiogroup);
		bottomBar = (LinearLayout) findViewById(R.id.detail_bottom_bar_layout);
		specLayout = (LinearLayout) findViewById(R.id.goods_specs_layout);
		supplierView = findViewById(R.id.supplier_goods_layout);
		supplierLogo = (ImageView) supplierView.findViewById(R.id.supplier_logo);
		supplierName = (TextView) supplierView.findViewById(R.id.supplier_name);
		praiseText = (TextView) supplierView.findViewById(R.id.supplier_praise);
		numberText = (TextView) supplierView.findViewById(R.id.supplier_collect);
		clickCountText = (TextView) supplierView.findViewById(R.id.supplier_watch);
		busniessGoodsButton = (Button) supplierView.findViewById(R.id.supplier_goods_buy_button);
		setVisibilityEnabled(true);
		praiseIcon = (ImageView) findViewById(R.id.zamba_img);
		deliveryHint = (TextView) findViewById(R.id.delivery_hint_text);
		tabContainer = (LinearLayout) findViewById(R.id.comment_goodsinfo_tab_layout);
		backToTopIcon = (ImageView) findViewById(R.id.top_navigation_left_back);
		qqIcon = (ImageView) findViewById(R.id.qq_img);
		scrollView = (MyScrollView) findViewById(R.id.detail_scrollview);
		serviceText = (TextView) findViewById(R.id.service_label);
		goodsId = getIntent().getStringExtra(GOODS_ID_KEY);
		topNavigation.setRightLayoutVisible(View.GONE);
		specContainer = (LinearLayout) findViewById(R.id.goods_specs_container);
		stockText = (TextView) findViewById(R.id.goods_detail_number);
		attrText = (TextView) findViewById(R.id.goods_detail_attr_value);
		postageText = (TextView) findViewById(R.id.goods_detail_postage_label);
		addressText = (TextView) findViewById(R.id.goods_detail_address_value);
		briefText = (TextView) findViewById(R.id.goods_detail_brief);
		goodsNameText = (TextView) findViewById(R.id.goods_detail_name);
		bannerLayout = (RelativeLayout) findViewById(R.id.goods_detail_image_layout);
		countText = (TextView) findViewById(R.id.goods_detail_image_number);
		priceLabel = (TextView) findViewById(R.id.goods_detail_price_value);
		banner = (ConvenientBanner) findViewById(R.id.goods_detail_banner);
		LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
		// Setting the height to the screen width makes the banner square.
		bannerParams.height = app.screenWidth;
		banner.setLayoutParams(bannerParams);
		buyButton = (Button) findViewById(R.id.buy_button);
		addToCartButton = (Button) findViewById(R.id.delivery_button);
		shareIcon = (ImageView) findViewById(R.id.share_img);
		serviceLayout = (RelativeLayout) findViewById(R.id.service_layout);
		cartIcon = (ImageView) findViewById(R.id.cart_img);
		cartLayout = (RelativeLayout) findViewById(R.id.cart_layout);
		collectIcon = (ImageView) findViewById(R.id.collect_img);
		collectLayout = (RelativeLayout) findViewById(R.id.collect_layout);
		loadGoodsDetail();
		pagerItems = new FragmentPagerItems(this);
		fragmentArgs = new Bundle();
		fragmentArgs.putString("good_id", goodsId);
		baseFragment = new Goods_Base_Msg();
		baseFragment.setArguments(fragmentArgs);
		// An unattached placeholder gives switchFragment a non-null current fragment for the first
		// switch; currentFragment is then set to the Base fragment.
		currentFragment = new Fragment();
		switchFragment(currentFragment, baseFragment, "Base");
		currentFragment = baseFragment;
		bindTabs();
		bindClicks();

		// Page id string passed to the base activity.
		setPageId("OrderSate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Banner turning is stopped when the activity is destroyed.
		if (banner != null) {
			banner.stopTurning();
		}

		LogUtils.d("xiaohui");
	}

	// 更改该商品的地址
	public void onEventMainThread(AddressPickedEvent event) {
		// Only a pick with exactly three region names (province, city, district) is sent. The
		// event goes to DeliveryCheckCallback so it can apply the address once the check succeeds.
		if (event.regionNames != null && event.regionNames.size() == 3) {
			String provinceName = event.regionNames.get(0);
			String cityName = event.regionNames.get(1);
			String districtName = event.regionNames.get(2);
			String villageName = event.detailAddress;
			RequestBody body = new FormEncodingBuilder().add(Constants.provinceKey, provinceName).add(Constants.cityKey, cityName).add(Constants.districtKey, districtName)
					.add(Constants.vnameKey, villageName).add("user_id", MyApplication.getInstance().userId).add("goods_id", goodsId).build();
			Request request = new Request.Builder().post(body).tag(this).url("http://203.0.113.10:8080/milelio_pc/queryGoods_checkDelivery.action").build();
			MessageDialog.showDismissable(this, "地址修改中...");
			HttpManager.execute(this, request, new DeliveryCheckCallback(this, event));

		}
	}

	public void onEventMainThread(FinishEvent event) {
		// Finishes only when the event names this class.
		if (CLASS_NAME.equals(event.className)) {
			finish();
		}
	}

	public void onEventMainThread(RefreshEvent event) {
		// Any refresh event reloads the whole detail.
		loadGoodsDetail();
	}

	public void onEventMainThread(CartRefreshEvent event) {
		// The cart count is reloaded when the cart changes elsewhere.
		loadCartCount();
	}

	/**
	 * SpecDialog posts itself as the event. Its selected values, ids, price text and attribute id
	 * replace the defaults set in fillGoodsDetail.
	 */
	public void onEventMainThread(SpecDialog dialog) {
		attrText.setText(dialog.selectedValues);
		attrIds = dialog.selectedIds;
		priceString = dialog.priceText;
		selectedAttrId = dialog.selectedAttrId;
		String priceHint = getResources().getString(R.string.goods_price_label);
		priceLabel.setText(String.format(priceHint, priceString));

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtils.d("hahah 再次进来");

		goodsId = intent.getStringExtra(GOODS_ID_KEY);
		// Cleared so that onResume does not restart turning before the new images are loaded.
		bannerAutoPlay = false;
		if (scrollView != null) {
			scrollView.smoothScrollTo(0, 0);
		}
		loadGoodsDetail();
		fragmentArgs = new Bundle();
		fragmentArgs.putString("good_id", goodsId);
		baseFragment = null;
		detailFragment = null;
		commentFragment = null;
		allCommentFragment = null;
		tabGroup.check(R.id.comment_base_goodinfo_rdbtn);

	}

	@Override
	public void onPause() {
		// Turning stops only if it was started, which needs more than one image.
		super.onPause();
		if (banner != null && bannerAutoPlay) {
			banner.stopTurning();
		}
	}

	@Override
	public void onResume() {
		// Turning resumes at the same 3000 ms interval used in fillGoodsDetail.
		super.onResume();
		if (banner != null && bannerAutoPlay) {
			banner.startTurning(3000L);
		}

	}

}
