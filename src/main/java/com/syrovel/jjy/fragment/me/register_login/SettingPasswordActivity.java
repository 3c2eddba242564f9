/*
 * Lets a user set a password either for a new registration or for a reset, chosen by the retrieve
 * intent extra. initViews reads the intent, hooks the clear and submit clicks, and attaches
 * PasswordWatcher and ConfirmPasswordWatcher, which gate the submit button. Submitting validates
 * and posts the phone and password through HttpManager with the shared EventHolder.loginEvent,
 * whose action tags the request. When a LoginEvent arrives, onEventMainThread reads the reply from
 * ResponseHolder.body and navigates or shows a toast. A reset with type "1" also signs out through
 * LogoutCallback.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.FormValidator;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.NetworkUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

@LayoutConfig(gravity = 2131099843)
public class SettingPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by SettingPasswordActivity_ before initViews runs, and read directly by the watcher
     * classes in this package.
     */
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    ImageButton clearPasswordButton;
    ImageButton clearConfirmButton;
    Button submitButton;

    /**
     * Intent extras read in initViews: the phone whose password is set, a type that decides
     * whether a reset also logs out, and whether this is a reset rather than a registration.
     */
    private String phone;
    private String type;
    private Boolean retrieve;

    @Override
    public void onRetry() {
    }

    /**
     * Called from onViewChanged of SettingPasswordActivity_ once the views are bound.
     */
    public void initViews() {
        topNavigation.setRightLayoutVisible(View.GONE);
        // A missing phone extra is not rejected here; it is caught only when submit is pressed.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        retrieve = getIntent().getBooleanExtra("retrieve", false);

        submitButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        passwordEdit.addTextChangedListener(new PasswordWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new ConfirmPasswordWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing also removes any setError message. setText fires the field's watcher too,
            // which disables submit for the now empty field.
            case R.id.clear_password_button:
                passwordEdit.setText("");
                passwordEdit.setError(null);
                clearPasswordButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.clear_password_confirm_button:
                confirmPasswordEdit.setText("");
                confirmPasswordEdit.setError(null);
                clearConfirmButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.complete_button:
                // Checks stop at the first failure: network first, then both fields non-empty and
                // equal, then FormValidator.validatePassword on the password field.
                if (NetworkUtils.isNetworkAvailable(this) && validatePasswords()
                        && FormValidator.validatePassword(passwordEdit)) {
                    // Without a phone no request is sent.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show("异常操作,手机号码为空");
                        return;
                    }

                    // The dialog is closed in onEventMainThread when the reply arrives, or in
                    // onDestroy.
                    MessageDialog.showDismissable(this, "设置密码...");
                    // Trimmed the same way as in validatePasswords, so surrounding spaces are
                    // never sent.
                    String password = passwordEdit.getText().toString().trim();
                    RequestBody body = new FormEncodingBuilder()
                            .add("mobile_phone", phone)
                            .add("user_password", password)
                            .build();
                    // retrieve false, which is the default when the extra is absent, posts to the
                    // registration endpoint; true posts to the reset endpoint. The action set on
                    // the shared event tells onEventMainThread which branch to take.
                    if (!retrieve) {
                        // 注册
                        EventHolder.loginEvent.action = "user_register";
                        try {
                            HttpManager.post("https://203.0.113.10:8080/app_pc/login_getRegister.action", body, EventHolder.loginEvent, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 重置
                        EventHolder.loginEvent.action = "retrieve_pwd";
                        Constants.loginRequired = false;
                        try {
                            HttpManager.post("https://203.0.113.10:8080/app_pc/login_setPassword.action", body, EventHolder.loginEvent, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false with a toast when the trimmed password is empty or differs from the trimmed
     * confirmation. For example, "abc " and "abc" count as equal.
     */
    private boolean validatePasswords() {
        String password = passwordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        if ("".equals(password)) {
            ToastUtils.show("请输入密码");
            return false;
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.show("两次密码不一致");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still open if the activity goes away before a reply.
        MessageDialog.dismissCurrent();
    }

    /**
     * EventBus calls this on the main thread for every LoginEvent, so the shared event's action
     * picks the branch. Any other action only closes the dialog.
     */
    public void onEventMainThread(LoginEvent event) {
        MessageDialog.dismissCurrent();
        // The reply is read from the shared ResponseHolder, not from the event. If it is not JSON
        // with a retcode, retcode stays empty and both branches skip without a message.
        String log = ResponseHolder.body.toString();
        String retcode = "";
        try {
            retcode = new JSONObject(log).getString("retcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (event.action) {
            case "user_register":
                if (!TextUtils.isEmpty(retcode)) {
                    // Registration retcodes: "0" succeeds, "1" means the number exists, "2" a bad
                    // phone format, "4" and "5" a bad password format, and anything else is a
                    // generic failure.
                    switch (retcode) {
                        case "0":
                            // 注册成功 跳转到登录页面
                            ToastUtils.show("注册成功");
                            // Opens login, asks other subscribed screens to close via finishEvent,
                            // then finishes itself.
                            Intent i = new Intent(this, LoginActivity_.class);
                            this.startActivity(i);
                            EventBus.getDefault().post(EventHolder.finishEvent);
                            this.finish();
                            break;
                        case "1":
                            // 已经存在
                            ToastUtils.show("号码已经存在");
                            break;
                        case "2":
                            // 手机格式不正确
                            ToastUtils.show("手机格式不正确");
                            break;
                        case "4":
                        case "5":
                            // 密码格式不正确
                            ToastUtils.show("密码格式不正确");
                            break;
                        default:
                            ToastUtils.show("注册失败");
                            break;
                    }
                }
                break;
            case "retrieve_pwd":    // 重置密码
                if (!TextUtils.isEmpty(retcode)) {
                    switch (retcode) {
                        case "0":
                            // 修改成功
                            ToastUtils.show("修改成功");
                            // For type "1", LogoutCallback clears preferences and opens the login
                            // screen after signing out. Any other type goes straight to login.
                            if ("1".equals(type)) {
                                logout();
                            } else {
                                this.startActivity(new Intent(this, LoginActivity_.class));
                                EventBus.getDefault().post(EventHolder.finishEvent);
                                this.finish();
                            }
                            break;
                        case "1":
                            // 修改失败
                            ToastUtils.show("修改失败");
                            break;
                        default:
                            ToastUtils.show("修改失败");
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a sign-out request tagged with this activity, with HttpManager.showDialog set to false
     * first; the reply goes to LogoutCallback.
     */
    private void logout() {
        Request request = new Request.Builder().tag(this)
                .url("http://203.0.113.10:8080/app_pc/login_signOutAction.action").build();
        HttpManager.showDialog = false;
        HttpManager.execute(this, request, new LogoutCallback(this));
    }
}
