/*
 * Gson model for a dialog notification carrying source data, a URL, an activity type and routing
 * info on top of the shared room-resource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource

class CommonDialogResource : CommonRoomResource() {
    @SerializedName("source")
    var source: SourceData? = null

    @SerializedName("url")
    var url: String = ""

    @SerializedName("actType")
    var actType: String? = ""

    /**
     * An Int flag, not a Boolean, reached only through isRoute() and setRoute().
     */
    @SerializedName("isRoute")
    private var isRoute: Int? = 0

    @SerializedName("routeUrl")
    var routeUrl: String? = ""

    fun isRoute(): Int? {
        return isRoute
    }

    fun setRoute(route: Int?) {
        isRoute = route
    }
}
