/*
 * Runs a feedback chat on top of the feedback library's FeedbackAgent and its default
 * Conversation, shown through a ReplyAdapter. Sending, pulling to refresh and choosing an image
 * are handled by listener classes that each hold this activity, and syncing reports back through
 * ReplySyncListener. A picked gallery image is checked, logged and saved asynchronously under a
 * random id. When an ImageSavedEvent reaches onEventMainThread, the image is added as a user reply
 * and the list scrolls to the end.
 */
package com.syrovel.jjy.fragment.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.eventbus.obj.ImageSavedEvent;
import com.syrovel.jjy.utils.ImageUtils;
import com.syrovel.jjy.utils.DebugLogger;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.utils.UriUtils;
import com.syrovel.jjy.utils.WeakHandler;
import com.syrovel.jjy.view.LayoutConfig;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

import java.util.UUID;

@LayoutConfig(resId = 2131099856)
public class CustomActivity extends BaseActivity {
    public Dialog imageDialog;

    private final int TYPE_REPLY = 2;
    private final int TYPE_USER = 0;
    private final int TYPE_DEV = 1;


    private FeedbackAgent feedbackAgent;
    SwipeRefreshLayout refreshLayout;

    Conversation conversation;

    private ListView listView;
    ReplyAdapter chatAdapter;


    private Button sendButton;
    EditText inputEdit;
    private ImageView imageButton;

    Context context;


    @Override
    public void onRetry() {

    }

    /**
     * Must run only after the content view is set, because every lookup below depends on it.
     * CustomActivity_ calls it from its view-change callback.
     */
    public void initViews() {

        listView = (ListView) findViewById(R.id.chat_lv);
        sendButton = (Button) findViewById(R.id.btn_send);
        inputEdit = (EditText) findViewById(R.id.edt_content);
        imageButton = (ImageView) findViewById(R.id.image_btn);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeColors(2131427384);


        sendButton.setOnClickListener(new SendReplyListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        imageButton.setOnClickListener(new ImageChooseListener(this));

        // Kept so onActivityResult can pass this activity to ImageUtils as a Context.
        context = this;

        feedbackAgent = new FeedbackAgent(this);
        conversation = new FeedbackAgent(this).getDefaultConversation();

        chatAdapter = new ReplyAdapter(this);

        listView.setAdapter(chatAdapter);

        syncConversation();
        // The spinner is switched on right after the first sync is issued, so the initial load
        // shows progress just as a manual pull would.
        refreshLayout.setRefreshing(true);

    }

    /**
     * Syncs the feedback conversation.
     */
    final void syncConversation() {
        // The listener holds this activity, and sync results reach it through that listener.
        conversation.sync(new ReplySyncListener(this));
    }

    /**
     * Generates a unique id.
     */
    private String generateId() {
        // Each call yields "R" followed by a fresh 36-character UUID string, so every saved image
        // gets a distinct name.
        return "R" + UUID.randomUUID().toString();
    }

    @SuppressLint("NewApi")
    void scrollToBottom() {
        // Nothing happens when the list is empty. Otherwise the target is getCount(), one past the
        // last index; with 5 rows it asks for position 5.
        if (chatAdapter.getCount() > 0) {
            // On platform levels below this check no scrolling is attempted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                listView.smoothScrollToPosition(chatAdapter.getCount());
            }
        }
    }

    WeakHandler handler = new WeakHandler(new RefreshHandler(this));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getContentResolver();
        // Only request code 1 is acted on, and only with RESULT_OK. Any other code or result
        // leaves the conversation unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // The file path is used only for the debug log. Validation and saving both
                    // work from the Uri itself.
                    String filePath = UriUtils.getPath(this, selectedImage);

                    DebugLogger.getInstance().log(filePath);
                    if (ImageUtils.isValidImage(context, selectedImage)) {
                        // The image is stored under the generated id.
                        // onEventMainThread(ImageSavedEvent) below is the handler that then adds
                        // it to the conversation.
                        ImageUtils.saveImageAsync(context, data.getData(), generateId());
                    } else {
                        ToastUtils.show("请选择图片");
                    }


                }
                break;
            default:
        }
    }

    private final String tag = CustomActivity.class.getName();

    /**
     * Adds the saved image as a user reply with empty text, the event's image name, the type
     * "image_reply" and -1 as the last argument. It then redraws the list and scrolls to the new
     * row.
     */
    public void onEventMainThread(ImageSavedEvent event) {
        conversation.addUserReply("", event.imageName, "image_reply",-1);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();

    }
}
