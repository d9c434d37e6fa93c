/*
 * Turns one exposure bean into a single trace call. Each bean field is paired with its trace field
 * name, and the map goes to TraceManager's shared instance under the VJHomePageViews event.
 * Nothing is filtered or checked here, so a null field value goes into the map unchanged.
 */
package exposure

import com.sysavik.lib_common.bean.SensorDataExposure
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

/** Sends one exposure record as the VJHomePageViews trace (its fields are the ones ExposureCreator reads). */
object ExposureReporter {
    @JvmStatic
    fun report(bean: SensorDataExposure) {
        // Trace field names and bean names differ in places: componentType takes banner_type, and
        // items_id takes itemId. A rename on either side must keep these pairs.
        TraceManager.getInstance().trace(TraceEvent.VJHomePageViews, mapOf(
            TraceEventField.accessorId to bean.accessor_id,
            TraceEventField.accessorNickname to bean.accessor_nickname,
            TraceEventField.anchorId to bean.anchor_id,
            TraceEventField.anchorNickname to bean.anchor_nickname,
            TraceEventField.anchorRegion to bean.anchor_region,
            TraceEventField.liveCode to bean.live_code,
            TraceEventField.roomId to bean.room_id,
            TraceEventField.liveTitle to bean.live_title,
            TraceEventField.showcaseName to bean.showcase_name,
            TraceEventField.showcaseId to bean.showcase_id,
            TraceEventField.componentName to bean.component_name,
            TraceEventField.componentId to bean.component_id,
            TraceEventField.componentType to bean.banner_type,
            TraceEventField.region_subcategory to bean.region_subcategory,
            TraceEventField.showCaseLiveId to bean.showCaseLiveId,
            TraceEventField.items_id to bean.itemId,
        ))
    }
}
