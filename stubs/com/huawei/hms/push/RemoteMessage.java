// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; a push message.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
