/*
 * Response holding one medal-name record in detail, read and written through public fields with no
 * accessors. DetailBean pairs expected and current medal names with status and operator fields,
 * reuses CyvaLiaMemberDetail.SkinImage, and nests NextApplicableEntryBean for date and count
 * limits.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class FansMedal extends BaseResponse2 {

    public DetailBean detail;

    public static class DetailBean {

        public String id;
        public String anchorId;
        public String nickname;
        public String expectedMedalName;
        public NextApplicableEntryBean nextApplicableEntry;
        public String finalOperator;
        public String finalOperationDate;
        public String finalRemark;
        public String currentMedelName;
        public CyvaLiaMemberDetail.SkinImage skinImage;
        /**
         * Kept as a String here, whereas FansMedalHistory.ItemsBean stores createdDate as a long.
         */
        public String createdDate;
        public String status;

        public static class NextApplicableEntryBean {

            public String nextApplicableDate;
            public int restTimes;

            public int totalTimes;
            public int intervalDays;
        }
    }

}
