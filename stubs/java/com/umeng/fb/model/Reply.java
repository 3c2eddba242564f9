// Stand-in for com.umeng.fb.model.Reply (Umeng feedback SDK): one message of a feedback conversation.
package com.umeng.fb.model;

import java.io.Serializable;

public class Reply implements Serializable {
    public String content;
    public String reply_id;
    public String content_type;
    public String type;
    public String status;
    public long created_at;
}
