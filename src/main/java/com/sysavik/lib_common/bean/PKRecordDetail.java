/*
 * Carries a list of PKRecord items on a BaseResponse2, each describing one PK: anchor id,
 * opponent, type, receptions, task id, created date and a result string. Three predicates read the
 * result string by matching it against fixed words.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class PKRecordDetail extends BaseResponse2 {
    public List<PKRecord> items;

    public List<PKRecord> getItems() {
        return items;
    }

    public void setItems(List<PKRecord> items) {
        this.items = items;
    }

    public static class PKRecord {
        private String anchorId;
        private long createdDate;
        private BasicUserEntity opponent;
        /**
         * pkType is a boxed Integer and may be null. By contrast, receptions and createdDate are
         * primitives that read as 0 when unset.
         */
        private Integer pkType;
        private int receptions;
        private String result;
        private String taskId;

        public String getAnchorId() {
            return anchorId;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public BasicUserEntity getOpponent() {
            return opponent;
        }

        public Integer getPkType() {
            return pkType;
        }

        public int getReceptions() {
            return receptions;
        }

        public String getResult() {
            return result;
        }

        public String getTaskId() {
            return taskId;
        }

        /**
         * TextUtils.equals treats null safely and matches case exactly. A null result, or one
         * spelled "draw", makes isDraw, isFailure and isVictory all false, so a record can match
         * none of the three but never more than one.
         */
        public boolean isDraw() {
            return TextUtils.equals("Draw", result);
        }

        public boolean isFailure() {
            return TextUtils.equals("Failure", result);
        }

        public boolean isVictory() {
            return TextUtils.equals("Victory", result);
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public void setOpponent(BasicUserEntity opponent) {
            this.opponent = opponent;
        }

        public void setPkType(Integer pkType) {
            this.pkType = pkType;
        }

        public void setReceptions(int receptions) {
            this.receptions = receptions;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
