/*
 * Star21 game event whose payload is any GameSprStar21Data subtype. The constructor only fixes key
 * to the autumnstar21 real key and leaves the other fields to the inherited setters.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.event;

import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSprStar21Data;
import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameKeyType;

/**
 * Game Summmer star 星21 IM消息通知 事件{@link GameSprStar21Data}
 *
 * @see GameKeyType#autumnstar21
 */
public class GameSummerstar21NotificationEvent
        extends AbstractGamesNotificationEvent<GameSprStar21Data> {

    public GameSummerstar21NotificationEvent() {
        super(GameKeyType.autumnstar21.getRealKey());
    }
}
