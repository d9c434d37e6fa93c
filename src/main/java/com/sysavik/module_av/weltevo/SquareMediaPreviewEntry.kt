/*
 * Turns a square_media_preview link's JSON into EleMedia items and hands them to PreviewLauncher,
 * unless the preview hook in LiveRouteActions refuses them.
 */
package com.sysavik.module_av.weltevo

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_showme.utils.preview.EleMedia
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** showme://square_media_preview?previewJson=..: the full-screen preview of pictures (type 1) or a video (type 2). */
class SquareMediaPreviewEntry : BaseUriEntry() {

    private val actions = LiveRouteActions()

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        val json = parameter.getString("previewJson") ?: return
        // Malformed JSON, or JSON that parses to null, opens nothing.
        val data = try { Gson().fromJson(json, MediaPreviewData::class.java) } catch (e: JsonParseException) { null } ?: return
        if (!LiveRouteActions.allowsPreview(data.type, json)) return
        // Type 2 marks every item as video; any other type marks them as images.
        val mimeType = if (data.type == 2) "video/mp4" else "image/jpeg"
        val medias = ArrayList<EleMedia>()
        // newMediaList wins when present; the plain URL list is read only when newMediaList is
        // null.
        data.newMediaList?.forEach {
            medias.add(EleMedia(it.playType, it.appId, it.fileId, it.playSign, it.payStatus, it.eleCoin, it.momentId).apply {
                path = it.url
                this.mimeType = mimeType
                // Seconds become milliseconds, e.g. 15 gives 15000; a missing duration gives 0.
                duration = (it.durationSecond ?: 0) * 1000L
            })
        } ?: data.mediaList?.forEach { url ->
            medias.add(EleMedia().apply {
                path = url
                this.mimeType = mimeType
            })
        }
        PreviewLauncher(data, context.getContext(), medias, actions)()
    }

    override fun route(): String = "showme://square_media_preview/"
}
