/*
 * A serializable, all-nullable play signature with its expiry, app id and file id.
 */
package com.sysavik.lib_common.bean

import java.io.Serializable

data class MomentPlaySignatureDTO(
    var expire: String? = null,
    var appId: Long? = null,
    var fileId: String? = null,
    var playSign: String? = null
) : Serializable
