/*
 * Shows the message screen by inflating its layout; its retry handler is empty, so a retry request
 * does nothing.
 */
package com.shop;

import android.os.Bundle;

import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.view.LayoutConfig;

@LayoutConfig(titleRes = 2131099941)
public class MessageActivity extends BaseActivity {

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }
}
