/*
 * Response wrapper that holds one ContributionBalanceDetail in its detail field on top of
 * BaseResponse2, with only a getter and a setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class ContributionBalance extends BaseResponse2 {

    private ContributionBalanceDetail detail;

    public ContributionBalanceDetail getDetail() {
        return detail;
    }

    public void setDetail(ContributionBalanceDetail detail) {
        this.detail = detail;
    }
}
