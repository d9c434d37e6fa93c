// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; a chat message.
package com.hyphenate.chat;

public class Message {
    private final String from;

    public Message(String from) {
        this.from = from;
    }

    public String from() {
        return from;
    }
}
