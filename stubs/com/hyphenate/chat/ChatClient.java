// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; the chat client; no account is ever logged in here.
package com.hyphenate.chat;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public String tenantId() {
        return "";
    }
}
