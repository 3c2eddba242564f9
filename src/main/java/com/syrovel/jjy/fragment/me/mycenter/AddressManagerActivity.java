/*
 * Lists the user's shipping addresses and keeps them in step with the server and with the app-wide
 * default address in userBean. Loading, deleting and setting the default each post a request
 * tagged with the shared EventHolder.addressEvent, whose action names the operation. Each reply
 * returns through onEventMainThread, which reads ResponseHolder.body and branches on that action.
 * Adds and edits are done in other activities, and their results arrive in onActivityResult under
 * request codes 2 and 1. The list is capped at 12 entries, and the add button's background shows
 * when the cap is reached.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.ActionEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.DebugLogger;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(R.string.title_address_manager)
public class AddressManagerActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Created once in loadAddresses and afterwards only changed in place, so it stays the same
     * instance that initViews hands to AddressAdapter.
     */
    List<AddressBean> addresses;
    private AddressAdapter adapter;
    private RelativeLayout addButtonLayout;
    /**
     * Never assigned in this class. It is read as the row being edited when request code 1
     * returns, and as the new default when a set_default reply arrives.
     */
    int pendingPosition;
    /**
     * Row awaiting a delete reply, or -1 when no delete is pending; a delete reply is applied only
     * when this is not -1.
     */
    private int deletingPosition = -1;
    /**
     * Index of the row matching userBean.address, found while loading; it stays 0 when no row
     * matches.
     */
    private int defaultPosition;

    /**
     * Records the position before posting so the reply handler knows which row to drop. The row
     * stays in the list until the server confirms the delete.
     */
    final void deleteAddress(int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(getResources().getString(R.string.error_network));
            return;
        }
        if (!MyApplication.getInstance().ensureLoggedIn()) {
            return;
        }
        RequestBody body = new FormEncodingBuilder()
                .add("action_flag", "add_address")
                .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                .add("address_id", "" + addresses.get(position).address_id)
                .build();
        // The shared event's action is set before the post so that the reply is routed to the
        // delete branch.
        EventHolder.addressEvent.action = "delete_address";
        MessageDialog.showDismissable(this, "地址删除中...");
        deletingPosition = position;
        try {
            HttpManager.postWithTag(this, "http://203.0.113.10:8080/shop_pc/address_delUserAddress.action", body, EventHolder.addressEvent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    String[] menuItems = {"编辑", "删除"};

    private void setListeners() {
        addButtonLayout.setOnClickListener(this);
    }

    /**
     * Loads city data first because the reply handler looks up region names through CityData. The
     * list is created before the early returns, so initViews can give the adapter a list even when
     * no request is sent.
     */
    private void loadAddresses() {
        CityData.loadCityData(this);
        if (addresses == null) {
            addresses = new ArrayList<AddressBean>();
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(getResources().getString(R.string.error_network));
            return;
        }
        if (!MyApplication.getInstance().ensureLoggedIn()) {
            return;
        }
        MessageDialog.showDismissable(this, "地址加载中...");
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                .build();
        EventHolder.addressEvent.action = "get_address";
        try {
            HttpManager.postWithTag(this, "http://203.0.113.10:8080/shop_pc/address_checkUsersAddress.action", body, EventHolder.addressEvent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        loadAddresses();
    }

    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        addButtonLayout = (RelativeLayout) findViewById(R.id.layout_add);
        // Runs before the adapter is built; addresses exists by then even if loading stopped
        // early.
        loadAddresses();
        adapter = new AddressAdapter(addresses, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).build());
        adapter.setOnItemClickListener(new AddressItemClickListener(this));
        setListeners();
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is an edit: the row at pendingPosition is replaced by the returned bean
        // at the same index.
        if (1 == requestCode && data != null) {
            addresses.remove(pendingPosition);
            AddressBean addressBean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            addresses.add(pendingPosition, addressBean);
            adapter.notifyDataSetChanged();
        } else if (2 == requestCode && data != null) {
            AddressBean bean = data.getParcelableExtra(ModifyAddressActivity.addressBeanExtra);
            if (addresses.size() == 0 ) {
                MyApplication.getInstance().userBean.address=bean;
            }
            addresses.add(bean);
            adapter.notifyItemChanged(addresses.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                // Enforces the cap of 12 addresses; with 12 or more saved, the add screen is not
                // opened.
                if (addresses.size() >= 12) {
                    ToastUtils.show("地址个数超出限制");
                    break;
                }
                // Starts the subclass so that its view binding runs; request code 2 sends the
                // result to the add branch of onActivityResult.
                startActivityForResult(new Intent(this, AddAddressActivity_.class), 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles every reply delivered with an ActionEvent. The retcode is parsed once at the start
     * and stays empty when the JSON is bad, and every branch treats an empty code as failure.
     */
    public void onEventMainThread(ActionEvent event) {
        String json = ResponseHolder.body.toString();
        String retcode = "";
        JSONObject object = null;
        try {
            object = new JSONObject(json);
            retcode = object.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageDialog.dismissCurrent();
        if ("get_address".equals(event.action)) {
            if ("0".equals(retcode)) {
                Gson gson = new Gson();
                // Supplies the generic list type that Gson needs to build AddressBean elements.
                Type type = new AddressListTypeToken(this).getType();
                List<AddressBean> temp = null;
                try {
                    temp = (List<AddressBean>) gson.fromJson(object.getString("list"), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("数据异常，请稍后重试");
                    // When the list field is missing or malformed, the rows already shown are left
                    // untouched.
                    return;
                }
                LogUtils.d(temp);
                // The list is refilled in place so the adapter's reference stays valid.
                addresses.clear();
                addresses.addAll(temp);
                for (int i = 0; i < addresses.size(); i++) {
                    addresses.get(i).province_name = CityData.getProvinceName(addresses.get(i).province);
                    addresses.get(i).city_name = CityData.findCityName(addresses.get(i).province, addresses.get(i).city);
                    addresses.get(i).district_name = CityData.findDistrictName(addresses.get(i).city, addresses.get(i).district);
                    // Marks the row whose address_id equals that of the user's current default
                    // address.
                    if (MyApplication.getInstance().userBean.address != null
                            && addresses.get(i).address_id == MyApplication.getInstance().userBean.address.address_id) {
                        defaultPosition=i;
                    }
                }
                // This only changes the add button's look; the cap itself is enforced in onClick.
                if (addresses.size() >= 12) {
                    addButtonLayout.setBackgroundResource(R.drawable.add_address_button_background_forbidden);
                }
                DebugLogger.getInstance().log(temp.toString());
                adapter.notifyDataSetChanged();
            }
        } else if ("set_default".equals(event.action)) {
            if ("0".equals(retcode)) {
                ToastUtils.show("修改成功");
                MyApplication.getInstance().userBean.address = addresses.get(pendingPosition);
                // The old defaultPosition is redrawn before it is overwritten, so the previous
                // default row loses its mark and the new one gains it.
                adapter.notifyItemChanged(pendingPosition);
                adapter.notifyItemChanged(defaultPosition);
                defaultPosition=pendingPosition;
                // Lets other screens that show the default address refresh it.
                de.greenrobot.event.EventBus.getDefault().post(new AddressChangedEvent());
            } else {
                ToastUtils.show("修改失败");
            }
        } else if ("delete_address".equals(event.action) && "0".equals(retcode) && deletingPosition != -1) {
            AddressChangedEvent changedEvent = new AddressChangedEvent();
            if (MyApplication.getInstance().userBean.address != null
                    && addresses.get(deletingPosition).address_id == MyApplication.getInstance().userBean.address.address_id) {
                MyApplication.getInstance().userBean.address = null;
            }
            addresses.remove(deletingPosition);
            // Falling below 12 entries restores the normal add button background.
            if (addresses.size() < 12) {
                addButtonLayout.setBackgroundResource(R.drawable.add_address_button_background);
            }
            adapter.notifyItemRemoved(deletingPosition);
            // Cleared so that a later reply cannot remove another row.
            deletingPosition = -1;
            de.greenrobot.event.EventBus.getDefault().post(changedEvent);
        }
    }
}
