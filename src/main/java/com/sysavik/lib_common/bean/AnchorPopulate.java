/*
 * Types a Response over AnchorPopulateData, which holds reception and population multiples, an
 * income display flag and state, and two counts. The data class is a plain holder filled by its
 * setters.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.Response;

public class AnchorPopulate extends Response<AnchorPopulate.AnchorPopulateData> {

    /**
     * Declared as an inner class rather than a static nested one, so each instance belongs to an
     * enclosing AnchorPopulate and cannot be created with new from outside one.
     */
    public class AnchorPopulateData {

        /**
         * 总人口倍数
         */
        double totalReceptions;

        /**
         * 直播人口倍数
         */
        double livePopulation;

        /**
         * 是否显示收益
         */
        boolean showIncome;

        /**
         * 收益状态
         */
        int incomeState;

        /**
         * 差多少人到一个倍数
         */
        long distanceValue = 0;

        /**
         * 现在总人口数
         */
        long lessValue = 0;

        /**
         * Both counts start at 0 explicitly, so they read 0 when the data never sets them, the
         * same as a primitive default.
         */
        public long getDistanceValue() {
            return distanceValue;
        }

        public int getIncomeState() {
            return incomeState;
        }

        public long getLessValue() {
            return lessValue;
        }

        public double getLivePopulation() {
            return livePopulation;
        }

        public double getTotalReceptions() {
            return totalReceptions;
        }

        public boolean isShowIncome() {
            return showIncome;
        }

        public void setDistanceValue(long distanceValue) {
            this.distanceValue = distanceValue;
        }

        public void setIncomeState(int incomeState) {
            this.incomeState = incomeState;
        }

        public void setLessValue(long lessValue) {
            this.lessValue = lessValue;
        }

        public void setLivePopulation(double livePopulation) {
            this.livePopulation = livePopulation;
        }

        public void setShowIncome(boolean showIncome) {
            this.showIncome = showIncome;
        }

        public void setTotalReceptions(double totalReceptions) {
            this.totalReceptions = totalReceptions;
        }
    }
}
