/*
 * Holds the decoded per-message events of a batch push. During Gson parsing,
 * IMBatchMessageTypeAdapter turns each JSON element into an
 * AbstractRoomInteractionNotificationEvent, and consumers then walk getElements().
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent;
import com.sysavik.lib_showme.im.event.typeadapter.IMBatchMessageTypeAdapter;

import java.util.List;

/**
 * 批量礼物消息
 * 推送一个数组，里面包含多个同一房间内的礼物消息
 */
public class GiftBatchResource extends CommonRoomResource {
    /**
     * 批量消息中的各条消息
     */
    @JsonAdapter(IMBatchMessageTypeAdapter.class)
    private List<AbstractRoomInteractionNotificationEvent> elements;

    /**
     * Returns the stored list itself. The list is null when the JSON carries no elements field,
     * because the adapter never runs in that case.
     */
    public List<AbstractRoomInteractionNotificationEvent> getElements() {
        return elements;
    }

    public void setElements(List<AbstractRoomInteractionNotificationEvent> elements) {
        this.elements = elements;
    }
}
