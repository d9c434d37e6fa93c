/*
 * Reports the streamer's location to the server once, when the plugin is created. The work runs on
 * the IO dispatcher inside the main scope. It checks the fine-location permission, starts location
 * updates and reads the coordinates from LocationHelper. It then posts them, with the cached user
 * id, through LocationHttp and logs any error.
 */
package com.sysavik.module_av.mlvb.streamer.location

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.http.ext.parseResponse as onHttpError
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.streamer.location.http.LocationHttp
import com.sysavik.module_av.mlvb.streamer.location.http.data.PostLocationReq
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import log.Logger
import activity.AppContext

class LocationPlugin(activity: LiveRoomStreamerActivity): BaseLiveRoomStreamerActivityPlugin(activity) {

    override fun onPluginCreate() {
        getMainScope().launch(Dispatchers.IO) {
            // Without location permission the coordinates are reported as 0.0
            var lat = 0.0
            var lon = 0.0

            // Only the fine-location permission is checked, so an app that holds coarse access
            // alone takes the zero-coordinate path.
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationHelper.instance.startLocationUpdates(AppContext.getContext())

                // The coordinates are read right after updates are started, so they are whatever
                // LocationHelper holds at that moment.
                lat = LocationHelper.instance.latitude
                lon = LocationHelper.instance.longitude
            }

            val resp = LocationHttp.api.postLocation(
                PostLocationReq(
                lat = lat,
                lon = lon,
                userId = UserProfileCache.getInstance().uid,
            ))

            // parseResponse is imported under the name onHttpError. Its callback gets an error
            // flag, a code and a message, which are only logged, and the post is not retried.
            resp.onHttpError { isHttpError, code, msg ->
                Logger.log("LocationPlugin", "isHttpError=$isHttpError code=$code msg=$msg")
            }
        }
    }
}
