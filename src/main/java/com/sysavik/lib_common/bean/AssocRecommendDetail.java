/*
 * Extends BaseResponse2 with a list of SimpleUserEntity items and a SkinDetail that holds two
 * string values, both read back as stored through the getters.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/**
 * 猜你喜欢结果
 */
public class AssocRecommendDetail extends BaseResponse2 {

    private List<SimpleUserEntity> items;
    private SkinDetail detail;

    /**
     * Static nested, so it can be created and used without an AssocRecommendDetail instance.
     */
    public static class SkinDetail {
        private String encircle;    // 直播间围观勋章
        private String frame;       // 头像框

        public String getEncircle() {
            return encircle;
        }

        public String getFrame() {
            return frame;
        }

        public void setEncircle(String encircle) {
            this.encircle = encircle;
        }

        public void setFrame(String frame) {
            this.frame = frame;
        }
    }

    public SkinDetail getDetail() {
        return detail;
    }

    /**
     * Returns the stored list, which is null when never set.
     */
    public List<SimpleUserEntity> getItems() {
        return items;
    }

    public void setDetail(SkinDetail detail) {
        this.detail = detail;
    }

    public void setItems(List<SimpleUserEntity> items) {
        this.items = items;
    }
}
