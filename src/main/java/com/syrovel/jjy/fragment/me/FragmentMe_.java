/*
 * Supplies FragmentMe's content view and binds all of its view fields. onCreate temporarily
 * installs this instance's notifier so init_ registers the fragment as a listener, then restores
 * the previous notifier. onCreateView inflates a fixed layout when the parent returns none and
 * keeps it for findViewById. onViewCreated fires the notifier, and onViewChanged looks up each
 * field by id and finally calls init. onDestroyView drops the held view, so any lookup after that
 * returns null.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.view.CircleImageView;

public final class FragmentMe_
    extends FragmentMe
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // With no content view yet, or after onDestroyView, every lookup returns null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Every lookup must finish before init, which dereferences each field. A field whose id is
        // absent from the layout stays null.
        userInfoLayout = ((LinearLayout) hasViews.findViewById(R.id.user_info_layout));
        logoutButton = ((Button) hasViews.findViewById(R.id.tv_logout));
        invitationLayout = ((RelativeLayout) hasViews.findViewById(R.id.in_body));
        // Kept as a plain View. init finds the title text inside it.
        headerBar = hasViews.findViewById(R.id.header_bar);
        payLayout = ((LinearLayout) hasViews.findViewById(R.id.btn_pay));
        loginButton = ((Button) hasViews.findViewById(R.id.tv_login));
        hCoinText = ((TextView) hasViews.findViewById(R.id.tv_h_coin));
        loggedInInfoLayout = ((LinearLayout) hasViews.findViewById(R.id.logged_in_information_layout));
        pendingPayLayout = ((RelativeLayout) hasViews.findViewById(R.id.btn_pending_pay));
        receiveLayout = ((LinearLayout) hasViews.findViewById(R.id.btn_receive));
        pointsText = ((TextView) hasViews.findViewById(R.id.tv_points));
        personalCenterLayout = ((RelativeLayout) hasViews.findViewById(R.id.btn_info));
        avatar = ((CircleImageView) hasViews.findViewById(R.id.image_head));
        badgeIcon = ((ImageView) hasViews.findViewById(R.id.imv_vip));
        vipLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_vip));
        aboutLayout = ((RelativeLayout) hasViews.findViewById(R.id.about_layout));
        nicknameText = ((TextView) hasViews.findViewById(R.id.tv_nickname));
        uncommentLayout = ((LinearLayout) hasViews.findViewById(R.id.btn_not_comment));
        // Bound to the custom_layout id, so in FragmentMe.onClick this entry opens
        // CustomActivity_.
        feedbackLayout = ((RelativeLayout) hasViews.findViewById(R.id.custom_layout));
        collectionLayout = ((RelativeLayout) hasViews.findViewById(R.id.btn_collection));
        // Bound to my_sorder_layout, which onClick routes to RefundDataActivity.
        refundLayout = ((LinearLayout) hasViews.findViewById(R.id.my_sorder_layout));
        registerButton = ((Button) hasViews.findViewById(R.id.tv_register));
        callLayout = ((RelativeLayout) hasViews.findViewById(R.id.hotline_layout));
        // Holds the hotline number that onClick reads at the moment of dialing.
        phoneText = ((TextView) hasViews.findViewById(R.id.hotline_text));
        signLayout = ((LinearLayout) hasViews.findViewById(R.id.signInLayout));
        guestText = ((TextView) hasViews.findViewById(R.id.guest_text));
        guestLayout = ((LinearLayout) hasViews.findViewById(R.id.guest_data_layout));
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap limits registration to this instance's notifier. Restoring afterwards leaves
        // any earlier notifier untouched.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fixed layout is used only when the parent returns no view. It is not attached
            // here, since the fragment manager adds it to the container.
            contentView_ = inflater.inflate(2130903172, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent teardown, so findViewById returns null from here on.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after the parent's onViewCreated means binding and init repeat every time
        // onViewCreated runs.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

}
