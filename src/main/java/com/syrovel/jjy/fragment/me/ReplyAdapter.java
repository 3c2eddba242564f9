/*
 * List adapter for a feedback chat. The count, items and rows all come straight from
 * activity.conversation's reply list, so the list must be redrawn (as RefreshHandler does)
 * whenever that list changes. Rows use one of two layouts, left for dev_reply and right for
 * everything else, and ViewHolder caches each row's views. Image replies show a file-based
 * thumbnail whose click opens a full-screen dialog that is created once and kept on the activity.
 * A timestamp appears only where the gap to the next reply is large.
 */
package com.syrovel.jjy.fragment.me;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ShareImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;

class ReplyAdapter extends BaseAdapter {
    final CustomActivity activity;

    ReplyAdapter(CustomActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates the full-screen dialog on first use and reuses it afterwards. Each call decodes the
     * reply's image file from the path ShareImageUtils derives from the reply id, then shows the
     * dialog.
     */
    final void showImage(String replyId) {
        if(activity.imageDialog==null)
        {
            activity.imageDialog=new Dialog(activity.context,android.R.style.Theme_NoTitleBar_Fullscreen);
            activity.imageDialog.setContentView(R.layout.iglobal_show_image);
            activity.imageDialog.getWindow().setWindowAnimations(R.style.iglobal_popup_animation);
        }
        ImageView imageView=(ImageView)activity.imageDialog.findViewById(R.id.iglobal_large_image_bg);
        imageView.setImageBitmap(BitmapFactory.decodeFile(ShareImageUtils.getImagePath(activity.context,replyId)));
        activity.imageDialog.show();

        // The listener is set again on every show; clicking the enlarged image closes the dialog
        // through DismissListener.
        imageView.setOnClickListener(new DismissListener(this));
    }
    @Override
    public int getCount() {
        return activity.conversation.getReplyList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they do not stay stable when replies are inserted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the two values getItemViewType returns (0 and 1), so that a recycled row is
        // reused only for the same layout side.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Reply reply = activity.conversation.getReplyList().get(position);
        if ("dev_reply".equals(reply.type)) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Reply reply = activity.conversation.getReplyList().get(position);

        // The layout is chosen only when a row is inflated; recycling relies on getItemViewType to
        // hand back a convertView of the matching side.
        if (convertView == null) {
            if ("dev_reply".equals(reply.type)) {
                convertView = LayoutInflater.from(activity.context)
                        .inflate(R.layout.fb_item_left, null);
            }else {
                convertView = LayoutInflater.from(activity.context)
                        .inflate(R.layout.fb_item_right, null);
            }
            ViewHolder viewHolder = new ViewHolder(this);
            viewHolder.contentView = (TextView) convertView
                    .findViewById(R.id.fb_reply_content);
            viewHolder.sendingProgress = (ProgressBar) convertView
                    .findViewById(R.id.fb_sending);
            viewHolder.failedIcon = (ImageView) convertView
                    .findViewById(R.id.fb_send_failed);
            viewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.fb_reply_time);
            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.fb_send_image);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewholder = (ViewHolder) convertView.getTag();
        // Image handling applies only to user replies; for other types the image and text
        // visibility stay as the row's layout or its last use left them.
        if ("user_reply".equals(reply.type)) {
            if(reply.content_type.equals("image_reply"))
            {
               String imagePath= ShareImageUtils.getImagePath(activity.context, reply.reply_id);
                // The local path is wrapped as a file URI so that ImageLoader can load it with the
                // default options.
                String uri= Scheme.FILE.wrap(imagePath);
                viewholder.imageView.setVisibility(View.VISIBLE);
                viewholder.contentView.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(uri, viewholder.imageView, ImageLoaderUtils.defaultOptions);
                viewholder.imageView.setOnClickListener(new ImageClickListener(this,reply));

            }
            else
            {
                viewholder.imageView.setVisibility(View.GONE);
                viewholder.contentView.setVisibility(View.VISIBLE);
            }
        }
        viewholder.contentView.setText(reply.content);

        // Send-status icons apply only to non-developer rows: not_sent shows the failed icon,
        // sending shows the progress bar, and any other status hides both.
        if (!"dev_reply".equals(reply.type)) {

            if ("not_sent".equals(reply.status)) {
                viewholder.failedIcon.setVisibility(View.VISIBLE);
            } else {
                viewholder.failedIcon.setVisibility(View.GONE);
            }

            if ("sending".equals(reply.status)) {
                viewholder.sendingProgress.setVisibility(View.VISIBLE);
            } else {
                viewholder.sendingProgress.setVisibility(View.GONE);
            }
        }

        // A row shows its own time only when a next reply exists and was created more than 100000
        // ms (100 s) later. For example, times 0 and 150000 show the first row's time, while 0 and
        // 60000 hide it; the last row never shows a time.
        if (position + 1 < activity.conversation.getReplyList().size()
                && activity.conversation.getReplyList().get(position + 1).created_at
                - reply.created_at > 100000L) {
            Date date = new Date(reply.created_at);
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sfd.format(date);
            viewholder.timeView.setText(time);
            viewholder.timeView.setVisibility(View.VISIBLE);
        } else {
            viewholder.timeView.setVisibility(View.GONE);
        }

        return convertView;
    }


}
