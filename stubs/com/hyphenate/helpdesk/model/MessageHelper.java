// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; reads agent details off a message; stand-in messages carry none.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public final class MessageHelper {
    private MessageHelper() {
    }

    public static AgentInfo getAgentInfo(Message message) {
        return null;
    }
}
