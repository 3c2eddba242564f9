/*
 * Click listener that ignores which view was clicked and always calls openModifyAddress on the
 * activity it was built with.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

class ModifyAddressClickListener implements View.OnClickListener {
    final MyShopActivity_ activity;

    ModifyAddressClickListener(MyShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openModifyAddress();
    }
}
