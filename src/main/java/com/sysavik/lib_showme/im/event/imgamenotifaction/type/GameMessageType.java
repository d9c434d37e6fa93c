/*
 * Links each game message type to the data class its payload is read into and to the handler that
 * processes it. Handlers are fetched from the service locator when the enum class is first
 * initialized. The field is assigned only in the constructor, so each constant keeps whatever
 * instance the locator returned at that moment.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.type;

import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorRankMsgData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorResultData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21FinishStarAnchorTaskMsgData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21StarTaskMsgData;

import im.handler.GamesDataHandler;
import im.handler.GamesEventHandler;
import im.handler.NotificationHandler;

public enum GameMessageType{

    //主播结果消息
    Summerstar21AnchorResultMsg(GameSummerstar21AnchorResultData.class, ServiceLocator.getService(GamesEventHandler.class)),
    /**
     * Unlike the other three constants, this one gets its handler from the GamesDataHandler
     * service.
     */
    Summerstar21FinishStarAnchorTaskMsg(GameSummerstar21FinishStarAnchorTaskMsgData.class, ServiceLocator.getService(GamesDataHandler.class)),
    Summerstar21AnchorRankMsg(GameSummerstar21AnchorRankMsgData.class, ServiceLocator.getService(GamesEventHandler.class)),
    Summerstar21StarTaskMsg(GameSummerstar21StarTaskMsgData.class, ServiceLocator.getService(GamesEventHandler.class)),

    ;

    private Class<?> mDataClass;
    private GamesEventHandler mHandler;

    GameMessageType(Class<?> data, GamesEventHandler handler) {
        mDataClass = data;
        mHandler = handler;
    }

    public Class<?> getDataClass() {
        return mDataClass;
    }

    /**
     * Returned as the wider NotificationHandler type, so callers see only that interface.
     */
    public NotificationHandler getHandler() {
        return mHandler;
    }
}
