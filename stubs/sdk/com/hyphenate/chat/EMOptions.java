// Stand-in for the Hyphenate chat SDK's EMOptions: the chat settings given at start.
package com.hyphenate.chat;

public class EMOptions {
    /** No invitations arrive without a chat server, so there is nothing to accept. */
    public void setAcceptInvitationAlways(boolean value) {
    }
}
