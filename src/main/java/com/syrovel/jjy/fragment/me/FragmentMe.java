/*
 * Builds the "me" tab. FragmentMe_ binds the view fields and then calls init, which makes this
 * fragment the click listener for every entry. init also draws either the logged-in or the guest
 * layout from the user held by MyApplication, registers with EventBus and creates the shared
 * Intent. onClick routes each view id to order lists, login, register, the dialer, about, feedback
 * or other screens. Login, logout, avatar and points events on the main thread update
 * MyApplication's user and the visible fields, and onDestroy unregisters.
 */
package com.syrovel.jjy.fragment.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.eventbus.obj.HeadUpdatedEvent;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.eventbus.obj.PointsChangedEvent;
import com.syrovel.jjy.fragment.me.collection.MyCollectionListActivity;
import com.syrovel.jjy.fragment.me.mycenter.MyCenterActivity_;
import com.syrovel.jjy.fragment.me.order.MyOrderActivity_;
import com.syrovel.jjy.fragment.me.order.RefundDataActivity;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.fragment.me.register_login.RegisterActivity_;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ImageBrowser;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.CircleImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class FragmentMe extends BaseFragment implements View.OnClickListener {
    LinearLayout userInfoLayout;
    Button logoutButton;

    RelativeLayout invitationLayout;
    View headerBar;
    LinearLayout payLayout;
    Button loginButton;
    TextView hCoinText;
    LinearLayout loggedInInfoLayout;
    RelativeLayout pendingPayLayout;

    LinearLayout receiveLayout;
    TextView pointsText;
    RelativeLayout personalCenterLayout;
    RelativeLayout collectionLayout;

    CircleImageView avatar;
    ImageView badgeIcon;
    LinearLayout vipLayout;
    RelativeLayout aboutLayout;
    TextView nicknameText;
    LinearLayout uncommentLayout;
    RelativeLayout feedbackLayout;


    LinearLayout refundLayout;
    LinearLayout signLayout;
    Button registerButton;
    RelativeLayout callLayout;
    TextView phoneText;
    TextView guestText;
    LinearLayout guestLayout;


    /**
     * Last avatar address built from the server base path plus the user's image. It is kept so
     * that tapping the avatar opens exactly that image in the browser.
     */
    String avatarUrl;

    /**
     * Must run after every view field is bound, since each one is dereferenced here. FragmentMe_
     * calls it at the end of its binding.
     */
    public void init() {
        ((TextView) headerBar.findViewById(2131559085)).setText("我的");
        feedbackLayout.setOnClickListener(this);
        personalCenterLayout.setOnClickListener(this);
        avatar.setOnClickListener(this);

        refundLayout.setOnClickListener(this);
        uncommentLayout.setOnClickListener(this);
        receiveLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);

        logoutButton.setOnClickListener(this);
        pendingPayLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        invitationLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        // Logged-in state is decided only by whether MyApplication holds a userBean.
        if (MyApplication.getInstance().userBean != null) {
            refreshUserView(true);
        } else {
            refreshUserView(false);
        }

        // Registration enables the onEventMainThread handlers below. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Most onClick branches reuse this Intent. Extras put on it stay there, so each order
        // branch sets "type" again before starting.
        intent = new Intent();

    }

    /**
     * Switches between the logged-in group (info, vip and user layouts) and the guest layout. In
     * the logged-in case userBean must be non-null, since its name, image, points and coin are
     * read directly.
     */
    private void refreshUserView(boolean isLoggedIn) {
        if (isLoggedIn) {
            loggedInInfoLayout.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.GONE);

            nicknameText.setText(MyApplication.getInstance().userBean.getUser_name());

                            // The address is the server base path joined with the user's image
                            // path. An image of "a/b.png" yields the base followed by "a/b.png".
                            avatarUrl = "http://203.0.113.10:8080/shop_pc/" + MyApplication
                            .getInstance().userBean
                            .getImage();
                    LogUtils.d(avatarUrl);
                    ImageLoader.getInstance().displayImage(avatarUrl, avatar,
                            ImageLoaderUtils.avatarOptions);
            // Concatenating with "" turns the value into text, so 120 points shows as "120".
            pointsText.setText(MyApplication.getInstance().userBean.getPay_points() + "");

            hCoinText.setText(MyApplication.getInstance().userBean.getH_coin() + "");

        } else {
            loggedInInfoLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.GONE);
            guestLayout.setVisibility(View.VISIBLE);
            // Guests see a fixed welcome message in the nickname field instead of a name.
            nicknameText.setText("您好，欢迎来到示例商店!" + " \n诚信为本 只做正品");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Ids without a case do nothing.
        switch (v.getId()) {
            case R.id.image_head:
                //点击头像查看大图
                ArrayList<String> seeBigUrls = new ArrayList<>();
                // The viewer opens only for a user with a non-empty image. It shows the single
                // avatarUrl starting at index 0.
                if (MyApplication.getInstance().userBean != null
                        && !TextUtils
                        .isEmpty(MyApplication
                                .getInstance().userBean.getImage())) {
                    seeBigUrls.add(avatarUrl);
                    ImageBrowser.startImagePager(getActivity(), 0, seeBigUrls);
                }
                break;
            case R.id.in_body:
                intent.setClass(getActivity(), InvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout://退出登录
                // Only the positive button calls logout(). The negative button just closes the
                // dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("退出账号")
                        .setMessage("确定退出当前账号")
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    }
                                })
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        logout();

                                    }
                                }).show();
                break;
            // The order screen reads its filter from the "type" extra: "" for all orders here,
            // then "nopay", "noreceive" and "nocommit" in the branches below.
            case R.id.btn_pending_pay:
                //全部订单
                intent.setClass(getActivity(), MyOrderActivity_.class);
                intent.putExtra("type", "");
                startActivity(intent);
                break;
            case R.id.btn_pay:
                //待支付
                intent.setClass(getActivity(), MyOrderActivity_.class);
                intent.putExtra("type", "nopay");
                startActivity(intent);
                break;
            case R.id.btn_receive:
                intent.setClass(getActivity(), MyOrderActivity_.class);
                intent.putExtra("type", "noreceive");
                startActivity(intent);
                break;
            case R.id.btn_not_comment:
                //待评论
                intent.setClass(getActivity(), MyOrderActivity_.class);
                intent.putExtra("type", "nocommit");
                startActivity(intent);
                break;

            case R.id.my_sorder_layout:
                //退换货/售后
                startActivity(new Intent(getActivity(), RefundDataActivity.class));


                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity_.class));
                //注册
                break;
            case R.id.hotline_layout:
                // The number comes from the hotline text, trimmed. An empty value shows a toast
                // instead of opening the dialer.
                String phone = phoneText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)
                        ) {
                    ToastUtils.show("号码不能为空");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in. The user still has
                    // to place the call.
                    Intent dialIntent = new Intent(
                            "android.intent.action.DIAL",
                            Uri.parse("tel:" + phone));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                }
                break;
            case R.id.about_layout:
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.custom_layout:
                intent.setClass(getActivity(), CustomActivity_.class);
                startActivity(intent);
                break;
            case R.id.signInLayout:
                intent.setClass(getActivity(), SignActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity_.class));
                //登录
                break;
            case R.id.btn_info:
                // The personal center opens only for a logged-in user. A guest's tap does nothing.
                if (MyApplication.getInstance().userBean != null) {
                    intent.setClass(getActivity(), MyCenterActivity_.class);
                    startActivity(intent);
                }

                break;
            case R.id.btn_collection:
                intent.setClass(getActivity(), MyCollectionListActivity.class);
                startActivity(intent);
                break;
        }
    }

    private Intent intent;



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Tags the request with this fragment so it can be identified in OkHttp. HttpManager's own
     * loading dialog is switched off before execute, and a dismissable message dialog is shown
     * instead. The result is handled by LogoutCallback, which holds this fragment.
     */
    final void logout() {
        Request request = new Request.Builder()
                .tag(FragmentMe.this)
                .url("http://203.0.113.10:8080/shop_pc/login_signOutAction.action")
                .build();
        //不想显示加载对话框
        HttpManager.showDialog = false;
        MessageDialog.showDismissable(getActivity(),"退出中...");
        HttpManager.execute(getActivity(), request, new LogoutCallback(this));
    }

    //接收登录事件响应 更新用户信息界面
    @SuppressWarnings("unused")
    public void onEventMainThread(LoginEvent event) {
        // For "user_login", the JSON in ResponseHolder.body is parsed into a UserBean. A parse
        // failure shows a toast and returns, leaving the current user untouched.
        if (event.action.equals("user_login")) {
            String json = ResponseHolder.body.toString();
            Gson gson = new Gson();
            UserBean userBean=null;
            try {
                userBean = gson.fromJson(json,UserBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("数据异常");
                return;
            }
            // An address whose province is null or empty is dropped, so such a user is stored as
            // having no address at all.
            if (userBean!=null&&userBean.address != null && (userBean.address.province==null||userBean.address.province.isEmpty())) {
                userBean.address = null;
            }
            // Only retcode "0" stores the user and shows the logged-in view. Any other code leaves
            // the current state unchanged.
            if (userBean != null && "0".equals(userBean.getRetcode())) {
                MyApplication.getInstance().setUserBean(userBean);
                refreshUserView(true);
            }

        } else if (event.action.equals("user_login_out")) {
            // On logout the guest view is drawn and then the stored user is cleared.
            // refreshUserView(false) reads no user data, so it is unaffected by this order.
            refreshUserView(false);
            MyApplication.getInstance().setUserBean((UserBean) null);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(HeadUpdatedEvent event) {

        // Only the "update_head" action rebuilds the avatar address and nickname from the current
        // user, which must be non-null.
        if ("update_head".equals(event.action)) {
            avatarUrl = "http://203.0.113.10:8080/shop_pc/" + MyApplication
                    .getInstance().userBean
                    .getImage();
            ImageLoader.getInstance().displayImage(avatarUrl, avatar,
                    ImageLoaderUtils.avatarOptions);
            nicknameText.setText(MyApplication.getInstance().userBean.getUser_name());
        }
    }

    //积分改变重新获取后的消息
    @SuppressWarnings("unused")
    public void onEventMainThread(PointsChangedEvent event) {
        // Reads the points from the current user, so it relies on a user being logged in when the
        // event arrives.
        pointsText.setText(MyApplication.getInstance().userBean.getPay_points() + "");
    }

}
