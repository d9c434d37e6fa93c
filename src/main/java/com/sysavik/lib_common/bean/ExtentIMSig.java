/*
 * Response whose detail field holds a single string; it exposes only a getter and no setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

// {"detail":"<encoded signature>","status":0}
public class ExtentIMSig extends BaseResponse2 {

    String detail;

    public String getDetail() {
        return detail;
    }
}
