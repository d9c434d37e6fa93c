/*
 * Holds the decoded events of a batch props push. While Gson parses the payload,
 * IMBatchMessageTypeAdapter maps each JSON array element to an
 * AbstractRoomInteractionNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent;
import com.sysavik.lib_showme.im.event.typeadapter.IMBatchMessageTypeAdapter;

import java.util.List;

/**
 * 批量道具消息
 * 推送一个数组，里面包含多个同一房间内的消息
 */
public class PropsBatchResource extends CommonRoomResource {
    /**
     * 批量消息中的各条消息
     */
    @JsonAdapter(IMBatchMessageTypeAdapter.class)
    private List<AbstractRoomInteractionNotificationEvent> elements;

    /**
     * Returns the stored list itself, or null when the JSON has no elements field, since the
     * adapter is skipped then.
     */
    public List<AbstractRoomInteractionNotificationEvent> getElements() {
        return elements;
    }

    public void setElements(List<AbstractRoomInteractionNotificationEvent> elements) {
        this.elements = elements;
    }
}
