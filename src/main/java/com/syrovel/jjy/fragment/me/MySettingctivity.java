/*
 * Settings screen whose button field is filled in by the MySettingctivity_ subclass. initViews
 * registers this activity as the button's click listener, so it must run only after actionButton
 * has been set.
 */
package com.syrovel.jjy.fragment.me;

import android.view.View;
import android.widget.Button;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;

public class MySettingctivity extends BaseActivity implements View.OnClickListener{

	Button actionButton;
	@Override
	public void onRetry() {

	}

	void initViews()
	{
		actionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.my_setting_action:
				break;
			default:
				break;
		}
	}
}
