/*
 * Gets the device position in three gated steps: a location permission must be granted, a provider
 * must be enabled, and only then is a fix requested. The callback can run twice: at once with the
 * cached last fix, if there is one, and later with one fresh fix. When any gate fails, nothing is
 * reported and no error is raised.
 */
package j9

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.bean.LocalMsg

/**
 * Device location: reports the last known fix, then one fresh fix, through the callback. Nothing
 * happens without a location permission or an enabled provider.
 */
class LocationClient private constructor() {

    /**
     * One eager instance, made when the companion loads.
     */
    companion object {
        private val INSTANCE = LocationClient()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    @SuppressLint("MissingPermission")
    fun startLocation(context: Context, callback: (LocalMsg) -> Unit) {
        // Either the fine or the coarse permission is enough to go on.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (!granted || manager == null) return
        // The network provider is preferred; GPS is used only when network is disabled. With
        // neither enabled, the method returns quietly.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return
        // LocalMsg takes longitude first, then latitude.
        val report = { location: Location -> callback(LocalMsg(location.longitude, location.latitude)) }
        // A cached fix, if present, is reported before the fresh one is asked for.
        manager.getLastKnownLocation(provider)?.let(report)
        // The main looper makes the fresh fix arrive on the main thread.
        manager.requestSingleUpdate(provider, { location -> report(location) }, Looper.getMainLooper())
    }
}
