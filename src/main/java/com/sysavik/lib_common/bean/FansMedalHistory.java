/*
 * Page of medal-name history entries with a total count, all held in public fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class FansMedalHistory extends BaseResponse2 {

    public int total;
    public List<ItemsBean> items;


    public static class ItemsBean {

        public String id;
        public String anchorId;
        public String nickname;
        public String expectedMedalName;
        public String currentMedelName;
        /**
         * A long here, unlike the String createdDate in FansMedal.DetailBean.
         */
        public long createdDate;
        public String status;

    }
}
