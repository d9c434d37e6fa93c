/*
 * Wraps a fan-club summary in detail: the club id and name, ranks, member count, a title, the
 * current user's CyvaLiaMemberDetail and a list of top users. The only converted value is
 * diffPrior, which is stored as a double and truncated to int on read.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/**
 * @description: 粉丝团概述
 */
public class CyvaLiaOverViewRes extends BaseResponse2 {

    CyvaLiaOverView detail;

    public CyvaLiaOverView getDetail() {
        return detail;
    }

    public void setDetail(CyvaLiaOverView detail) {
        this.detail = detail;
    }

    public static class CyvaLiaOverView {

        private String clubId;  //粉丝团id
        private CyvaLiaMemberDetail currentMedalDetail; //当前用户勋章详情
        private double diffPrior;  //与前一名的经验差值
        private int monthRank; //本月粉丝团经验排名
        private String name;  //粉丝团名称
        private int rank; //排名
        private long size;  //粉丝团人数
        private String title;  //本场标题
        private List<BasicUserEntity> tops;  //粉丝团积分排行靠前的用户信息

        public String getClubId() {
            return clubId;
        }

        /**
         * May be null when unset; it is a full CyvaLiaMemberDetail, so its exp getters truncate as
         * that class does.
         */
        public CyvaLiaMemberDetail getCurrentMedalDetail() {
            return currentMedalDetail;
        }

        /**
         * Casts toward zero: a gap of 35.8 reads as 35, and any value past Integer.MAX_VALUE reads
         * as Integer.MAX_VALUE.
         */
        public int getDiffPrior() {
            return (int) diffPrior;
        }

        public int getMonthRank() {
            return monthRank;
        }

        public String getName() {
            return name;
        }

        public int getRank() {
            return rank;
        }

        /**
         * Returned as a long, unlike the int rank fields, so club sizes beyond the int range are
         * kept.
         */
        public long getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The top entries are BasicUserEntity, not CyvaLiaMemberDetail, so no level or exp fields
         * come with them.
         */
        public List<BasicUserEntity> getTops() {
            return tops;
        }

        public void setClubId(String clubId) {
            this.clubId = clubId;
        }

        public void setCurrentMedalDetail(CyvaLiaMemberDetail currentMedalDetail) {
            this.currentMedalDetail = currentMedalDetail;
        }

        /**
         * Takes a double, matching the field; the int conversion happens only in getDiffPrior.
         */
        public void setDiffPrior(double diffPrior) {
            this.diffPrior = diffPrior;
        }

        public void setMonthRank(int monthRank) {
            this.monthRank = monthRank;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTops(List<BasicUserEntity> tops) {
            this.tops = tops;
        }
    }
}
