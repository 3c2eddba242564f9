/*
 * Click handler that opens LoginActivity_ from the fragment's host activity.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;

import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;

class LoginClickListener implements View.OnClickListener {
    final Fragment_GoodAll1 fragment;

    LoginClickListener(Fragment_GoodAll1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Calls getActivity() twice, so the fragment must still be attached when the click
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), LoginActivity_.class);
        fragment.getActivity().startActivity(intent);
    }
}
