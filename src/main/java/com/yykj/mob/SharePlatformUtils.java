package com.yykj.mob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;

/**
 * Shares a page as text: by SMS or mail for those platforms, otherwise through the system's share
 * chooser, where the user picks QQ, WeChat or any other app that takes text.
 */
public class SharePlatformUtils {

    public static void showShare(Activity context, String platform, String title, String url, String pic, String img, String content) {
        String text = title + "\n" + content + "\n" + url;
        Intent intent;
        if (ShortMessage.NAME.equals(platform)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        } else if (Email.NAME.equals(platform)) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + "\n" + url);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        }
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
