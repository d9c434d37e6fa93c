/*
 * Response listing received gift props with a total, held directly on the response instead of
 * nested under detail.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class LiveShowPropsReceiveSummaryResp extends BaseResponse2 {


    private List<GiftPropReceiveInfoEntity> items;
    /**
     * long count reported alongside items, independent of items.size().
     */
    private long total;

    public List<GiftPropReceiveInfoEntity> getItems() {
        return items;
    }

    public long getTotal() {
        return total;
    }

    public void setItems(List<GiftPropReceiveInfoEntity> items) {
        this.items = items;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
