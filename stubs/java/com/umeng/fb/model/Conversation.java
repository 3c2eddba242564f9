// Stand-in for com.umeng.fb.model.Conversation (Umeng feedback SDK): the user's feedback messages, kept in a file of
// the app. No feedback server is reached: a sync marks the user's messages sent and brings no developer replies.
package com.umeng.fb.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {
    private final File file;
    private final List<Reply> replies;

    private Conversation(File file, List<Reply> replies) {
        this.file = file;
        this.replies = replies;
    }

    @SuppressWarnings("unchecked")
    public static Conversation load(Context context) {
        File file = new File(context.getFilesDir(), "umeng_fb_conversation");
        List<Reply> replies = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                replies = (List<Reply>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return new Conversation(file, replies);
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(replies);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        addUserReply(content, UUID.randomUUID().toString(), "text_reply", -1);
    }

    public void addUserReply(String content, String replyId, String contentType, float audioDuration) {
        Reply reply = new Reply();
        reply.content = content;
        reply.reply_id = replyId;
        reply.content_type = contentType;
        reply.type = "user_reply";
        reply.status = "not_sent";
        reply.created_at = System.currentTimeMillis();
        replies.add(reply);
        save();
    }

    /** Reports on the main thread, after the caller has returned, as the SDK does. */
    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<>();
        for (Reply reply : replies) {
            if (!"sent".equals(reply.status) && "user_reply".equals(reply.type)) {
                reply.status = "sent";
                sent.add(reply);
            }
        }
        save();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(new ArrayList<Reply>());
            }
        });
    }
}
