/*
 * Binds the generic Response wrapper to a withdrawal record payload and adds no members of its
 * own.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class EleBrickWithdrawRecordResponse : Response<EleBrickWithdrawRecordResponseInfo>()
