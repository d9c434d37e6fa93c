/*
 * Pay response that holds a nullable pay code and an optional play signature.
 */
package moment

import com.sysavik.lib_common.bean.MomentPlaySignatureDTO

data class MomentPayRespData(
    val payCode: Int? = null,
    val playSignature: MomentPlaySignatureDTO? = null
)
