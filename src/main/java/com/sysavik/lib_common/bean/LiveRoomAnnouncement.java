/*
 * Holds a list of announcements and a total count inside the BaseResponse2 envelope. Each
 * AnnouncementBean has an id, a weight, text and a ConditionBean, whose type, interval and times
 * come straight from the data; nothing here acts on them. Gson reads the text through
 * LanguageTypeAdapter, so getContent returns whatever that adapter builds from the raw JSON.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class LiveRoomAnnouncement extends BaseResponse2 {


    private List<AnnouncementBean> items;
    private int total;

    public List<AnnouncementBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<AnnouncementBean> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class AnnouncementBean {

        private String id;
        private int weight;

        /**
         * The field is named contents while its accessors are getContent and setContent. Gson maps
         * by field name, so renaming the field would change the JSON key it reads.
         */
        @JsonAdapter(LanguageTypeAdapter.class)
        private String contents;

        private ConditionBean condition;

        /**
         * FixRate is the only constant declared here. ConditionBean.type is a plain String, so
         * other values pass through unchecked.
         */
        public interface Type {
            String FixRate = "FixRate";
        }

        public ConditionBean getCondition() {
            return condition;
        }

        public String getContent() {
            return contents;
        }

        public String getId() {
            return id;
        }

        public int getWeight() {
            return weight;
        }

        public void setCondition(ConditionBean condition) {
            this.condition = condition;
        }

        public void setContent(String contents) {
            this.contents = contents;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public static class ConditionBean {
            private int interval;
            private int times;
            private String type;

            public int getInterval() {
                return interval;
            }

            public int getTimes() {
                return times;
            }

            public String getType() {
                return type;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public void setType(String type) {
                this.type = type;
            }

        }


    }


}
