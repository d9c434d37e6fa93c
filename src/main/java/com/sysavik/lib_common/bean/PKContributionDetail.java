/*
 * Carries a PKContribution as detail: an anchor id, a task id and a list of PKUserEntity
 * audiences, each of which adds a contributions value to BasicUserEntity.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class PKContributionDetail extends BaseResponse2 {
    public PKContribution detail;

    public PKContribution getDetail() {
        return detail;
    }

    public void setDetail(PKContribution detail) {
        this.detail = detail;
    }

    public static class PKContribution {
        private String anchorId;
        /**
         * audiences is null until set. The list reference is stored and returned as given, so
         * changes made through it show in this object.
         */
        private List<PKUserEntity> audiences;
        private String taskId;

        public boolean isInviter() {
            return true;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public List<PKUserEntity> getAudiences() {
            return audiences;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setAudiences(List<PKUserEntity> audiences) {
            this.audiences = audiences;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
