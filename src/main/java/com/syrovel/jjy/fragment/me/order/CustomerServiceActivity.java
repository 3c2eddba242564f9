/*
 * Shows the customer service layout and keeps a reference to its list view; no adapter is set here
 * and retry does nothing.
 */
package com.syrovel.jjy.fragment.me.order;

import android.os.Bundle;
import android.widget.ListView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {

    private ListView listView;

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        listView = (ListView) findViewById(R.id.list_customer_service);
    }
}
