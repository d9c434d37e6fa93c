/*
 * Response with a detail block holding a display start time, a display end time and an index URL.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class HomePendantInfo extends BaseResponse2 {

    public DetailBean detail;
    public boolean success;

    public static class DetailBean {
        /**
         * 指标展示结束时间
         */
        private long indexDisplayEndTime;
        /**
         * 指标展示开始时间
         */
        private long indexDisplayStartTime;
        public String indexUrl;

        /**
         * Both time getters multiply the stored value by 1000 on every read, while the setters
         * store their argument unchanged. Setting 5 and then reading therefore gives 5000, not 5.
         */
        public long getIndexDisplayEndTime() {
            return indexDisplayEndTime * 1000;
        }

        public long getIndexDisplayStartTime() {
            return indexDisplayStartTime * 1000;
        }

        public void setIndexDisplayEndTime(long indexDisplayEndTime) {
            this.indexDisplayEndTime = indexDisplayEndTime;
        }

        public void setIndexDisplayStartTime(long indexDisplayStartTime) {
            this.indexDisplayStartTime = indexDisplayStartTime;
        }
    }
}
