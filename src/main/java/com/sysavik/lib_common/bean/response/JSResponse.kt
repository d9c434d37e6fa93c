/*
 * Holds type, msg and giftId as nullable strings, plus a non-null code that defaults to 200.
 */
package com.sysavik.lib_common.bean.response

import base.BaseBean

class JSResponse(var type: String? = "", var code: Int = 200, var msg: String? = "", var giftId: String? = "") : BaseBean
