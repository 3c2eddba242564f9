/*
 * Shows the logged-in user's saved addresses in a list to choose from. initViews first calls
 * loadAddresses, which creates a new addressList on the first run and posts the user id. The
 * response goes to LoadAddressesCallback, while the adapter wraps that same static list. Taps on
 * items go to SetDefaultAddressListener.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.fragment.me.mycenter.AddressAdapter;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址更换
 */
public class ShopChooseOtherAddressActivity extends BaseActivity {
    RecyclerView addressListView;
    AddressAdapter addressAdapter;

    /**
     * Static, so the list is shared by every instance and kept after the activity closes.
     */
    public static List<AddressBean> addressList;
    int selectedIndex;
    private LinearLayoutManager layoutManager;

    AddressBean selectedAddress;

    /**
     * Loads the region tables before the request so that codes in the response can be turned into
     * names.
     */
    private void loadAddresses() {
        CityData.loadCityData(this);
        // A retry keeps the list that the adapter holds.
        if (addressAdapter == null) {
            addressList = new ArrayList<AddressBean>();
        }
        // The request is sent only when ensureLoggedIn returns true; otherwise the list stays as
        // it is.
        if (MyApplication.getInstance().ensureLoggedIn()) {
            MessageDialog.showDismissable(this, "地址加载...");
            String userId = "" + MyApplication.getInstance().userBean.getUser_id();
            RequestBody addressBody = new FormEncodingBuilder()
                    .add("user_id", userId)
                    .build();
            Request addressRequest = new Request.Builder()
                    .tag(this)
                    .post(addressBody)
                    .url("http://203.0.113.10:8080/mall_pc/address_checkUsersAddress.action")
                    .build();

            HttpManager.execute(this, addressRequest, new LoadAddressesCallback(this));
        }
    }

    @Override
    public void onRetry() {
        loadAddresses();
    }

    /**
     * loadAddresses runs before the adapter exists, so the first call always creates a new list,
     * which the adapter then wraps.
     */
    void initViews() {
        loadAddresses();
        addressAdapter = new AddressAdapter(addressList,this);
        layoutManager = new LinearLayoutManager(this);
        addressListView.setLayoutManager(layoutManager);
        addressListView.setAdapter(addressAdapter);
        addressListView.setItemAnimator(new DefaultItemAnimator());
        addressListView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).build());


        addressAdapter.setOnItemClickListener(new SetDefaultAddressListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shop_choose_other_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_add) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
