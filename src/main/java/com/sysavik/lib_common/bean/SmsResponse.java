/*
 * BaseResponse2 subclass adding a detail string that starts empty rather than null.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class SmsResponse extends BaseResponse2 {

    public String detail = "";

}
