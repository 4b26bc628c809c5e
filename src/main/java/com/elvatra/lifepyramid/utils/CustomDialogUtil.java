package com.elvatra.lifepyramid.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框
 */
public class CustomDialogUtil {

    /**
     * Shows a loading dialog with the given text; the caller (or whoever it hands the dialog to)
     * dismisses it.
     */
    public static Dialog showLoadDialog(Context context, String text) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
