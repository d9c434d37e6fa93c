/*
 * Response type that adds one SearchDetail payload, null until assigned, on top of BaseResponse2
 * and Serializable.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.io.Serializable;

public class SearchResponse extends BaseResponse2 implements Serializable {

    private SearchDetail detail;

    public SearchDetail getDetail() {
        return detail;
    }

    public void setDetail(SearchDetail detail) {
        this.detail = detail;
    }
}
