/*
 * Holds one scenario row's container, logo and name views; ScenarioAdapter keeps it as the row's
 * tag.
 */
package com.milelio.fragment.main.main_good;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ScenarioHolder {
    final Fragment_GoodAll1 fragment;

    ScenarioHolder(Fragment_GoodAll1 fragment){
        this.fragment=fragment;
    }
    public LinearLayout container;
    public ImageView logo;
    public TextView name;
}
