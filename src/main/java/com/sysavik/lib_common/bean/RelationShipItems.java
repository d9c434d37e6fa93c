/*
 * Response carrying KeyValueInfo items, a total count and its own success flag. isSuccess is
 * overridden to report that field.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class RelationShipItems extends BaseResponse2 {

    private List<KeyValueInfo> items;
    private boolean success;
    private int total;
    public List<KeyValueInfo> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns this class's success field, which is false unless set, instead of whatever the base
     * class would compute.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setItems(List<KeyValueInfo> items) {
        this.items = items;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
