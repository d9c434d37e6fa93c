/*
 * Wraps a member list inside detail: the nested CyvaLiaMemberListDetail holds the page of
 * CyvaLiaMemberDetail items, a total count, and one separate accessor entry of the same type.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/**
 * @description: 粉丝团列表返回值
 */
public class CyvaLiaMemberListRes extends BaseResponse2 {

    CyvaLiaMemberListDetail detail;

    public CyvaLiaMemberListDetail getDetail() {
        return detail;
    }

    public void setDetail(CyvaLiaMemberListDetail detail) {
        this.detail = detail;
    }

    public static class CyvaLiaMemberListDetail {

        /**
         * Held outside items, so code that only iterates items never sees it; it is null when not
         * set.
         */
        CyvaLiaMemberDetail accessor;
        List<CyvaLiaMemberDetail> items;
        /**
         * Stored independently of items and not derived from its size.
         */
        int total;

        public CyvaLiaMemberDetail getAccessor() {
            return accessor;
        }

        public List<CyvaLiaMemberDetail> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        public void setAccessor(CyvaLiaMemberDetail accessor) {
            this.accessor = accessor;
        }

        public void setItems(List<CyvaLiaMemberDetail> items) {
            this.items = items;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
