/*
 * A callback that gets a moment id, a nullable pay status and a signature item.
 */
package post.events

import com.sysavik.lib_common.bean.MomentPlaySignatureDTO

interface MomentPlayListener {
    fun onPlaySignature(monentId: String?, payStatus: Int?, item: MomentPlaySignatureDTO)
}
