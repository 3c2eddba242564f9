/*
 * Invitation screen. On creation it binds its views, colours part of the tip text red, posts the
 * user id to fetch an invite link, and wires up the share button and the long-press copy area.
 * ShareLinkCallback writes the link into shareUrlView, and that text is the shared state every
 * other action reads: both sharing and copying refuse to act while it is empty. Sharing goes
 * through OnekeyShare, using the link as the title URL, page URL and site URL, together with a
 * cached share icon.
 */
package com.syrovel.jjy.fragment.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.ShareImageUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.LayoutConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

@LayoutConfig(title = 2131099939)
public class InvitationActivity extends BaseActivity implements
		View.OnClickListener {
	private Button shareButton;
	/**
	 * Package-visible so that CopyLinkListener and ShareLinkCallback can read and fill it; once
	 * ShareLinkCallback has set it, its text is the invite link.
	 */
	TextView shareUrlView;
	private TextView tipView;
	private RelativeLayout  copyLinkLayout;


	/**
	 * Static so that listeners can call it with any context. It copies the trimmed text through
	 * the older android.text.ClipboardManager API and then confirms with a toast.
	 */
	public static  void copyToClipboard(String code,Context context)
	{
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(code.trim());
		ToastUtils.show("链接已经复制到剪贴板");
	}

	private  void loadShareLink(){
		FormEncodingBuilder builder=new FormEncodingBuilder();
		builder.add("user_id", MyApplication.userId);
		RequestBody body=builder.build();
		// The request is tagged with this activity, and ShareLinkCallback handles the response by
		// setting shareUrlView.
		com.squareup.okhttp.Request request=new com.squareup.okhttp.Request.Builder().tag(this).post(body).url("http://203.0.113.10:8080/shop_pc/login_addSup.action").build();
		HttpManager.execute(this,request,new ShareLinkCallback(this));
	}

	private  void shareInvite()
	{
		ShareSDK.initSDK(this);
		OnekeyShare s=new OnekeyShare();
		s.disableSSOWhenAuthorize();
		s.setTitle("佳品商城欢迎您");
		s.setTitleUrl(shareUrlView.getText().toString().trim());
		s.setText("佳品是一个“诚信为本，只做正品”的购物商城，优选商家、精选商品，满足家庭日常所需。为家人，安全第一，品质优先"+shareUrlView.getText().toString().trim());
		// The icon in the external cache directory is copied there only when missing, so later
		// shares reuse the file already present at the path given to setImagePath.
		File shareIcon=new File(getExternalCacheDir()+"/share.jpg");
		if(!shareIcon.exists()) {
			ShareImageUtils.copyShareIcon(this);
			Log.e("invation", "在一次");
		}
		s.setImagePath(getExternalCacheDir()+"/share.jpg");
		s.setUrl(shareUrlView.getText().toString().trim());
		s.setSite(getString(R.string.app_name));
		s.setSiteUrl(shareUrlView.getText().toString().trim());
		s.show(this);
	}

	@Override
	public void onRetry() {
		// Retrying simply repeats the link request.
		loadShareLink();
	}

	@Override
	public void onClick(View v) {
		// This guard runs for every click, before the view id is checked, because with no link
		// there is nothing to share.
		if(TextUtils.isEmpty(shareUrlView.getText().toString().trim()))
		{
			ToastUtils.show("分享地址获取异常，稍后再试");
			return;

		}
		switch (v.getId()) {
		case R.id.invite_friend_btn_invite:
			shareInvite();
			break;
		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		shareButton = (Button) findViewById(R.id.invite_friend_btn_invite);
		tipView = (TextView) findViewById(R.id.invite_friend_txt_invite);
		shareButton.setOnClickListener(this);
		copyLinkLayout=(RelativeLayout)findViewById(R.id.copy_share_link_action);
		shareUrlView=(TextView)findViewById(R.id.share_url);
		ShareSDK.initSDK(this);
		SpannableString spannableString = new SpannableString(tipView.getText().toString().trim());
		ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(
				Color.RED);
		// Colours the characters at indices 3 to 7 of the trimmed tip text red. For a
		// ten-character tip, that means characters 3, 4, 5, 6 and 7. The text must be at least 8
		// characters long, or setSpan throws IndexOutOfBoundsException.
		spannableString.setSpan(redForegroundColorSpan, 3, 8,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tipView.setText(spannableString);
		// Until this response arrives, shareUrlView keeps whatever text the layout gave it, and
		// both the copy and share actions read that text.
		loadShareLink();
		copyLinkLayout.setOnLongClickListener(new CopyLinkListener(this));

	}
}
