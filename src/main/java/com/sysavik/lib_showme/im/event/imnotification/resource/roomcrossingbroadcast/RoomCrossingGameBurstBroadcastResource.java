/*
 * Holds a cross-room game burst broadcast: a times value, a nested word object, and the anchor's
 * id, nickname and avatar, all with plain getters and setters.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

public class RoomCrossingGameBurstBroadcastResource {

    /**
     * Kept as a String, so no numeric parsing happens here.
     */
    private String times;
    /**
     * Null when the payload has no word object; callers must check before reading its fields.
     */
    private WordBean word;
    private String nickName;
    private String anchorId;
    private String avatar;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimes() {
        return times;
    }

    public WordBean getWord() {
        return word;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setWord(WordBean word) {
        this.word = word;
    }

    /**
     * Two string fields, cn and en, each of which may be null independently.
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
