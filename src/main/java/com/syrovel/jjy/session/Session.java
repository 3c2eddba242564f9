/*
 * Static fields shared by the whole process; nothing here assigns them, so until they are set they
 * read 0, 0 and null.
 */
package com.syrovel.jjy.session;

import com.syrovel.jjy.entity.UserBean;

/**
 * 会话: process-wide login state and screen size, kept in step by MyApplication.
 */
public class Session {
    public static int screenWidth;
    public static int screenHeight;
    public static UserBean currentUser;
}
