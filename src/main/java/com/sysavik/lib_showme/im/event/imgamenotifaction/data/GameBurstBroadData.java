/*
 * Plain holder for a burst-moment broadcast line: the anchor (anchorId, nickName) and a WordBean
 * carrying the same text in Chinese (cn) and English (en). GameBurstNotificationEvent casts its
 * payload to this type to pick one of the two strings and the nick name for its danmu text.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * 爆爆时刻 广播 数据{@link GameBurstData}
 *
 */
public class GameBurstBroadData extends GameBurstSubData {
    private String anchorId;
    private String nickName;
    private GameBurstBroadData.WordBean word;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickName() {
        return nickName;
    }

    public GameBurstBroadData.WordBean getWord() {
        return word;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWord(GameBurstBroadData.WordBean word) {
        this.word = word;
    }

    /**
     * Two-language text pair; each field stays null until its setter is called.
     */
    public static class WordBean {
        private String cn;
        private String en;

        public String getCn() {
            return cn;
        }

        public String getEn() {
            return en;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
