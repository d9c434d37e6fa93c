package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/** Reply to an ID card image upload. */
public class IdCardInfo extends BaseResponse2 {
}
