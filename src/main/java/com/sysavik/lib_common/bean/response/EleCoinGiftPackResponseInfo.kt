/*
 * Holds one gift pack entry; every field is nullable, with a zero or empty-string default.
 */
package com.sysavik.lib_common.bean.response

class EleCoinGiftPackResponseInfo(var amount: Int? = 0,var avatar: String? = "",var id: String? = "",var name: String? = "",
                                  var time: Long? = 0L,var userId: String? = "", var type:Int? = 0)
