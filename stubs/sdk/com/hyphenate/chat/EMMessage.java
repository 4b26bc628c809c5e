// Stand-in for the Hyphenate chat SDK's EMMessage: a text message from one user to another.
package com.hyphenate.chat;

import java.util.Objects;

public class EMMessage {
    public enum Type {
        TXT
    }

    private final String from;
    private final String to;
    private final String text;

    private EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public Type getType() {
        return Type.TXT;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    /** The other side of the conversation this message belongs to. */
    public String getUserName() {
        return Objects.equals(from, EMClient.getInstance().getCurrentUser()) ? to : from;
    }
}
