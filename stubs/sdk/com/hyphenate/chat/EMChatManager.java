// Stand-in for the Hyphenate chat SDK's EMChatManager: every sent message is kept in memory, and conversations are read from them.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EMChatManager {
    private static final List<EMMessage> messages = new ArrayList<>();

    /** Nothing to load: the messages are already in memory. */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(EMMessage message) {
        messages.add(message);
    }

    /** The messages between the logged-in user and username, oldest first. */
    public synchronized EMConversation getConversation(String username) {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> list = new ArrayList<>();
        for (EMMessage m : messages) {
            if (Objects.equals(m.getFrom(), me) && Objects.equals(m.getTo(), username)
                    || Objects.equals(m.getFrom(), username) && Objects.equals(m.getTo(), me)) {
                list.add(m);
            }
        }
        return new EMConversation(username, list);
    }

    /** The logged-in user's conversations by peer, latest first. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage m = messages.get(i);
            String peer = Objects.equals(m.getFrom(), me) ? m.getTo() : Objects.equals(m.getTo(), me) ? m.getFrom() : null;
            if (peer != null && !all.containsKey(peer)) {
                all.put(peer, getConversation(peer));
            }
        }
        return all;
    }
}
