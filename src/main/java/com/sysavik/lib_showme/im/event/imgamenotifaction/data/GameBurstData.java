/*
 * Wraps one burst-moment message: a msgType string saying which kind it is and a GameBurstSubData
 * payload holding that kind's fields. Both are passed to the constructor and can later be replaced
 * through the setters.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.event.typeadapter.IMGameBurstDataTypeAdapter;

/**
 * Gson reads and writes this class through IMGameBurstDataTypeAdapter instead of by field
 * reflection.
 */
@JsonAdapter(IMGameBurstDataTypeAdapter.class)
public class GameBurstData {
    private GameBurstSubData data;
    private String msgType;

    public GameBurstData(String msgType, GameBurstSubData data) {
        this.msgType = msgType;
        this.data = data;
    }

    public GameBurstSubData getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(GameBurstSubData data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public interface MsgType {
        //    AnchorAllMsg 主播排行
        //    AnchorResultMsg 个人获奖结果
        //    BurstMsg 爆爆广播消息
        //    EffectsMsg 全屏动画通知
        String AnchorAllMsg = "AnchorAllMsg";
        String AnchorResultMsg = "AnchorResultMsg";
        String BurstMsg = "BurstMsg";
        String EffectsMsg = "EffectsMsg";
    }
}
