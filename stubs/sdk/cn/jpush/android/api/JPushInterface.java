// Stand-in for the JPush SDK's JPushInterface: no push server can be reached, so setting an alias is only reported done.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (debugMode) {
            Log.d("JPush", "alias " + alias);
        }
        callback.gotResult(0, alias, Collections.<String>emptySet());
    }
}
