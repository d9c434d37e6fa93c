// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; the chat client; no account is ever logged in here: login answers failure through the callback (no server), logout succeeds.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private Options options;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public static class Options {
        private String appKey;
        private String tenantId;

        public Options setAppkey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void login(String username, String password, Callback callback) {
        if (callback != null) {
            callback.onError(-1, "no customer-service server in this build");
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public String tenantId() {
        return options == null || options.tenantId == null ? "" : options.tenantId;
    }
}
