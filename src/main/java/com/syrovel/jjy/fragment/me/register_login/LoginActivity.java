/*
 * Login screen that checks the phone number, posts the trimmed phone and password as a form, and
 * turns the JSON reply into a stored session. handleLoginResponse takes that reply text and clears
 * the progress dialog that onClick opened. It reads the username and password fields that onClick
 * filled, so a reply must follow a login click. On success the token and HttpManager.cookieValue
 * go to private shared preferences, and the credentials are serialized with ObjectStorage. The
 * reply is copied into the static ResponseHolder buffer, EventHolder.accountEvent and two fresh
 * events are posted on the EventBus, and the activity finishes.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shop.MyApplication;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Data;
import com.syrovel.jjy.entity.GoodComment;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.RefreshEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.AgreementSpan;
import com.syrovel.jjy.utils.FormValidator;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ObjectStorage;
import com.syrovel.jjy.utils.RsaKeys;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;

@LayoutConfig(layout=2131099872)
public class LoginActivity extends BaseActivity implements View.OnClickListener{
	EditText usernameEdit;
	ImageButton clearUsernameButton;
	EditText passwordEdit;
	ImageButton clearPasswordButton;
	Button loginButton;
	Button registerButton;
	TextView forgotPasswordText;
	
	/**
	 * Trimmed inputs captured when a login click passes validation; handleLoginResponse persists
	 * these values, not whatever the edit texts hold when the reply comes back.
	 */
	private String username;
	private String password;
	
	/**
	 * Must run only after the view fields are bound, which LoginActivity_.onViewChanged does
	 * before calling this; every field used here would otherwise be null.
	 */
	public void initViews(){
		topNavigation.setRightLayoutVisible(View.GONE);
		// The span runs from index 0 to the full text length, so the whole label is one link;
		// LinkMovementMethod lets touches reach the span, and the transparent highlight hides the
		// tap background.
		SpannableString forgotPasswordLink = new SpannableString(forgotPasswordText.getText().toString());
		forgotPasswordLink.setSpan(new AgreementSpan(this, "#2685e4", "go2RetrievePassword"), 0, forgotPasswordText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		forgotPasswordText.setText(forgotPasswordLink);
		forgotPasswordText.setHighlightColor(Color.TRANSPARENT);
		forgotPasswordText.setMovementMethod(LinkMovementMethod.getInstance());
		
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		// Login starts unclickable; the two text watchers below are handed this activity and are
		// where input changes are observed.
		loginButton.setClickable(false);
		clearUsernameButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		usernameEdit.addTextChangedListener(new LoginInputWatcher(this));
		passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
	}
	
	/**
	 * Dismisses the dialog first so every exit path clears it, including parse failures. A
	 * JsonSyntaxException or a null parse result, as from an empty body, shows the data-error
	 * toast and returns before any state is touched.
	 */
	public void handleLoginResponse(String json){
		MessageDialog.dismissCurrent();
		UserBean userBean;
		Gson gson = new Gson();
		try{
			userBean = gson.fromJson(json, UserBean.class);
		}catch(JsonSyntaxException ex){
			ToastUtils.show("数据异常");
			return;
		}
		if(userBean == null){
			ToastUtils.show("数据异常");
			return;
		}
		// An address whose province is null or empty is replaced by null, so later readers see
		// either no address or one that has a province.
		if(userBean != null){
			if(userBean.address != null){
				if(userBean.address.province == null || TextUtils.isEmpty(userBean.address.province)){
					userBean.address = null;
				}
			}
		}
		// retcode "0" is success, "1" shows the unknown-user toast and "2" the wrong-password
		// toast; any other value shows a generic login-failure toast and leaves the activity open.
		switch (userBean.getRetcode()){
		case "0":
			// The token and the current HttpManager.cookieValue are stored under
			// Constants.tokenKey and Constants.sessionKey in the preferences file named by
			// Constants.appCode.
			SharedPreferences sp = getSharedPreferences(Constants.appCode, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(Constants.tokenKey, userBean.getToken());
			editor.putString(Constants.sessionKey, HttpManager.cookieValue);
			// Writes the credentials captured at click time, not the current field contents, to
			// the object store under "data.daemon".
			Data data = new Data();
			data.setUsername(username);
			data.setPwd(password);
			ObjectStorage.writeObject("data.daemon",this,data);				
			// commit() writes synchronously, so the token and session are on disk before the login
			// events below are posted.
			editor.commit();
			MyApplication.getInstance().setUserBean(userBean);
			// ResponseHolder.body is a shared static buffer; it is emptied and refilled with this
			// reply before the post so that subscribers of accountEvent read this reply and not an
			// older one.
			ResponseHolder.body.setLength(0);
			ResponseHolder.body.append(json);
			EventHolder.accountEvent.action = "user_login";
			EventBus.getDefault().post(EventHolder.accountEvent);
			// GoodComment and RefreshEvent are posted as new empty instances for whatever
			// subscribes to them.
			EventBus.getDefault().post(new GoodComment());
			EventBus.getDefault().post(new RefreshEvent());
			finish();
			break;
		case "1":
			ToastUtils.show("用户名不存在");
			break;
		case "2":
			ToastUtils.show("密码错误");
			break;
		default:
			ToastUtils.show("服务器异常,登陆失败");
			break;
		}
	}

	@Override
	public void onRetry() {}
	
	@Override
	public void goBack(){
		super.goBack();
	}

	/**
	 * The ids match the fields LoginActivity_ binds: 2131558662 is the username clear button,
	 * 2131558665 the password clear button, 2131558666 login and 2131558668 register.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case 2131558662:
			usernameEdit.setText("");
			usernameEdit.setError(null);
			clearUsernameButton.setVisibility(View.INVISIBLE);
			break;
		case 2131558665:
			passwordEdit.setText("");
			usernameEdit.setError(null);
			clearPasswordButton.setVisibility(View.INVISIBLE);
			break;
		case 2131558666:
			// An invalid phone sends nothing. With no network, a toast from a string resource is
			// shown and the method returns before the fields are captured.
			if(FormValidator.validatePhone(usernameEdit)){
				if(!NetworkUtils.isNetworkAvailable(this)){
					ToastUtils.show(getResources().getString(2131099882));
					return;
				}
				username = usernameEdit.getText().toString().trim();
				password = passwordEdit.getText().toString().trim();
				try {
					RsaKeys.decodePublicKey(RsaKeys.PUBLIC_KEY);
				} catch (Exception e) {
					e.printStackTrace();
				}
				RequestBody requestBody = new FormEncodingBuilder()
					.add("action_flag", "user_login")
					.add("mobile_phone", username)
					.add("user_password", password)
					.build();
				// accountEvent is a shared static object; its action is set here before sending
				// and set again on success in handleLoginResponse.
				EventHolder.accountEvent.action = "user_login";
				MessageDialog.showDismissable(this, "登录中");
				// The request is tagged with this activity and passed to HttpManager.execute with
				// a LoginResponseCallback that is also given this activity.
				Request request = new Request.Builder()
					.url("https://www.shop.example/app/login_app.php")
					.post(requestBody)
					.tag(this)
					.build();
				// The static flags cookiePending and loginRequired are set before execute, so they
				// already hold these values when the request runs.
				HttpManager.cookiePending = true;
				Constants.loginRequired = false;
				HttpManager.execute(this, request, new LoginResponseCallback(this));
			}
			break;
		case 2131558668:
			// Register opens RegisterActivity_, the subclass that binds RegisterActivity's views.
			Intent intent = new Intent(this, RegisterActivity_.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Dismisses a progress dialog that may still be showing, so it does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageDialog.dismissCurrent();
	}

}
