/*
 * Subclass of FragmentShop that binds the parent's view fields and moves network results onto the
 * main thread. The result hooks (choose, modify, delete, load, status) are overridden to post a
 * runnable with their arguments to a main-looper Handler. The static run* methods forward through
 * private super* helpers to the FragmentShop implementation. Binding follows the lifecycle in
 * order: onCreate registers this fragment with its own notifier, onCreateView keeps contentView,
 * and onViewCreated fires the notifier. The notifier then calls onViewChanged, which fills the
 * fields, attaches click listeners and calls setupView.
 */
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
    /**
     * Per-instance notifier. It is installed as the current one only during onCreate, so the
     * registration in initAnnotations lands here and not on another fragment's notifier.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread even when they are posted
     * from OkHttp worker threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * registerOnViewChangedListener attaches to whichever notifier is current, so this must only
     * run inside onCreate's replace/restore window.
     */
    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Entry points for the posted runnables: run the parent implementation on the main thread
    static void runChooseFailure(FragmentShop_ shop, View view, IOException e) {
        shop.superChooseFailure(view, e);
    }

    static void runDeleteSuccess(FragmentShop_ shop, View view, String response, int position) {
        shop.superDeleteSuccess(view, response, position);
    }

    static void runLoadFailure(FragmentShop_ shop, IOException e) {
        shop.superLoadFailure(e);
    }

    static void runStatusResponse(FragmentShop_ shop, String response) {
        shop.superStatusResponse(response);
    }

    static void runDeleteFailure(FragmentShop_ shop, View view, IOException e) {
        shop.superDeleteFailure(view, e);
    }

    static void runModifySuccess(FragmentShop_ shop, View view, String response, int position) {
        shop.superModifySuccess(view, response, position);
    }

    static void runModifyFailure(FragmentShop_ shop, View view, IOException e) {
        shop.superModifyFailure(view, e);
    }

    static void runChooseSuccess(FragmentShop_ shop, View view, String response, int position) {
        shop.superChooseSuccess(view, response, position);
    }

    /**
     * Reached from ShopCartStartCallback on an OkHttp thread. Posting, rather than calling super
     * here, keeps the parent's view work on the main thread. The other on* overrides below follow
     * the same pattern.
     */
    @Override
    public void onChooseFailure(View view, IOException e) {
        this.handler.post(new ShopChooseFailureRunnable(this, view, e));
    }

    @Override
    public void onChooseSuccess(View view, String response, int position) {
        this.handler.post(new ShopChooseSuccessRunnable(this, view, response, position));
    }

    @Override
    public void onLoadFailure(IOException e) {
        this.handler.post(new ShopLoadFailureRunnable(this, e));
    }

    @Override
    public void onStatusResponse(String response) {
        this.handler.post(new ShopStatusResponseRunnable(this, response));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this fragment's findViewById, so it searches contentView. An id
        // absent from the layout yields null, which is why the two listener bindings below are
        // null-checked.
        this.emptyActionText = ((TextView) hasViews.findViewById(2131558703));
        this.recommendLayout = ((RelativeLayout) hasViews.findViewById(2131558702));
        this.recommendGrid = ((GridView) hasViews.findViewById(2131558697));
        this.emptyImage = ((ImageView) hasViews.findViewById(2131558699));
        this.addressInfoLayout = ((LinearLayout) hasViews.findViewById(2131558698));
        this.addAddressButton = ((Button) hasViews.findViewById(2131558705));
        this.refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(2131558694));
        this.cartContentLayout = ((RelativeLayout) hasViews.findViewById(2131558708));
        this.totalPriceText = ((TextView) hasViews.findViewById(2131558711));
        this.cartRecyclerView = ((RecyclerView) hasViews.findViewById(2131558706));
        this.cartCountText = ((TextView) hasViews.findViewById(2131558704));
        this.addressText = ((TextView) hasViews.findViewById(2131558631));
        this.headerLayout = ((RelativeLayout) hasViews.findViewById(2131558707));
        this.addressRow = ((LinearLayout) hasViews.findViewById(2131558700));
        this.footerLayout = ((LinearLayout) hasViews.findViewById(2131558587));
        this.rootView = hasViews.findViewById(2131558454);
        this.emptyCartLayout = ((LinearLayout) hasViews.findViewById(2131558695));
        this.checkoutButton = ((Button) hasViews.findViewById(2131558710));
        this.shopImage = ((ImageView) hasViews.findViewById(2131558932));
        this.selectAllCheckBox = ((CheckBox) hasViews.findViewById(2131558709));
        this.consigneeText = ((TextView) hasViews.findViewById(2131558701));
        if (this.cartCountText != null)
            this.cartCountText.setOnClickListener(new ShopModifyAddressClickListener(this));
        if (this.emptyActionText != null)
            this.emptyActionText.setOnClickListener(new ShopChooseAddressClickListener(this));
        // Runs only after every field above is assigned, so setupView can use them.
        setupView();
    }

    @Override
    public void onModifyFailure(View view, IOException e) {
        this.handler.post(new ShopModifyFailureRunnable(this, view, e));
    }

    @Override
    public void onModifySuccess(View view, String response, int position) {
        this.handler.post(new ShopModifySuccessRunnable(this, view, response, position));
    }

    @Override
    public void onDeleteFailure(View view, IOException e) {
        this.handler.post(new ShopDeleteFailureRunnable(this, view, e));
    }

    @Override
    public void onDeleteSuccess(View view, String response, int position) {
        this.handler.post(new ShopDeleteSuccessRunnable(this, view, response, position));
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has stored a view and after onDestroyView has cleared
        // it.
        if (this.contentView == null)
            return null;
        return this.contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier, register, run the parent's onCreate, then restore the
        // previous one. This way registrations made elsewhere are neither captured nor lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);

        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence. Otherwise the fixed layout is inflated
        // unattached, leaving the attachment to the container to the framework.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null)
            this.contentView = inflater.inflate(2130903179, container, false);
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent runs, so later lookups return null instead of views from the
        // destroyed hierarchy.
        this.contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound only after the parent's onViewCreated returns, so code there does not
        // yet see views from this hierarchy.
        this.viewHelper.notifyViewChanged(this);
    }

    /**
     * These helpers let the static run* methods reach the parent implementation. Calling the
     * overridden on* methods instead would post again and never reach FragmentShop.
     */
    private void superChooseFailure(View view, IOException e) {
        super.onChooseFailure(view, e);
    }

    private void superDeleteSuccess(View view, String response, int position) {
        super.onDeleteSuccess(view, response, position);
    }

    private void superLoadFailure(IOException e) {
        super.onLoadFailure(e);
    }

    private void superStatusResponse(String response) {
        super.onStatusResponse(response);
    }

    private void superDeleteFailure(View view, IOException e) {
        super.onDeleteFailure(view, e);
    }

    private void superModifySuccess(View view, String response, int position) {
        super.onModifySuccess(view, response, position);
    }

    private void superModifyFailure(View view, IOException e) {
        super.onModifyFailure(view, e);
    }

    private void superChooseSuccess(View view, String response, int position) {
        super.onChooseSuccess(view, response, position);
    }
}
