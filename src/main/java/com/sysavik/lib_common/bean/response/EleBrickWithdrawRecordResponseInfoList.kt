/*
 * Describes one withdrawal entry, with its dates, currency and reject reason kept as strings, and
 * its status and violations kept as integers; being Serializable lets an instance be written with
 * Java serialization.
 */
package com.sysavik.lib_common.bean.response

import java.io.Serializable

class EleBrickWithdrawRecordResponseInfoList(var requestId: String? = "",var createdDate: String? = "",
var status: Int? = 0,var violations: Int? = 0,var consumedReceptions: Double? = 0.0,
var forfeitedAmount: Double? = 0.0,var currency: String? = "",var rejectReason: String? = "",
var remittedDate: String? = ""):Serializable {
}
