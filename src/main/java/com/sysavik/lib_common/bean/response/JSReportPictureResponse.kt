/*
 * Carries one objectKey string that defaults to empty, and implements BaseBean.
 */
package com.sysavik.lib_common.bean.response

import base.BaseBean

class JSReportPictureResponse(var objectKey: String? = "") : BaseBean
