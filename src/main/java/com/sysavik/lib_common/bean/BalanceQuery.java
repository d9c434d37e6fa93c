/*
 * One page of balance records as BalanceDetail items, with page and total counts, on top of the
 * shared BaseResponse2 fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.ArrayList;

/*
获取余额明细消息实体
 */
public class BalanceQuery extends BaseResponse2 {
    private ArrayList<BalanceDetail> items;
    /**
     * Both counts are primitive ints and read 0 when never set.
     */
    private int pages;
    private int total;
    public ArrayList<BalanceDetail> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<BalanceDetail> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
