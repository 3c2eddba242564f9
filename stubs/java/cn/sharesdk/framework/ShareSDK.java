// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK): no sharing platforms to set up; sharing goes through
// Android's own chooser (see OnekeyShare).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
