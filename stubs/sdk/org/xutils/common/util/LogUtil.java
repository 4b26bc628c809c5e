// Stand-in for xUtils' LogUtil: debug logging tagged with the calling class.
package org.xutils.common.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        Log.d(caller.substring(caller.lastIndexOf('.') + 1), msg);
    }
}
