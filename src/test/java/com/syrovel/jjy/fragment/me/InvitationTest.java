/*
 * Tests the invitation screen. With a user, it fetches an invite code and shows a share link
 * ending in it; the invite button shares that link and a long press copies it. Without a user, the
 * link stays empty and both actions only show a toast. Each test starts InvitationActivity through
 * AppRunner, and the After method closes every screen so that none carries into the next test.
 */
package com.syrovel.jjy.fragment.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Before
    public void server() {
        // the app's HTTP client reads the server setting once, when it is first built
        AppRunner.server.url();
    }

    /**
     * The share link as shown on screen; both tests compare against it.
     */
    private static String link(InvitationActivity a) {
        return ((TextView) a.findViewById(R.id.share_url)).getText().toString();
    }

    @Test
    public void inviteLinkSharedAndCopied() {
        AppRunner.login(AppRunner.register("137"));
        // Keeps only the word-character value of "lianjie", so a reply holding "lianjie":"abc"
        // gives abc. Any other reply is left whole, and the wait below then fails.
        String code = AppRunner.post("/shop_pc/login_addSup.action", "user_id", MyApplication.userId)
                .replaceAll(".*\"lianjie\":\"(\\w+)\".*", "$1");
        InvitationActivity invite = AppRunner.start(InvitationActivity.class, null);
        assertTrue(AppRunner.waitFor(() -> link(invite).endsWith("url=" + code)));

        invite.findViewById(R.id.invite_friend_btn_invite).performClick();
        // The invite button starts a chooser, which carries the actual ACTION_SEND intent in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link(invite)));

        invite.findViewById(R.id.copy_share_link_action).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link(invite), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已经复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutALinkNothingIsSharedOrCopied() {
        // no user: no link is asked for
        MyApplication.getInstance().setUserBean(null);
        InvitationActivity invite = AppRunner.start(InvitationActivity.class, null);
        // Waits for any toast at all before the link is read.
        assertTrue(AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("", link(invite));
        invite.findViewById(R.id.invite_friend_btn_invite).performClick();
        // Sharing and copying report different messages, and no activity is started.
        assertEquals("分享地址获取异常，稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(invite).getNextStartedActivity());
        invite.findViewById(R.id.copy_share_link_action).performLongClick();
        assertEquals("邀请地址获取失败，稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }
}
