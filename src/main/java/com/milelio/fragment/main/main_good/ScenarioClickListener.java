/*
 * Opens TypeGoodsActivity1 when a scenario item is tapped, passing the id, background and name of
 * the scenario at the tapped position in the fragment's mainData.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ScenarioClickListener implements AdapterView.OnItemClickListener {

    final Fragment_GoodAll1 fragment;

    ScenarioClickListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), TypeGoodsActivity1.class);
        // Extras are added only when the list exists and the position is inside it; otherwise the
        // activity still starts, but with no extras.
        if (this.fragment.mainData.getEcsScenarios() != null && this.fragment.mainData.getEcsScenarios().size() > position) {
            // Concatenating with an empty string turns each field into text, so a null field is
            // sent as "null".
            intent.putExtra("scenario_id", "" + this.fragment.mainData.getEcsScenarios().get(position).scenario_id);
            intent.putExtra("scenario_bg", "" + this.fragment.mainData.getEcsScenarios().get(position).scenario_bg);
            intent.putExtra("scenario_name", "" + this.fragment.mainData.getEcsScenarios().get(position).scenario_name);
        }

        this.fragment.startActivity(intent);
    }
}
