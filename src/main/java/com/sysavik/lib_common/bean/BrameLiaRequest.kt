/*
 * Immutable request value with a nullable author id and region plus an integer rank type.
 */
package com.sysavik.lib_common.bean

data class BrameLiaRequest(val authorId: String?, val rankType: Int, val region: String?)
