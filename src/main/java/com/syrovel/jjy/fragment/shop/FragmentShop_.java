package com.syrovel.jjy.fragment.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovel.jjy.view.MySwipeRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.IOException;

public final class FragmentShop_ extends FragmentShop implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    private void initAnnotations(Bundle paramBundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Entry points for the posted runnables: run the parent implementation on the main thread
    static void runChooseFailure(FragmentShop_ shop, View paramView, IOException paramIOException) {
        shop.superChooseFailure(paramView, paramIOException);
    }

    static void runDeleteSuccess(FragmentShop_ shop, View paramView, String paramString, int paramInt) {
        shop.superDeleteSuccess(paramView, paramString, paramInt);
    }

    static void runLoadFailure(FragmentShop_ shop, IOException paramIOException) {
        shop.superLoadFailure(paramIOException);
    }

    static void runStatusResponse(FragmentShop_ shop, String paramString) {
        shop.superStatusResponse(paramString);
    }

    static void runDeleteFailure(FragmentShop_ shop, View paramView, IOException paramIOException) {
        shop.superDeleteFailure(paramView, paramIOException);
    }

    static void runModifySuccess(FragmentShop_ shop, View paramView, String paramString, int paramInt) {
        shop.superModifySuccess(paramView, paramString, paramInt);
    }

    static void runModifyFailure(FragmentShop_ shop, View paramView, IOException paramIOException) {
        shop.superModifyFailure(paramView, paramIOException);
    }

    static void runChooseSuccess(FragmentShop_ shop, View paramView, String paramString, int paramInt) {
        shop.superChooseSuccess(paramView, paramString, paramInt);
    }

    @Override
    public void onChooseFailure(View paramView, IOException paramIOException) {
        this.handler.post(new ShopChooseFailureRunnable(this, paramView, paramIOException));
    }

    @Override
    public void onChooseSuccess(View paramView, String paramString, int paramInt) {
        this.handler.post(new ShopChooseSuccessRunnable(this, paramView, paramString, paramInt));
    }

    @Override
    public void onLoadFailure(IOException paramIOException) {
        this.handler.post(new ShopLoadFailureRunnable(this, paramIOException));
    }

    @Override
    public void onStatusResponse(String paramString) {
        this.handler.post(new ShopStatusResponseRunnable(this, paramString));
    }

    @Override
    public void onViewChanged(HasViews paramHasViews) {
        this.emptyActionText = ((TextView) paramHasViews.findViewById(2131558703));
        this.recommendLayout = ((RelativeLayout) paramHasViews.findViewById(2131558702));
        this.recommendGrid = ((GridView) paramHasViews.findViewById(2131558697));
        this.emptyImage = ((ImageView) paramHasViews.findViewById(2131558699));
        this.addressInfoLayout = ((LinearLayout) paramHasViews.findViewById(2131558698));
        this.addAddressButton = ((Button) paramHasViews.findViewById(2131558705));
        this.refreshLayout = ((MySwipeRefreshLayout) paramHasViews.findViewById(2131558694));
        this.cartContentLayout = ((RelativeLayout) paramHasViews.findViewById(2131558708));
        this.totalPriceText = ((TextView) paramHasViews.findViewById(2131558711));
        this.cartRecyclerView = ((RecyclerView) paramHasViews.findViewById(2131558706));
        this.cartCountText = ((TextView) paramHasViews.findViewById(2131558704));
        this.addressText = ((TextView) paramHasViews.findViewById(2131558631));
        this.headerLayout = ((RelativeLayout) paramHasViews.findViewById(2131558707));
        this.addressRow = ((LinearLayout) paramHasViews.findViewById(2131558700));
        this.footerLayout = ((LinearLayout) paramHasViews.findViewById(2131558587));
        this.rootView = paramHasViews.findViewById(2131558454);
        this.emptyCartLayout = ((LinearLayout) paramHasViews.findViewById(2131558695));
        this.checkoutButton = ((Button) paramHasViews.findViewById(2131558710));
        this.shopImage = ((ImageView) paramHasViews.findViewById(2131558932));
        this.selectAllCheckBox = ((CheckBox) paramHasViews.findViewById(2131558709));
        this.consigneeText = ((TextView) paramHasViews.findViewById(2131558701));
        if (this.cartCountText != null)
            this.cartCountText.setOnClickListener(new ShopModifyAddressClickListener(this));
        if (this.emptyActionText != null)
            this.emptyActionText.setOnClickListener(new ShopChooseAddressClickListener(this));
        setupView();
    }

    @Override
    public void onModifyFailure(View paramView, IOException paramIOException) {
        this.handler.post(new ShopModifyFailureRunnable(this, paramView, paramIOException));
    }

    @Override
    public void onModifySuccess(View paramView, String paramString, int paramInt) {
        this.handler.post(new ShopModifySuccessRunnable(this, paramView, paramString, paramInt));
    }

    @Override
    public void onDeleteFailure(View paramView, IOException paramIOException) {
        this.handler.post(new ShopDeleteFailureRunnable(this, paramView, paramIOException));
    }

    @Override
    public void onDeleteSuccess(View paramView, String paramString, int paramInt) {
        this.handler.post(new ShopDeleteSuccessRunnable(this, paramView, paramString, paramInt));
    }

    @Override
    public View findViewById(int paramInt) {
        if (this.contentView == null)
            return null;
        return this.contentView.findViewById(paramInt);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);

        initAnnotations(paramBundle);
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.contentView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        if (this.contentView == null)
            this.contentView = paramLayoutInflater.inflate(2130903179, paramViewGroup, false);
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        this.contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        this.viewHelper.notifyViewChanged(this);
    }

    private void superChooseFailure(View paramView, IOException paramIOException) {
        super.onChooseFailure(paramView, paramIOException);
    }

    private void superDeleteSuccess(View paramView, String paramString, int paramInt) {
        super.onDeleteSuccess(paramView, paramString, paramInt);
    }

    private void superLoadFailure(IOException paramIOException) {
        super.onLoadFailure(paramIOException);
    }

    private void superStatusResponse(String paramString) {
        super.onStatusResponse(paramString);
    }

    private void superDeleteFailure(View paramView, IOException paramIOException) {
        super.onDeleteFailure(paramView, paramIOException);
    }

    private void superModifySuccess(View paramView, String paramString, int paramInt) {
        super.onModifySuccess(paramView, paramString, paramInt);
    }

    private void superModifyFailure(View paramView, IOException paramIOException) {
        super.onModifyFailure(paramView, paramIOException);
    }

    private void superChooseSuccess(View paramView, String paramString, int paramInt) {
        super.onChooseSuccess(paramView, paramString, paramInt);
    }
}
