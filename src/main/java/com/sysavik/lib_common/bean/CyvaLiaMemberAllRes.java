/*
 * Holds one page of CyvaLiaMemberDetail entries together with an overall count.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/**
 * @description: 粉丝团列表分页查看
 */
public class CyvaLiaMemberAllRes extends BaseResponse2 {

    List<CyvaLiaMemberDetail> items;
    /**
     * Reported separately from items and not computed from items.size(), so it may differ from the
     * page length.
     */
    int total;

    public List<CyvaLiaMemberDetail> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<CyvaLiaMemberDetail> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
