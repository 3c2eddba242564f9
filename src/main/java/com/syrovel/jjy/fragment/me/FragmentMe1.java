/*
 * Reduced "me" screen with only login and register buttons. init makes this fragment their click
 * listener, and onClick opens LoginActivity_ or RegisterActivity_ by view id. FragmentMe1_ binds
 * the buttons before calling init.
 */
package com.syrovel.jjy.fragment.me;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.fragment.me.register_login.RegisterActivity_;

public class FragmentMe1 extends BaseFragment implements View.OnClickListener {
    Button loginButton;
    ImageView avatar;
    Button registerButton;

    /**
     * Needs both buttons already bound. avatar is bound too but gets no listener.
     */
    public void init() {
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity_.class));
                //登录
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity_.class));
                //注册
                break;
        }
    }

}
