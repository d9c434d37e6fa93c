/*
 * Nearby live-list request, where lat and lon default to 0.0 and distance to 5000.
 */
package com.sysavik.lib_common.bean.request

data class RequestNearbyLiveList(
    val distance: Int = 5000,
    val pageSize: Int = 20,
    var lat: Double = 0.0,//纬度
    var lon: Double = 0.0,//经度
    var userId: String? = null,
    var searchAfter: String? = null
)
