/*
 * Activity with a text field and a submit button for suggesting goods. Each click posts the
 * current user id and the trimmed text as a form to a fixed server action, and
 * SuggestGoodsCallback handles the reply.
 */
package com.milelio.fragment.main.main_good;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

@LayoutConfig(title = 2131099954)
public class SuggestGoodsActivity extends BaseActivity implements View.OnClickListener {

    private Button submitButton;
    private EditText feedbackInput;

    @Override
    public void onRetry() {

    }

    @Override
    public void onClick(View view) {
        // Surrounding whitespace is removed, so "  shoes " is sent as "shoes".
        String input = feedbackInput.getText().toString().trim();
        RequestBody formBody = new FormEncodingBuilder()
                .add("user_id", MyApplication.userId)
                .add("content", input).build();
        Request request = new Request.Builder()
                .tag(this)
                .post(formBody)
                .url("http://203.0.113.10:8080/shop_pc/ecsWant_savaWantGoods.action")
                .build();
        HttpManager.execute(this, request, new SuggestGoodsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suggest);
        submitButton = (Button) findViewById(R.id.feedback_submit);
        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        setVisibilityEnabled(false);
        // The button is wired to this activity, which is why the class implements
        // View.OnClickListener.
        submitButton.setOnClickListener(this);
    }
}
