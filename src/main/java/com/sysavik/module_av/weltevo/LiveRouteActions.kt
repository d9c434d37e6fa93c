package com.sysavik.module_av.weltevo

import android.content.Context
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache

/**
 * What the module_av route entries do (the module's counterpart of app.route.PageNavigator).
 */
class LiveRouteActions {

    /** Opens the anchor's live room, carrying the entry's tracking values. */
    fun openUserProfile(
        context: Context,
        anchorId: String,
        entryWay: String?,
        entryPoint: String?,
        from: String?,
        subRoute: String?
    ) {
        ShowMeNavigator.getInstance().openLiveRoomById(anchorId) {
            it.withEntryWay(entryWay).withEntryPoint(entryPoint).withLiveRoomFrom(from).withSubRoute(subRoute)
        }
    }

    /** Reports that the current user viewed a clip. */
    fun doTraceClipView(clipId: String?, authorId: String?, authorNickname: String?, entryPoint: String?) {
        val values = HashMap<TraceEventField, String?>()
        values[TraceEventField.clipId] = clipId
        values[TraceEventField.authorId] = authorId
        values[TraceEventField.authorNickname] = authorNickname
        values[TraceEventField.accessorId] = UserProfileCache.getInstance().userId2
        values[TraceEventField.accessorNickname] = UserProfileCache.getInstance().nickname
        values[TraceEventField.entryPoint] = entryPoint
        TraceManager.getInstance().trace(TraceEvent.ClipView, values)
    }

    companion object {
        private var previewHook: ((Int, String?) -> Boolean)? = null

        /** Asked before a media preview opens, with its type and preview json; false keeps it closed. */
        @JvmStatic
        fun setPreviewHook(hook: (Int, String?) -> Boolean) {
            previewHook = hook
        }

        @JvmStatic
        fun allowsPreview(type: Int, json: String?): Boolean = previewHook?.invoke(type, json) ?: true
    }
}
