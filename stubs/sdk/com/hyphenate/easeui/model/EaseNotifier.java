// Stand-in for the EaseUI kit's EaseNotifier: it would word the notification of an arriving message; none arrive without a chat server.
package com.hyphenate.easeui.model;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    /** No message ever arrives to notify of, so the provider is never asked. */
    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
    }
}
