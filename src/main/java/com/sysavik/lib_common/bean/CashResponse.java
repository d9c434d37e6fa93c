/*
 * Response body that lists cash-out records as CashInfo objects, together with the total cashed
 * amount. It adds these two fields to BaseResponse2 and only gets and sets them.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class CashResponse extends BaseResponse2 {

    private List<CashInfo> cashings;

    // 兑现现金总额
    private double totalCashedReceptions;

    public List<CashInfo> getCashings() {
        return cashings;
    }

    public double getTotalCashedReceptions() {
        return totalCashedReceptions;
    }

    public void setCashings(List<CashInfo> cashings) {
        this.cashings = cashings;
    }

    public void setTotalCashedReceptions(double totalCashedReceptions) {
        this.totalCashedReceptions = totalCashedReceptions;
    }
}
