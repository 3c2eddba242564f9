/*
 * Span whose click compares a fixed action string against two known values to pick the activity to
 * start, and whose drawing uses a color string parsed on every redraw.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syrovel.jjy.fragment.me.register_login.RegisterArgreementActivity;
import com.syrovel.jjy.fragment.me.register_login.RetrievePasswordActivity_;

/**
 * 登录/注册页文字里的链接: 指定颜色, 无下划线; 点击按 action 打开找回密码或注册协议.
 */
public class AgreementSpan extends ClickableSpan {
    private final Activity activity;
    private final String color;
    private final String action;

    public AgreementSpan(Activity activity, String color, String action) {
        this.activity = activity;
        this.color = color;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        // The constants on the left mean a null action matches nothing instead of throwing; any
        // other action value makes the click do nothing.
        if ("go2RetrievePassword".equals(action)) {
            activity.startActivity(new Intent(activity, RetrievePasswordActivity_.class));
        } else if ("ShowRegisterAgreement".equals(action)) {
            activity.startActivity(new Intent(activity, RegisterArgreementActivity.class));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for unrecognized strings.
        ds.setColor(Color.parseColor(color));
        ds.setUnderlineText(false);
    }
}
