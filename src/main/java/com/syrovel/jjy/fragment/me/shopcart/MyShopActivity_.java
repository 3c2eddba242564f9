/*
 * Subclass of MyShopActivity that binds its view fields and runs its network callbacks on the main
 * thread. onCreate installs its own OnViewChangedNotifier and then sets the layout, and
 * setContentView fires onViewChanged. onViewChanged looks up every view by id, attaches the
 * address click listeners and only then calls initViews, because initViews and later steps use
 * those fields. Each result callback wraps its arguments in a Runnable posted to a main-looper
 * Handler, and that Runnable calls a matching super-prefixed method, which runs the parent logic
 * on the UI thread.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.view.LayoutConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.IOException;

@LayoutConfig(title = 2131099878)
public final class MyShopActivity_ extends MyShopActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that setContentView uses to tell this activity that its views are ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread delivers
     * the network result.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Registers this activity with the notifier currently installed, which onCreate has just
     * swapped in.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Posts the call instead of running it, so the parent method runs later on the main thread,
     * and the caller returns right away.
     */
    @Override
    public void onSelectFailure(final View view, final IOException e) {
        handler_.post(new SelectFailureRunnable(this, view, e));
    }

    @Override
    public void onSelectSuccess(final View view, final String responseString, final int position) {
        handler_.post(new SelectSuccessRunnable(this, view, responseString, position));
    }

    @Override
    public void onCheckFailure(final IOException e) {
        handler_.post(new CheckFailureRunnable(this, e));
    }

    /**
     * Fills the fields that MyShopActivity reads; a missing id leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.shop_cart_header_layout));
        settleButton = ((Button) hasViews.findViewById(R.id.my_shop_pay));
        topRightView = ((TextView) hasViews.findViewById(R.id.tv_shop_site_action));
        consigneeView = ((TextView) hasViews.findViewById(R.id.tv_shop_consignee));
        addressHintLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_shop_address_prompt));
        refreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.srl_loading));
        addAddressButton = ((Button) hasViews.findViewById(R.id.my_shop_add_address_button));
        addressView = ((TextView) hasViews.findViewById(R.id.tv_shop_address));
        recyclerViewGoods = ((RecyclerView) hasViews.findViewById(R.id.car_rv_list));
        selectAllCheckBox = ((CheckBox) hasViews.findViewById(R.id.select_all_l));
        otherLayout = ((RelativeLayout) hasViews.findViewById(R.id.cart_other_layout));
        selectLinearLayout = ((RelativeLayout) hasViews.findViewById(R.id.cart_select_layout));
        loadingLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_car_loading));
        totalPriceView = ((TextView) hasViews.findViewById(R.id.total_count_price));
        bottomLinearLayout = ((RelativeLayout) hasViews.findViewById(R.id.bottom_linear_layout));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.car_list_empty));
        gridView = ((GridView) hasViews.findViewById(R.id.grid_view1));
        rl_ext = ((LinearLayout) hasViews.findViewById(R.id.rl_ext));
        mBack = ((ImageView) hasViews.findViewById(R.id.iv_shopcart_back));
        addAddressTextView = ((TextView) hasViews.findViewById(R.id.tv_shop_add_address));
        // The two address listeners are attached only when their views exist in the layout.
        if (addAddressTextView!= null) {
            addAddressTextView.setOnClickListener(new ChooseAddressClickListener(this));
        }
        if (topRightView!= null) {
            topRightView.setOnClickListener(new ModifyAddressClickListener(this));
        }
        // Must stay last, since initViews uses refreshLayout, loadingLayout and the other fields
        // bound above.
        initViews();
    }

    @Override
    public void onDeleteFailure(final View view, final IOException e) {
        handler_.post(new DeleteFailureRunnable(this, view, e));
    }

    @Override
    public void onDeleteSuccess(final View view, final String responseString, final int position) {
        handler_.post(new DeleteSuccessRunnable(this, view, responseString, position));
    }

    @Override
    public void onSubmitFailure(final IOException e) {
        handler_.post(new SubmitFailureRunnable(this, e));
    }

    @Override
    public void onRefreshSuccess(final String responseString) {
        handler_.post(new RefreshSuccessRunnable(this, responseString));
    }

    @Override
    public void onModifyFailure(final View view, final IOException e) {
        handler_.post(new ModifyFailureRunnable(this, view, e));
    }

    @Override
    public void onModifySuccess(final View view, final String responseString, final int position) {
        handler_.post(new ModifySuccessRunnable(this, view, responseString, position));
    }

    /**
     * The notifier swap surrounds init_ and super.onCreate, and the previous notifier is restored
     * afterwards. setContentView then fires onViewChanged, which starts the first cart load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.shop_my_activity);
    }

    /**
     * Each setContentView overload notifies right after the layout is set, so any later layout
     * change rebinds the fields and runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // Entry points for the posted runnables: run the parent implementation on the main thread
    void superSelectFailure(View view, IOException e) {
        super.onSelectFailure(view, e);
    }

    void superSelectSuccess(View view, String responseString, int position) {
        super.onSelectSuccess(view, responseString, position);
    }

    void superCheckFailure(IOException e) {
        super.onCheckFailure(e);
    }

    void superDeleteFailure(View view, IOException e) {
        super.onDeleteFailure(view, e);
    }

    void superDeleteSuccess(View view, String responseString, int position) {
        super.onDeleteSuccess(view, responseString, position);
    }

    void superSubmitFailure(IOException e) {
        super.onSubmitFailure(e);
    }

    void superRefreshSuccess(String responseString) {
        super.onRefreshSuccess(responseString);
    }

    void superModifyFailure(View view, IOException e) {
        super.onModifyFailure(view, e);
    }

    void superModifySuccess(View view, String responseString, int position) {
        super.onModifySuccess(view, responseString, position);
    }

}
