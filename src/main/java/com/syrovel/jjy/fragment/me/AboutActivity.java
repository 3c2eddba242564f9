package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.utils.AppVersion;
import com.syrovel.jjy.view.LayoutConfig;

@LayoutConfig(resId = 2131099926)
public class AboutActivity extends BaseActivity {
    private TextView versionText, copyrightText;
    private ImageView logoImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903065);

        versionText = (TextView) findViewById(R.id.version_text);
        copyrightText = (TextView) findViewById(2131558530);

        logoImage = (ImageView) findViewById(R.id.logo_image);

        String currentVersion = AppVersion.getVersionName(this);

        versionText.setText("当前版本: " + currentVersion);


        setVisibilityEnabled(false);

    }

    /**
     * No retry work is done here; nothing on this screen is loaded in a way that could be retried.
     */
    @Override
    public void onRetry() {

    }
}
