/*
 * Daily sign-in screen. On creation it shows the user's points and asks the server for the sign-in
 * state, which SignCallback passes to setSigned. Tapping the icon calls signIn only while isSigned
 * is false. signIn blocks further taps and opens a progress dialog until SignSubmitCallback
 * re-enables the icon, stores the new points and marks the user as signed.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

@LayoutConfig(title = 2131099952)
public class SignActivity  extends BaseActivity {
    ImageView signIcon;
    private TextView pointsView;
    public boolean isSigned;

    @Override
    public void onRetry() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        pointsView=(TextView)findViewById(R.id.my_points_txt);
        signIcon=(ImageView)findViewById(R.id.sign_action);
        setVisibilityEnabled(false);
        signIcon.setOnClickListener(new SignClickListener(this));
        showPoints();
        loadSignState();
    }

    private void loadSignState() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("user_id",MyApplication.getInstance().userId);
        RequestBody body=builder.build();
        Request request=new Request.Builder().url("http://203.0.113.10:8080/shop_pc/sign_eqsSign.action").tag(this).post(body).build();
        HttpManager.execute(this,request,new SignCallback(this));

    }
    /**
     * Also re-renders the points, so every state update shows the current pay_points. The pressed
     * drawable marks the signed state and the other drawable marks the sign-able state.
     */
    public void setSigned(boolean isSinged) {
        this.isSigned=isSinged;
        showPoints();
        if(isSinged)
            signIcon.setImageResource(R.drawable.sign_point_sign_btn_pressed);
        else
           signIcon.setImageResource(R.drawable.guarantee_btn_sign_able);
    }

    final void showPoints()
    {
        String string=getString(R.string.tip_points);
        // tip_points is a format string that receives pay_points from the shared userBean, which
        // SignSubmitCallback updates after a successful sign-in.
        pointsView.setText(String.format(string,MyApplication.getInstance().userBean.getPay_points()));
    }

    final void signIn()
    {
        FormEncodingBuilder builer=new FormEncodingBuilder();
        builer.add("user_id",MyApplication.getInstance().userId);
       com.squareup.okhttp.Request request=new com.squareup.okhttp.Request.Builder().url("http://203.0.113.10:8080/shop_pc/sign_sign.action").tag(this).post(builer.build()).build();
        HttpManager.showDialog=false;
        MessageDialog.showDismissable(this, "签到中...");
        // Disabled before the request goes out so that repeated taps cannot submit twice; both
        // outcomes in SignSubmitCallback re-enable it.
        signIcon.setClickable(false);
        HttpManager.execute(this,request,new SignSubmitCallback(this));
    }
}
