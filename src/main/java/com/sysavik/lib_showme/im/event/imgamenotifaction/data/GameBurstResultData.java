/*
 * Plain holder for an anchor's final burst-moment award: anchorId, an avatar string and the rank.
 * The rank is a primitive int, so it reads 0 until set, unlike the boxed rank in
 * GameBurstRankData, which can be null.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * 爆爆时刻 最终获奖结果 数据{@link GameBurstData}
 *
 * @see com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData.MsgType#AnchorResultMsg
 */
public class GameBurstResultData extends GameBurstSubData {
    private String anchorId;
    private String avatar;
    private int rank;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRank() {
        return rank;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
