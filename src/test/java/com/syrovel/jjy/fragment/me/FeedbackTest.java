/*
 * Tests the feedback chat in CustomActivity_, which keeps its messages in the FeedbackAgent
 * default conversation. replies() reads that stored list and shown() counts rows in the chat
 * ListView, so each test can check both what was kept and what is on screen. Text and picked
 * images are sent, an empty send is ignored, and a row view reused by the adapter is checked for a
 * time label left over from its last bind.
 */
package com.syrovel.jjy.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.shop.AppRunner;
import com.shop.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void server() {
        AppRunner.server.url();
    }

    private static List<Reply> replies() {
        return new FeedbackAgent(RuntimeEnvironment.getApplication()).getDefaultConversation().getReplyList();
    }

    private static int shown(CustomActivity_ a) {
        return ((ListView) a.findViewById(R.id.chat_lv)).getAdapter().getCount();
    }

    /**
     * Clicks the image button, checks that it asks for ACTION_PICK, and answers that request with
     * RESULT_OK and the given file, as a gallery would.
     */
    private static void pick(CustomActivity_ feedback, File file) {
        feedback.findViewById(R.id.image_btn).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void sendReplySyncAndAttachImage() throws Exception {
        CustomActivity_ feedback = AppRunner.start(CustomActivity_.class, null);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) feedback.findViewById(R.id.swipe_container);
        // Waits for the sync started at launch to end before anything is sent.
        assertTrue(AppRunner.waitFor(() -> !refresh.isRefreshing()));

        ((EditText) feedback.findViewById(R.id.edt_content)).setText("发货太慢了");
        feedback.findViewById(R.id.btn_send).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(feedback).contains("发货太慢了")));
        // The stored reply is marked sent once the send finishes.
        assertEquals("sent", replies().get(0).status);

        // A 40×40 PNG is written to the cache directory to serve as the picked image.
        File image = new File(feedback.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(feedback, image);
        // The image appears as a second chat row.
        assertTrue(AppRunner.waitFor(() -> shown(feedback) == 2));
        assertEquals("image_reply", replies().get(1).content_type);

        // pull to refresh syncs the conversation again
        refresh.setRefreshing(true);
        feedback.syncConversation();
        assertTrue(AppRunner.waitFor(() -> !refresh.isRefreshing()));
        // The sync leaves the image reply marked sent.
        assertEquals("sent", replies().get(1).status);
    }

    @Test
    public void emptyReplyIsNotSent() {
        CustomActivity_ feedback = AppRunner.start(CustomActivity_.class, null);
        feedback.findViewById(R.id.btn_send).performClick();
        // Runs any work the click posted, then checks that nothing was shown or stored and that
        // the screen stayed open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shown(feedback));
        assertTrue(replies().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void reusedRowShowsNoStaleTime() {
        CustomActivity_ feedback = AppRunner.start(CustomActivity_.class, null);
        // Replies are appended straight to the list held by the activity's conversation, and first
        // is the index of the first of them.
        List<Reply> list = feedback.conversation.getReplyList();
        int first = list.size();
        // The gaps are 200000 ms from the first reply to the second and 1 ms from the second to
        // the third.
        for (long at : new long[]{1000000L, 1200000L, 1200001L}) {
            Reply reply = new Reply();
            reply.type = "user_reply";
            reply.content_type = "text_reply";
            reply.status = "sent";
            reply.content = "消息" + at;
            reply.created_at = at;
            list.add(reply);
        }
        ListView chat = (ListView) feedback.findViewById(R.id.chat_lv);
        // the first is followed by a gap, so it shows its time; the second is not
        View row = chat.getAdapter().getView(first, null, chat);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fb_reply_time).getVisibility());
        // The first row is passed back as the convert view, so a time label still visible from the
        // first bind would show up here.
        View reused = chat.getAdapter().getView(first + 1, row, chat);
        assertNotEquals(View.VISIBLE, reused.findViewById(R.id.fb_reply_time).getVisibility());
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }
}
