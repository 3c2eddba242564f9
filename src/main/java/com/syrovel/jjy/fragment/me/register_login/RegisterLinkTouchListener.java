/*
 * Hands touches on a TextView to its MovementMethod, so spans in the text, such as links, respond
 * to taps.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.text.Spannable;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class RegisterLinkTouchListener implements View.OnTouchListener {

    final RegisterActivity activity;

    RegisterLinkTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            MovementMethod method = textView.getMovementMethod();
            if (method != null && textView.getText() instanceof Spannable) {
                // Only ACTION_UP is forwarded. If the method consumes it, the event becomes
                // ACTION_CANCEL so the view's own handling does not also treat it as a click.
                // Returning false still lets the view see the event.
                if (event.getAction() == MotionEvent.ACTION_UP &&
                        method.onTouchEvent(textView, (Spannable) textView.getText(), event)) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return false;
    }
}
