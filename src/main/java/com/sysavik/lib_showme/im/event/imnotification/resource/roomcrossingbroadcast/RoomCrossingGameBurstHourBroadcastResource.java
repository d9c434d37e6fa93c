/*
 * Holds an hourly cross-room game burst broadcast: an integer rank, a nested word object, and the
 * anchor's id, nickname and avatar, all with plain getters and setters.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast;

public class RoomCrossingGameBurstHourBroadcastResource {

    /**
     * A primitive int, so a missing rank reads as 0.
     */
    private int rank;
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

    public int getRank() {
        return rank;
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

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setWord(WordBean word) {
        this.word = word;
    }

    /**
     * Its own nested class with the same two string fields as the one in the burst broadcast
     * resource, so the two are not interchangeable types.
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
