/*
 * First step of sign-up: the user enters a phone number, requests an SMS code, then submits the
 * code. Both requests go through HttpManager.post carrying the shared EventHolder.accountEvent,
 * whose action field names the step. onEventMainThread(LoginEvent) branches on the event's action,
 * using those same values, and reads the reply body from the static ResponseHolder buffer. A
 * verification retcode "6" opens SettingPasswordActivity_ with the phone. updateState starts or
 * stops a countdown Timer whose work is done by RegisterCountdownTask and, through a WeakHandler,
 * RegisterCountdownHandler. RegisterActivity_ binds the views before initViews runs.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.eventbus.obj.ActivityFinishEvent;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.AgreementSpan;
import com.syrovel.jjy.utils.FormValidator;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.WeakHandler;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(layout=2131099903)
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	EditText phoneEdit;
	ImageButton clearPhoneButton;
	EditText codeEdit;
	ImageButton clearCodeButton;
	Button nextButton;
	Button codeButton;
	CheckBox agreeCheckBox;
	
	/**
	 * The timer is replaced on each code request and cancelled by any non-2 state and in
	 * onDestroy; countdownSeconds is reset to 60 whenever a countdown starts.
	 */
	Timer countdownTimer;
	int countdownSeconds;
	/**
	 * Receives the state codes that updateState sends for every state other than 2.
	 */
	WeakHandler handler = new WeakHandler(new RegisterCountdownHandler(this));
	
	/**
	 * Next starts unclickable; onEventMainThread makes it clickable when a code request returns
	 * retcode "0".
	 */
	public void initViews(){
		topNavigation.setRightLayoutVisible(View.GONE);
		nextButton.setClickable(false);
		agreeCheckBox.setOnClickListener(this);
		// The link span starts at index 10 and runs to the end of the label, so the first ten
		// characters stay plain text; a label shorter than 10 characters would make setSpan throw.
		SpannableString agreementText = new SpannableString(agreeCheckBox.getText().toString().trim());
		agreementText.setSpan(new AgreementSpan(this, "#f4933d", "ShowRegisterAgreement"), 10, agreeCheckBox.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeCheckBox.setText(agreementText);
        // No highlight background when the link is tapped
        agreeCheckBox.setHighlightColor(Color.TRANSPARENT);
        agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreeCheckBox.setOnTouchListener(new RegisterLinkTouchListener(this));
		
		bindListeners();
	}
	
	/**
	 * State 2 starts the code countdown; any other state stops it and is passed on to the handler.
	 */
	private void updateState(int code){
		// Start countdown timer
		if(code == 2){
			countdownTimer = new Timer();
	        countdownSeconds = 60;
	        codeButton.setFocusable(false);
	        // The task runs immediately and then every 1500 ms on the Timer's own thread, not the
	        // UI thread; it is given this activity and the state code.
	        countdownTimer.schedule(new RegisterCountdownTask(this, code), 0, 1500);
		}
		// Stop countdown timer if running
		else{
			if(countdownTimer != null){
				countdownTimer.cancel();
			}
			// Message.obtain reuses a pooled message; what carries the state code, for example 1
			// after the number-exists reply.
			Message message = Message.obtain();
			message.what = code;
			handler.sendMessage(message);
		}
	}
	
	private void bindListeners(){
		phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));
		codeEdit.addTextChangedListener(new RegisterCodeWatcher(this));
		clearPhoneButton.setOnClickListener(this);
		clearCodeButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}
	
	/**
	 * The dialog opened here is dismissed at the start of onEventMainThread(LoginEvent). If post
	 * throws, the exception is only printed and the dialog stays open.
	 */
	private void verifyCode(){
		MessageDialog.showDismissable(this, "验证码核对...");
		String phoneNumber = phoneEdit.getText().toString().trim();
		String mobileCode = codeEdit.getText().toString().trim();
		RequestBody requestBody = new FormEncodingBuilder()
			.add("judge_code", "user_getcode")
			.add("mobile_code", mobileCode)
			.build();
		EventHolder.accountEvent.action = "judge_code";
		try {
			HttpManager.post("http://203.0.113.10:8080/shop_pc/login_excuteBind.action", requestBody, EventHolder.accountEvent, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts the phone with action "user_getcode" and starts the countdown at once, whatever the
	 * post does; a later retcode "1" reply cancels it through updateState(1).
	 */
	private void requestCode(){
		String phoneNumber = phoneEdit.getText().toString().trim();
		RequestBody requestBody = new FormEncodingBuilder()
			.add("action_flag", "user_register")
			.add("mobile_phone", phoneNumber)
			.build();
		EventHolder.accountEvent.action = "user_getcode";
		try {
			HttpManager.post("http://203.0.113.10:8080/shop_pc/login_register.action", requestBody, EventHolder.accountEvent, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		updateState(2);
	}
	
	@Override
	public void onRetry() {}

	/**
	 * Both network requests need connectivity and a valid phone; Next also verifies only when
	 * validateNotEmpty returns false for the code field.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case 2131558662:
			phoneEdit.setText("");
			phoneEdit.setError(null);
			clearPhoneButton.setVisibility(View.INVISIBLE);
			break;
		case 2131558761:
			codeEdit.setText("");
			codeEdit.setError(null);
			clearCodeButton.setVisibility(View.INVISIBLE);
			break;
		case 2131558762:
			if(NetworkUtils.isNetworkAvailable(this)){
				if(FormValidator.validatePhone(phoneEdit)){
					requestCode();
				}
			}
			break;
		case 2131558666:
			if(NetworkUtils.isNetworkAvailable(this)){
				if(FormValidator.validatePhone(phoneEdit)){
					if(!FormValidator.validateNotEmpty(codeEdit, "验证码")){
						verifyCode();
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Cancelling the timer stops further ticks from reaching the handler after the activity is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(countdownTimer != null){
			countdownTimer.cancel();
		}
		MessageDialog.dismissCurrent();
	}
	
	/**
	 * Any ActivityFinishEvent on the bus closes this screen.
	 */
	public void onEventMainThread(ActivityFinishEvent event){
		finish();
	}
	
	/**
	 * The body comes from the shared ResponseHolder buffer, not from the event. If the body is not
	 * JSON or has no retcode, the exception is printed, retcode stays empty and both branches do
	 * nothing.
	 */
	public void onEventMainThread(LoginEvent loginEvent){
		MessageDialog.dismissCurrent();
		String jsonContent = ResponseHolder.body.toString();
		String retcode = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonContent);
			retcode = jsonObject.getString("retcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		switch(loginEvent.action){
		case "user_getcode":
			if(!TextUtils.isEmpty(retcode)){
				// The retcode string is mapped to 0 to 5; any other value keeps -1, matches no
				// case and is ignored.
				int code = -1;
				switch(retcode){
				case "0":
					code = 0;
					break;
				case "1":
					code = 1;
					break;
				case "2":
					code = 2;
					break;
				case "3":
					code = 3;
					break;
				case "4":
					code = 4;
					break;
				case "5":
					code = 5;
					break;
				}
				switch(code){
				case 0:
					// "0" enables Next with a new background. "1" (number already registered) also
					// cancels the countdown. "2" to "5" only show a toast and leave the countdown
					// running.
					nextButton.setBackgroundResource(2130837779);
					nextButton.setClickable(true);
					break;
				case 1:
					ToastUtils.show("号码已经存在");
					updateState(1);
					break;
				case 2:
					ToastUtils.show("手机格式不正确");
					break;
				case 3:
					ToastUtils.show("今日验证码获取次数上限");
					break;
				case 4:
				case 5:
					ToastUtils.show("密码格式不正确");
					break;
				}
			}
			break;
		case "judge_code":
			if(!TextUtils.isEmpty(retcode)){
				switch(retcode){
				// On verification, "6" opens SettingPasswordActivity_ with the trimmed phone, "7"
				// shows the wrong-code toast, and any other value does nothing.
				case "6":
					String phoneNumber = phoneEdit.getText().toString().trim();
					Intent intent = new Intent(this, SettingPasswordActivity_.class);
					intent.putExtra("phone", phoneNumber);
					startActivity(intent);
					break;
				case "7":
					ToastUtils.show("验证码不正确");
					break;
				}
			}
			break;
		}	
	}
	
}
