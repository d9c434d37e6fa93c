/*
 * Holds one anchor's burst-moment ranking state as plain beans with getters and setters and no
 * logic. AnchorDataBean carries the anchor's points, progress between curPoints and nextPoints,
 * remaining times and time, a stage string, a bilingual tip and a url. Two RankBean objects give
 * the hourly and the overall rank. The anchor data and each of the two ranks carry their own long
 * version, independent of one another.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * 爆爆时刻 主播排行榜 数据{@link GameBurstData}
 *
 * @see com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData.MsgType#AnchorAllMsg
 */
public class GameBurstRankData extends GameBurstSubData {
    private AnchorDataBean anchorData;//个人信息
    private RankBean hourRank;//小时
    private RankBean totalRank;//算总榜

    public AnchorDataBean getAnchorData() {
        return anchorData;
    }

    public RankBean getHourRank() {
        return hourRank;
    }

    public RankBean getTotalRank() {
        return totalRank;
    }

    public void setAnchorData(AnchorDataBean anchorData) {
        this.anchorData = anchorData;
    }

    public void setHourRank(RankBean hourRank) {
        this.hourRank = hourRank;
    }

    public void setTotalRank(RankBean totalRank) {
        this.totalRank = totalRank;
    }

    public static class RankBean {
        /**
         * Integer rather than int, so a rank can be null where a primitive field would read 0;
         * unboxing a null rank into an int throws NullPointerException, so callers must check it
         * first.
         */
        private Integer rank;
        /**
         * Each RankBean keeps its own version, separate from the other rank and from the one
         * inside AnchorDataBean.
         */
        private long version;

        public Integer getRank() {
            return rank;
        }

        public long getVersion() {
            return version;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }

    /**
     * The anchor's own figures. Every numeric field here except points is primitive, so an unset
     * value reads as 0 while an unset points reads as null.
     */
    public static class AnchorDataBean {
        private String anchorId;
        private int curPoints;
        private int nextPoints;
        private Integer points;
        private int remainTimes;
        /**
         * Held as a long, so durations past the int range fit; for example 90000 stands for 90
         * seconds.
         */
        private long remains;//毫秒
        /**
         * Plain string; the StageType constants below list values, but nothing in this class
         * checks stageType against them.
         */
        private String stageType;
        private int times;
        private TipsBean tips;
        private String url;
        private long version;

        public String getAnchorId() {
            return anchorId;
        }

        public int getCurPoints() {
            return curPoints;
        }

        public int getNextPoints() {
            return nextPoints;
        }

        public Integer getPoints() {
            return points;
        }

        public int getRemainTimes() {
            return remainTimes;
        }

        public long getRemains() {
            return remains;
        }

        public String getStageType() {
            return stageType;
        }

        public int getTimes() {
            return times;
        }

        public TipsBean getTips() {
            return tips;
        }

        public String getUrl() {
            return url;
        }

        public long getVersion() {
            return version;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setCurPoints(int curPoints) {
            this.curPoints = curPoints;
        }

        public void setNextPoints(int nextPoints) {
            this.nextPoints = nextPoints;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }

        public void setRemainTimes(int remainTimes) {
            this.remainTimes = remainTimes;
        }

        public void setRemains(long remains) {
            this.remains = remains;
        }

        public void setStageType(String stageType) {
            this.stageType = stageType;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(long version) {
            this.version = version;
        }

        /**
         * Tip text in two languages, the same shape as the broadcast WordBean.
         */
        public static class TipsBean {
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

    /**
     * Each constant's value is spelled exactly like its own name.
     */
    public interface StageType {
        String STARTING = "STARTING";
        String ENDING = "ENDING";
        String FINAL3 = "FINAL3";
    }
}
