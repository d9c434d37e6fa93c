/*
 * Per-broadcast statistics keyed by liveCode: covers, start and end as text, duration, audience
 * and share counts, income figures and the broadcaster as a nested UserBean. Only isShowStatus
 * computes anything; every other member reads or writes a field.
 */
package com.sysavik.lib_common.bean;

public class LiveShowLiveCodeEntity {
    private String cover;
    private long duration;
    private int eggWhiteList;
    /**
     * Held as text, not parsed into a time type here; start is held the same way.
     */
    private String end;
    private long fansDifference;
    private String liveCode;
    /**
     * Boxed Double, so it can be null; unboxing it into a double throws NullPointerException.
     */
    private Double luckyCoin;
    private long peek;
    private double receptions;
    private long shares;
    private String start;
    /**
     * Boxed like luckyCoin and can be null; check before arithmetic or unboxing.
     */
    private Double totalIncome;
    private String type;
    private UserBean user;
    /**
     * long here, while LiveShowEntity keeps its uv field as an int.
     */
    private long uv;

    /**
     * True only when eggWhiteList is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isShowStatus() {
        return eggWhiteList == 1;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getEggWhiteList() {
        return eggWhiteList;
    }

    public void setEggWhiteList(int eggWhiteList) {
        this.eggWhiteList = eggWhiteList;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public long getFansDifference() {
        return fansDifference;
    }

    public void setFansDifference(long fansDifference) {
        this.fansDifference = fansDifference;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public Double getLuckyCoin() {
        return luckyCoin;
    }

    public void setLuckyCoin(Double luckyCoin) {
        this.luckyCoin = luckyCoin;
    }

    public long getPeek() {
        return peek;
    }

    public void setPeek(long peek) {
        this.peek = peek;
    }

    public double getReceptions() {
        return receptions;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public long getShares() {
        return shares;
    }

    public void setShares(long shares) {
        this.shares = shares;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public long getUv() {
        return uv;
    }

    public void setUv(long uv) {
        this.uv = uv;
    }

    /**
     * Broadcaster summary nested in the statistics; a plain holder with accessors for each field
     * and no logic of its own.
     */
    public static class UserBean {
        private String avatar;
        private long level;
        private String nickname;
        private String sex;
        private String userId;
        private long version;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getLevel() {
            return level;
        }

        public void setLevel(long level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
