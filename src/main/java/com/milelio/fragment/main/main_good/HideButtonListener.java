/*
 * Click handler that scrolls the owning fragment's list back to its first item and then hides the
 * fragment's back button.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;

class HideButtonListener implements View.OnClickListener {

    final Fragment_GoodAll1 fragment;

    HideButtonListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.recyclerView.scrollToPosition(0);
        this.fragment.backButton.setVisibility(View.GONE);
    }
}
