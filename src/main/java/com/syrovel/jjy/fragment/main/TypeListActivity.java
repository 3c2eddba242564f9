/*
 * Activity that only sets the activity_type_list layout when it is created and has no other
 * behaviour.
 */
package com.syrovel.jjy.fragment.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.shop.R;

public class TypeListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
    }
}
