/*
 * Keeps one shared longitude and latitude pair, read from PrefUtils strings when the instance is
 * created and updated by LocationClient callbacks once startLocationUpdates runs. Each accepted
 * pair is emitted on locationFlow, and only positive fixes are written back to PrefUtils.
 */
package com.sysavik.lib_showme.service.location

import android.content.Context
import com.sysavik.lib_common.bean.LocalMsg
import com.sysavik.lib_common.util.PrefUtils
import j9.LocationClient
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.LoggerFactory

class LocationHelper {

    companion object {
        private val instanceHolder = lazy { LocationHelper() }
        val instance get() = instanceHolder.value
    }

    private val logger = LoggerFactory.getLogger("LocationHelper")

    /**
     * With no replay, a collector gets only pairs emitted after it subscribes; the single extra
     * buffer slot lets tryEmit return without suspending, and a pair is dropped if that slot is
     * still full.
     */
    val locationFlow = MutableSharedFlow<Pair<Double, Double>>(extraBufferCapacity = 1)

    var longitude = 0.0
        private set
    var latitude = 0.0
        private set

    init {
        // A missing or unparseable cached string falls back to 0.0, so "abc" gives a longitude of
        // 0.0.
        longitude = PrefUtils.getString("longitude", "0.0").toDoubleOrNull() ?: 0.0
        latitude = PrefUtils.getString("latitude", "0.0").toDoubleOrNull() ?: 0.0
        publishLocation()
        logger.info("read sp cache $longitude $latitude")
    }

    /**
     * The emitted Pair holds latitude first and longitude second, the reverse of the field order
     * above.
     */
    private fun publishLocation() {
        // 这个方法一共被调用了两次
        locationFlow.tryEmit(Pair(latitude, longitude))
    }

    fun startLocationUpdates(context: Context?) {
        // A null context returns at once, and no location updates are started.
        context ?: return
        LocationClient.getInstance().startLocation(context) { msg: LocalMsg ->
            longitude = msg.longitude
            latitude = msg.latitude
            logger.info(" location callback $longitude $latitude")
            // Both fields are overwritten before this check, so a fix with a zero or negative
            // value still changes longitude and latitude. It is neither persisted nor published,
            // so the previous cached strings stay in PrefUtils.
            if (longitude > 0 && latitude > 0) {
                PrefUtils.putString("longitude", ""+longitude)
                PrefUtils.putString("latitude", ""+latitude)
                publishLocation()
            }
        }
    }
}
