/*
 * Carries a PKSummary as detail: one user's id and nickname, int counts of total, victories and
 * failures, and a win rate. The counts are primitives and read 0 when unset.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PKSummaryDetail extends BaseResponse2 {

    public PKSummary detail;

    public PKSummary getDetail() {
        return detail;
    }

    public void setDetail(PKSummary detail) {
        this.detail = detail;
    }

    public static class PKSummary {
        private int failures;
        private String nickname;
        private int total;
        private String userId;
        private int victories;
        /**
         * winRate is kept as a String and is not computed from victories and total here, so it
         * appears exactly as supplied and may be null. Nothing in this class keeps it, or total,
         * in step with the other counts.
         */
        private String winRate;

        public int getFailures() {
            return failures;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTotal() {
            return total;
        }

        public String getUserId() {
            return userId;
        }

        public int getVictories() {
            return victories;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setFailures(int failures) {
            this.failures = failures;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVictories(int victories) {
            this.victories = victories;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }
    }
}
