/*
 * Shows at most one message dialog at a time, tracked in the static current field. showDialog
 * creates and shows a new one only when none is showing and the Activity is not finishing;
 * dismissCurrent closes it and clears the field. Back is handled in one of three ways. A dialog
 * shown through showDismissable closes and posts a DialogDismissEvent on the default EventBus. One
 * created with cancelByBackPressed stays open and shows a toast. Any other falls back to Dialog's
 * own handling.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.R;
import com.syrovel.jjy.eventbus.obj.DialogDismissEvent;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

public class MessageDialog extends Dialog {
    private WeakReference<Context> contextRef;
    /**
     * When true, Back is consumed and backToastMessage is toasted, so Back alone cannot close the
     * dialog.
     */
    private boolean toastOnBack;
    /**
     * Set by showDismissable on the dialog it shows, which then dismisses on Back and posts a
     * DialogDismissEvent; other dialogs keep their own Back handling.
     */
    private boolean dismissOnBack;
    private String backToastMessage;
    /**
     * Replaced only when the previous dialog is no longer showing.
     */
    public static MessageDialog current;

    public MessageDialog(Context context, boolean cancelByBackPressed, String message,
                         String messageOnBackPressed) {
        super(context);
        contextRef = new WeakReference<Context>(context);
        this.toastOnBack = cancelByBackPressed;
        // A null or empty messageOnBackPressed falls back to the built-in text.
        this.backToastMessage = TextUtils.isEmpty(messageOnBackPressed) ?
                "该操作不能返回！" : messageOnBackPressed;
        this.getContext().setTheme(android.R.style.Theme_InputMethod);
        this.setContentView(R.layout.share_dialog);
        // With an empty message the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            TextView messageTextView = (TextView) this.findViewById(R.id.dialog_label);
            messageTextView.setText(message);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces all existing window flags with just dimming; dimAmount 0.5
        // darkens the background halfway, and verticalMargin is a fraction of the screen height.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        params.verticalMargin = 0.2f;
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void showDismissable(final Context context, String message) {
        // If a dialog is already showing, showDialog creates nothing, and the flag is set on that
        // existing dialog instead.
        showDialog(context, message, null, false);
        if (current != null) current.dismissOnBack = true;
    }

    public static void showDialog(Context context, String message, String messageOnBack,
                                  boolean cancelByBackPressed) {
        if (context != null) {
            // Nothing is shown for an Activity that is finishing, since its window is going away.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // A call made while a dialog is showing is ignored, and the visible message is not
            // updated.
            if (current == null || !current.isShowing()) {
                current = new MessageDialog(context, cancelByBackPressed, message, messageOnBack);
                current.show();
            }
        }
    }

    public static boolean isDialogShowing() {
        return current == null ? false : current.isShowing();
    }

    /**
     * current is cleared only when the dialog was still showing; one already closed stays
     * referenced until showDialog replaces it.
     */
    public static void dismissCurrent() {
        if (current != null) {
            current.clearContext();
            if (current.isShowing()) {
                current.dismiss();
                current = null;
            }
        }
    }

    private void clearContext() {
        contextRef = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dismissCurrent acts on the static current, which is this dialog when it was opened
            // through showDismissable.
            if (dismissOnBack) {
                dismissCurrent();
                EventBus.getDefault().post(new DialogDismissEvent());
                return true;
            }
            else if (this.toastOnBack) {
                if (!TextUtils.isEmpty(backToastMessage)) {
                    Toast.makeText(this.getContext(), backToastMessage, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        // Other keys, and Back without either flag, get Dialog's default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
