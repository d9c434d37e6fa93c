/*
 * Public-field star21 award result: anchor, rank, avatar, version array and rank type, with no
 * logic.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * Game Summer Star：星21活动IM消息体：AnchorResult
 */
public class GameSummerstar21AnchorResultData extends GameSprStar21Data {
    public String anchorId;
    public int rank;
    public String avatar;
    public long[] versions;
    public String rankType;
}
