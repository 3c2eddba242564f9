/*
 * Copies a chosen region's codes and names into the ModifyAddressActivity's addressBean and shows
 * the names in its region text, so the activity's own address is changed in place.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.syrovel.jjy.entity.AddressBean;

class AddressUpdateListener implements AddressCallback{
    final ModifyAddressActivity activity;

    AddressUpdateListener(ModifyAddressActivity modifyAddressActivity) {
        this.activity = modifyAddressActivity;
    }

    @Override
    public void onAddressSelected(AddressBean addressItem) {
        activity.addressBean.province = addressItem.province;
        activity.addressBean.province_name = addressItem.province_name;
        activity.addressBean.city = addressItem.city;
        activity.addressBean.city_name = addressItem.city_name;
        activity.addressBean.district = addressItem.district;
        activity.addressBean.district_name = addressItem.district_name;
        // Joins the three names with hyphens, e.g. province A, city B and district C show as
        // "A-B-C".
        activity.regionText.setText(activity.addressBean.province_name + "-" +
                activity.addressBean.city_name + "-" + activity.addressBean.district_name);
    }
}
