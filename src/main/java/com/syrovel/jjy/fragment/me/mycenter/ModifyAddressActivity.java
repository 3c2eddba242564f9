/*
 * Edits one saved shipping address and can make it the user's default. initViews fills the form
 * from the AddressBean in the intent and marks the default icon by comparing address ids with the
 * address held on the application's user. onClick then does one of three things: it opens the
 * region picker, validates and posts an address update, or posts a set-default request. Both
 * requests tag the shared EventHolder.addressEvent with an action string, and onEventMainThread
 * reads that action, plus the retcode from ResponseHolder.body, to decide the outcome. On success
 * the edited bean is returned as the activity result, an AddressChangedEvent is broadcast and the
 * screen closes.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.AddressChangedEvent;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.ActionEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.FormValidator;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(title = R.string.modify_address_title)
public class ModifyAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key used both for the incoming address and for the bean handed back through
     * setResult on success.
     */
    public static String addressBeanExtra = "addressbean";
    /**
     * Boolean extra key read into isShop in initViews; when the extra is absent the value is
     * false.
     */
    static public String isShopExtra = "isShop";
    TextView regionText;
    AddressBean addressBean;
    private EditText consigneeEdit;
    private EditText mobileEdit;
    private EditText detailAddressEdit;
    private LinearLayout regionLayout;
    private ImageView defaultIcon;
    private Button saveButton;
    /**
     * Holds the last split of the region text on '-'; the picker path and the save path each split
     * again before reading it.
     */
    private String[] regionParts;
    private boolean isShop = false;
    private RelativeLayout defaultLayout;

    @Override
    public void onRetry() {

    }

    public void initViews() {
        // The address extra must be present, because the lines below read its fields directly.
        addressBean = getIntent().getParcelableExtra(addressBeanExtra);
        isShop = getIntent().getBooleanExtra(isShopExtra, false);
        regionLayout = (LinearLayout) findViewById(R.id.region);
        defaultLayout = (RelativeLayout) findViewById(R.id.default_layout);
        defaultIcon = (ImageView) findViewById(R.id.default_icon);
        regionText = (TextView) findViewById(R.id.region_text);
        consigneeEdit = (EditText) findViewById(R.id.consignee);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address);
        saveButton = (Button) findViewById(R.id.save_button);

        consigneeEdit.setText(addressBean.consignee);
        mobileEdit.setText(addressBean.mobile);
        // The region row shows province-city-district only when all three names are set, so A, B
        // and C give "A-B-C". If any name is empty the row stays blank, and the save check then
        // treats it as no region chosen.
        if (TextUtils.isEmpty(addressBean.province_name) || TextUtils.isEmpty(addressBean.city_name) || TextUtils.isEmpty(addressBean.district_name)) {
            regionText.setText("");
        } else {
            regionText.setText(addressBean.province_name + "-" + addressBean.city_name + "-" + addressBean.district_name);
        }
        detailAddressEdit.setText(addressBean.address);

        regionLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);

        // The default mark depends on this address id matching the id of the default address on
        // the application's user. With no default address set, the unselected icon is shown.
        if (MyApplication.getInstance().userBean.address != null && MyApplication.getInstance().userBean.address.address_id == addressBean.address_id) {
            defaultIcon.setImageResource(R.drawable.selected);
        } else {
            defaultIcon.setImageResource(R.drawable.select_icon);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.region) {
            // Empty region text splits into one empty part, so the picker gets a blank bean. Only
            // exactly three parts preselect province, city and district.
            regionParts = regionText.getText().toString().trim().split("-");
            AddressPickerDialog addressPicker = new AddressPickerDialog(this);
            AddressBean bean = new AddressBean();
            if (regionParts.length == 3) {
                bean.province_name = regionParts[0];
                bean.city_name = regionParts[1];
                bean.district_name = regionParts[2];
            }
            addressPicker.setAddress(bean);
            addressPicker.show();
            addressPicker.setAddressCallback(new AddressUpdateListener(this));
        } else if (v.getId() == R.id.save_button) {
            // Checks run in order and stop at the first failure: network, region chosen,
            // consignee, phone format, then detail address. validateNotEmpty returning true means
            // stop, while validatePhone returning false means stop.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(getResources().getString(R.string.network_error));
                return;
            }
            if (TextUtils.isEmpty(regionText.getText().toString().trim())) {
                ToastUtils.show("请选择地区");
                return;
            }
            if (FormValidator.validateNotEmpty(consigneeEdit, "收货人")) {
                return;
            }
            if (!FormValidator.validatePhone(mobileEdit)) {
                return;
            }
            if (FormValidator.validateNotEmpty(detailAddressEdit, "详细地址")) {
                return;
            }
            // Form values are copied back into the same bean that came in with the intent, so the
            // bean returned as the result carries the edits.
            regionParts = regionText.getText().toString().trim().split("-");
            addressBean.consignee = consigneeEdit.getText().toString().trim();
            addressBean.mobile = mobileEdit.getText().toString().trim();
            if (regionParts.length == 3) {
                addressBean.province_name = regionParts[0];
                addressBean.city_name = regionParts[1];
                addressBean.district_name = regionParts[2];
            }
            addressBean.address = detailAddressEdit.getText().toString().trim();
            // The request sends the province, city and district ids from the bean, not the names
            // shown in the region row, plus the id of the record being edited.
            RequestBody requestBody = new FormEncodingBuilder()
                    .add("action_flag", "update_address")
                    .add("user_id", MyApplication.getInstance().userBean.getUser_id()+ "")
                    .add("consignee", addressBean.consignee)
                    .add("tel", addressBean.mobile)
                    .add("province_id", addressBean.province)
                    .add("city_id", addressBean.city)
                    .add("region_id", addressBean.district)
                    .add("address_id", addressBean.address_id + "")
                    .add("address", addressBean.address)
                    .build();
            // The action must be set before posting: onEventMainThread switches on it to tell an
            // update reply from a set-default reply, since both share EventHolder.addressEvent.
            EventHolder.addressEvent.action = "update_address";
            // The progress dialog is closed in onEventMainThread when a reply arrives, and in
            // onDestroy if the screen goes first.
            MessageDialog.showDismissable(this, "地址修改中...");
            try {
                HttpManager.postWithTag(this, "http://203.0.113.10:8080/app/address_updateDistribution.action", requestBody, EventHolder.addressEvent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.default_layout) {
            // Tapping the default row when this address is already the default only shows a toast
            // and sends nothing.
            if (MyApplication.getInstance().userBean.address != null && MyApplication.getInstance().userBean.address.address_id == addressBean.address_id) {
                ToastUtils.show("当前地址是默认地址");
                return;
            }
            if (MyApplication.getInstance().ensureLoggedIn()) {
                defaultIcon.setBackgroundResource(R.drawable.selected);

                if (addressBean == null) {
                    ToastUtils.show("异常情况");
                    return;
                }
                RequestBody requestBody = new FormEncodingBuilder()
                        .add("action_flag", "set_default")
                        .add("user_id", MyApplication.getInstance().userBean.getUser_id()+ "")
                        .add("address_id", addressBean.address_id + "")
                        .build();
                // Same shared event object as the update, but tagged set_default so the reply
                // takes the second branch of the switch.
                EventHolder.addressEvent.action = "set_default";
                MessageDialog.showDismissable(this, "修改默认地址");
                try {
                    HttpManager.postWithTag(this, "http://203.0.113.10:8080/app/address_updateUserAdd.action", requestBody, EventHolder.addressEvent, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDialog.dismissCurrent();
    }

    public void onEventMainThread(ActionEvent event) {
        MessageDialog.dismissCurrent();
        // The reply body is read from the static ResponseHolder rather than from the event. If the
        // body is not JSON or lacks retcode, retcode stays empty and both branches report failure.
        String logString = ResponseHolder.body.toString();
        String retcode = "";
        try {
            JSONObject object = new JSONObject(logString);
            retcode = object.getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (event.action) {
            case "update_address":
                if ("0".equals(retcode)) {
                    ToastUtils.show("修改成功");
                    // After an update, the application's default address is replaced only when the
                    // default icon currently shows the selected drawable; this is found by
                    // comparing drawable constant states.
                    if (defaultIcon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.selected).getConstantState())) {
                        MyApplication.getInstance().userBean.address = addressBean;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(addressBeanExtra, (android.os.Parcelable) addressBean);
                    // The caller receives result code 1 with the edited bean under
                    // addressBeanExtra. AddressChangedEvent lets listeners such as
                    // MyCenterActivity redraw their address line.
                    setResult(1, intent);
                    de.greenrobot.event.EventBus.getDefault().post(new AddressChangedEvent());
                    finish();
                } else {
                    ToastUtils.show("修改失败");
                }
                break;
            case "set_default":
                MessageDialog.dismissCurrent();
                if ("0".equals(retcode)) {
                    ToastUtils.show("修改成功");
                    // A successful set-default makes this bean the application's default address
                    // without any further check.
                    MyApplication.getInstance().userBean.address = addressBean;
                    Intent intent = new Intent();
                    intent.putExtra(addressBeanExtra, (android.os.Parcelable) addressBean);
                    setResult(1, intent);
                    de.greenrobot.event.EventBus.getDefault().post(new AddressChangedEvent());
                    finish();
                } else {
                    ToastUtils.show("修改失败");
                }
                break;
            default:
                break;
        }
    }

}
