/*
 * Response wrapper whose payload holds a region string, one ranked entry for the accessor and a
 * list of ranked entries. Each entry extends BasicUserEntity with a live-show flag, a rank, a
 * title and a ranking score.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.Response;

import java.util.List;

public class LantaRenCyvaLiaCharmingListRes extends Response<LantaRenCyvaLiaCharmingListRes.LantaRenCyvaLiaCharmingListResInfo> {

    /**
     * Declared non-static, so each payload instance belongs to an enclosing response object;
     * region has a getter but no setter here.
     */
    public class LantaRenCyvaLiaCharmingListResInfo {
        String region;
        LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo accessor;
        List<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> items;

        public LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo getAccessor() {
            return accessor;
        }

        public List<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> getItems() {
            return items;
        }

        public String getRegion() {
            return region;
        }

        public void setAccessor(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo accessor) {
            this.accessor = accessor;
        }

        public void setItems(List<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> items) {
            this.items = items;
        }
    }

    public static class CyvaLiaCharmingInfo extends BasicUserEntity {
        private boolean onLiveShow;
        private int rank;
        private String title;
        private double score;//排行榜分数

        private static final long serialVersionUID = 4482723465906344289L;


        /**
         * Reads the score field under the name Exp, and setExp writes that same field, so there is
         * no separate experience value.
         */
        public double getExp() {
            return score;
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

        public void setExp(double score) {
            this.score = score;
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
