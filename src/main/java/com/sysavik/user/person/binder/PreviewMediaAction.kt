/*
 * Opens the media preview route for a gallery click. The clicked list and index are wrapped in
 * MediaPreviewData, serialized to JSON with Gson and passed as the previewJson parameter.
 */
package com.sysavik.user.person.binder

import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.MediaPreviewData
import net.weltevo.runtime.Router

internal class PreviewMediaAction(private val holder: PersonInfoPostBinder.Holder) :
    (List<String>, Int) -> Unit {
    override fun invoke(list: List<String>, index: Int) {
        // The gallery view's context is used to start navigation.
        Router(
            "showme://square_media_preview",
            holder.binding.galleryView.context
        )
            .withParams(
                mapOf(
                    "previewJson" to GsonUtils.toJson(
                        MediaPreviewData(
                            1,
                            list,
                            index
                        )
                    )
                )
            )
            .navigate()
    }
}
