/*
 * Pairs a GameMessageType with a payload of type T; both fields are public, with getters but no
 * setters.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.event;

import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameMessageType;

public class CommonMessageData<T> {
    public GameMessageType msgType;
    public T data;

    public CommonMessageData(GameMessageType msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public GameMessageType getMsgType() {
        return msgType;
    }
}
