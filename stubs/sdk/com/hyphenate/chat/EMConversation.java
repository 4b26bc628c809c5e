// Stand-in for the Hyphenate chat SDK's EMConversation: the messages exchanged with one user.
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {
    private final String username;
    private final List<EMMessage> messages;

    EMConversation(String username, List<EMMessage> messages) {
        this.username = username;
        this.messages = messages;
    }

    public String getUserName() {
        return username;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.get(messages.size() - 1);
    }
}
