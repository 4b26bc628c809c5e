// Stand-in for ShareSDK's ShareSDK: sharing goes through the system share sheet (com.yykj.mob.SharePlatformUtils), so there is nothing to start.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
