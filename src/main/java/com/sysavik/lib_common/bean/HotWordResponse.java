/*
 * Response carrying a list of HotWord entries and a total count.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/**
 * 创建这个类的目的
 * 后台接口获取热词返回的json对象
 */
public class HotWordResponse extends BaseResponse2 {

    private boolean success;
    private int total;
    private List<HotWord> items;

    public List<HotWord> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Overrides the inherited check to return this class's own success field. That field starts
     * false and, among the shown methods, only setSuccess changes it.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setItems(List<HotWord> items) {
        this.items = items;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
