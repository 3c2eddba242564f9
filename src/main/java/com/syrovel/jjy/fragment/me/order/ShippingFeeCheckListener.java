/*
 * Keeps ConfirmOrderActivity's total in step with a shipping-fee checkbox. Checking shows
 * extraText and writes sum plus deliveryMoney into sumText; unchecking hides extraText and shows
 * sum alone. Both branches use the format string fetched by the same resource id.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;
import android.widget.CompoundButton;

class ShippingFeeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmOrderActivity host;

    ShippingFeeCheckListener(ConfirmOrderActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            host.extraText.setVisibility(View.VISIBLE);
            try {
                // Both fields are strings parsed as doubles; for example sum "10.5" and
                // deliveryMoney "5" give 15.5, written as "15.5". If either fails to parse,
                // sumText keeps its old text while extraText is already visible.
                double extraDouble = Double.parseDouble(host.sum)
                        + Double.parseDouble(host.deliveryMoney);
                host.sumText.setText(String.format(host.getResources().getString(
                        2131099892), extraDouble + ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            host.extraText.setVisibility(View.GONE);
            // The unchecked branch inserts sum as stored, with no parsing.
            host.sumText.setText(String.format(host.getResources().getString(
                    2131099892), host.sum));
        }
    }
}
