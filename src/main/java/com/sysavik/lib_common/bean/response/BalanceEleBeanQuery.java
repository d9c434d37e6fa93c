package com.sysavik.lib_common.bean.response;

import java.util.List;

import com.sysavik.lib_common.bean.BalanceEleBeanDetail;

import com.sysavik.lib_common.http.BaseResponse2;

/** One page of ele-bean balance records. */
public class BalanceEleBeanQuery extends BaseResponse2 {
    public List<BalanceEleBeanDetail> data;
}
