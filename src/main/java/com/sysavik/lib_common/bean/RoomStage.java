/*
 * Holds the summary of one live stage as a response object. RoomStage extends BaseResponse2 and
 * wraps a single RoomStageDetail under detail. Callers read the figures through getDetail() and
 * the detail's getters. No method computes or checks any value, so each figure comes back exactly
 * as it was set.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class RoomStage extends BaseResponse2 {

    /**
     * Has package access and no setter in RoomStage, so code outside this package can only read it
     * through getDetail(). It stays null until something assigns it.
     */
    RoomStageDetail detail;

    public RoomStageDetail getDetail() {
        return detail;
    }

    /**
     * Static nested, so a RoomStageDetail can be created and filled through its setters without an
     * enclosing RoomStage.
     */
    public static class RoomStageDetail {

        /* 直播封面 */
        private String cover;

        /* 直播时长 */
        private long duration;

        /* 直播结束时间 */
        private long end;
        /* 新增粉丝数量 */
        private long fansDifference;

        /* 直播唯一标识 */
        private String liveCode;

        /* 最大人数 */
        private long peek;

        /* 礼物流水收益 */
        private double receptions;

        /* 分享总数 */
        private long shares;

        /* 直播开始时间 */
        private long start;

        /* 直播类型 */
        private String type;

        private BasicUserEntity user;

        /**
         * Kept as an int while the other counters are long, so values above Integer.MAX_VALUE do
         * not fit here.
         */
        private int uv;

        public String getCover() {
            return cover;
        }

        /**
         * Duration, start and end are stored independently; nothing here derives one from the
         * other two or keeps them consistent.
         */
        public long getDuration() {
            return duration;
        }

        public long getEnd() {
            return end;
        }

        public long getFansDifference() {
            return fansDifference;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public long getPeek() {
            return peek;
        }

        public double getReceptions() {
            return receptions;
        }

        public long getShares() {
            return shares;
        }

        public long getStart() {
            return start;
        }

        public String getType() {
            return type;
        }

        public BasicUserEntity getUser() {
            return user;
        }

        public int getUv() {
            return uv;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setFansDifference(long fansDifference) {
            this.fansDifference = fansDifference;
        }

        public void setLiveCode(String liveCode) {
            this.liveCode = liveCode;
        }

        public void setPeek(long peek) {
            this.peek = peek;
        }

        public void setReceptions(double receptions) {
            this.receptions = receptions;
        }

        public void setShares(long shares) {
            this.shares = shares;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser(BasicUserEntity user) {
            this.user = user;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }
}
