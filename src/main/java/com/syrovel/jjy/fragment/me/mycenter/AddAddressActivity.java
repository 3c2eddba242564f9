/*
 * Screen for creating a shipping address. The user picks a region through AddressPickerDialog and
 * types the consignee, mobile number and detail address; saving posts a form request whose reply
 * arrives later through the event bus. The request is tagged with the shared
 * EventHolder.addressEvent after its action is set to add_address. onEventMainThread then reads
 * the reply from ResponseHolder.body, builds an AddressBean whose region names are looked up
 * through CityData, and on success returns it to the caller and finishes. The region text holds
 * province, city and district joined by hyphens, and both click paths split it on that character.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.ActionEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.FormValidator;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(R.string.title_add_address)
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout regionLayout;
    TextView regionText;
    private String[] regionParts;
    private EditText consigneeInput;
    private EditText mobileInput;
    private EditText detailAddressInput;
    private Button saveButton;
    TextView hintText;
    ImageView clearIcon;

    @Override
    public void onRetry() {
    }

    /**
     * Looks views up, so it must run after the content view is set; AddAddressActivity_ arranges
     * this by calling it from onViewChanged.
     */
    public void initViews() {
        regionLayout = (LinearLayout)findViewById(R.id.layout_region);
        regionText = (TextView)findViewById(R.id.text_region);
        consigneeInput = (EditText)findViewById(R.id.input_consignee);
        mobileInput = (EditText)findViewById(R.id.input_mobile);
        detailAddressInput = (EditText)findViewById(R.id.input_detail_address);
        clearIcon = (ImageView)findViewById(R.id.img_clear);
        hintText = (TextView)findViewById(R.id.text_hint);
        detailAddressInput.addTextChangedListener(new DetailAddressWatcher(this));
        saveButton = (Button)findViewById(R.id.button_save);
        regionLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.button_save:
                // The checks run in this order, and the first one that fails ends the click before
                // any request is built: network, login, region, consignee, phone number, detail
                // address.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(getResources().getString(R.string.error_network));
                    break;
                }
                if (!MyApplication.getInstance().ensureLoggedIn()) {
                    break;
                }
                if (TextUtils.isEmpty(regionText.getText().toString().trim())) {
                    ToastUtils.show("请选择地区");
                    break;
                }
                // Here a true result ends the click, whereas for validatePhone below a false
                // result does.
                if (FormValidator.validateNotEmpty(consigneeInput, "收货人")) {
                    break;
                }
                if (!FormValidator.validatePhone(mobileInput)) {
                    break;
                }
                if (FormValidator.validateNotEmpty(detailAddressInput, "详细地址")) {
                    break;
                }
                // Splits the region into three names. For example, "A-B-C" gives province A, city
                // B and district C at indexes 0, 1 and 2.
                regionParts = regionText.getText().toString().trim().split("-");
                address.consignee = consigneeInput.getText().toString().trim();
                address.mobile = mobileInput.getText().toString().trim();
                address.province_name = regionParts[0];
                address.city_name = regionParts[1];
                address.district_name = regionParts[2];
                address.address = detailAddressInput.getText().toString().trim();
                // The region is sent as the id fields already on address; the names parsed above
                // are only stored on the bean.
                RequestBody body = new FormEncodingBuilder()
                        .add("action_flag", "add_address")
                        .add("user_id", "" + MyApplication.getInstance().userBean.getUser_id())
                        .add("consignee", address.consignee)
                        .add("tel", address.mobile)
                        .add("province_id", address.province)
                        .add("city_id", address.city)
                        .add("region_id", address.district)
                        .add("address", address.address)
                        .build();
                // Set before posting because this shared event object carries the action to
                // onEventMainThread, which switches on it.
                EventHolder.addressEvent.action = "add_address";
                // The dialog is dismissed when any ActionEvent arrives, and again in onDestroy.
                MessageDialog.showDismissable(this, "地址保存中...");
                try {
                    HttpManager.postWithTag(this, "http://203.0.113.10:8080/shop_pc/address_addDistribution.action", body, EventHolder.addressEvent, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_region:
                // Prefills the picker with the current region only when the text splits into
                // exactly three parts; otherwise the picker gets an empty AddressBean.
                AddressPickerDialog pickerDialog = new AddressPickerDialog(this);
                AddressBean temp = new AddressBean();
                if (!TextUtils.isEmpty(regionText.getText())) {
                    String[] cached = regionText.getText().toString().trim().split("-");
                    if (cached.length == 3) {
                        temp.province_name = cached[0];
                        temp.city_name = cached[1];
                        temp.district_name = cached[2];
                        pickerDialog.setAddress(temp);
                    }
                }
                pickerDialog.setAddress(temp);
                pickerDialog.show();
                pickerDialog.setAddressCallback(new AddressPickListener(this));
                break;
        }
    }

    /**
     * Runs on the main thread for every ActionEvent delivered to this activity. The progress
     * dialog is dismissed for any action, but only add_address is handled.
     */
    public void onEventMainThread(ActionEvent event) {
        // Stays empty if the reply cannot be parsed, so a parse failure falls through to the
        // failure toast.
        String retcode = "";
        MessageDialog.dismissCurrent();
        switch (event.action) {
            case "add_address":
                try {
                    JSONObject object = new JSONObject(ResponseHolder.body.toString());
                    retcode = object.getString("retcode");
                    Gson gson = new Gson();
                    AddressBean bean = gson.fromJson(object.getString("userAddress"), AddressBean.class);
                    // The reply carries region ids, so the names are looked up locally; the city
                    // is found by province and city id, and the district by city and district id.
                    bean.province_name = CityData.getProvinceName(bean.province);
                    bean.city_name = CityData.findCityName(bean.province, bean.city);
                    bean.district_name = CityData.findDistrictName(bean.city, bean.district);
                    address = bean;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("0".equals(retcode)) {
                    ToastUtils.show("添加成功");
                    Intent intent = new Intent();
                    // AddressManagerActivity checks only its request code and that the data is
                    // non-null, so the returned bean is what matters to it.
                    intent.putExtra(ModifyAddressActivity.addressBeanExtra, (android.os.Parcelable) address);
                    AddAddressActivity.this.setResult(2, intent);
                    AddAddressActivity.this.finish();
                } else {
                    ToastUtils.show("添加失败");
                }
                break;
        }
    }

    /**
     * Filled from the form before the request is sent, then replaced by the bean parsed from the
     * reply; this is the value returned to the caller.
     */
    AddressBean address;

    /**
     * Dismisses any progress dialog still showing so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDialog.dismissCurrent();
    }
}
