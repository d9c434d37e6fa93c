/*
 * Ranking response: a list of ranked CyvaLiaCharmingInfo entries, one more entry of that same type
 * held as accessor, and a region string. CyvaLiaCharmingInfo extends BasicUserEntity with exp,
 * rank, title and an on-live-show flag.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class CyvaLiaCharmingListRes extends BaseResponse2 {

    /**
     * Kept outside items, so code that only walks the list never reaches it; it is null until set,
     * independently of items.
     */
    CyvaLiaCharmingInfo accessor;
    /**
     * Readable only through getRegion; nothing in this class assigns it, so it stays null unless
     * written from outside these accessors.
     */
    String region;
    List<CyvaLiaCharmingInfo> items;

    public CyvaLiaCharmingInfo getAccessor() {
        return accessor;
    }

    public List<CyvaLiaCharmingInfo> getItems() {
        return items;
    }

    public String getRegion() {
        return region;
    }

    public void setAccessor(CyvaLiaCharmingInfo accessor) {
        this.accessor = accessor;
    }

    public void setItems(List<CyvaLiaCharmingInfo> items) {
        this.items = items;
    }



    /**
     * One ranked user. exp stays a double here, while CyvaLiaMemberDetail truncates its exp
     * values to int.
     */
    public static class CyvaLiaCharmingInfo extends BasicUserEntity{

        private static final long serialVersionUID = 4482723465906344289L;

        private double exp;
        private boolean onLiveShow;
        private int rank;
        private String title;

        /**
         * Returned as the raw double, so a value such as 12.5 keeps its fraction.
         */
        public double getExp() {
            return exp;
        }

        public int getRank() {
            return rank;
        }

        public String getTitle() {
            return title;
        }

        public boolean isOnLiveShow() {
            return onLiveShow;
        }

        public void setExp(double exp) {
            this.exp = exp;
        }

        public void setOnLiveShow(boolean onLiveShow) {
            this.onLiveShow = onLiveShow;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
