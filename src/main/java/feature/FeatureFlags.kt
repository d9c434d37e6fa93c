package feature

import android.content.pm.PackageManager
import com.sysavik.lib_common.util.AppContext

/**
 * Which streamer functions the room offers on this device. The camera ones follow the device's
 * cameras (init reads them); beauty, mute and PK are always offered.
 */
object FeatureFlags {
    @JvmField
    var beautyEnabled: Boolean = true

    @JvmField
    var mirrorEnabled: Boolean = true

    @JvmField
    var cameraSwitchEnabled: Boolean = true

    @JvmField
    var muteEnabled: Boolean = true

    @JvmField
    var lightEnabled: Boolean = true

    @JvmField
    var pkEnabled: Boolean = true

    /** Reads the cameras of the device: mirror needs a front one, switching both, the light a flash. */
    @JvmStatic
    fun init() {
        val pm = AppContext.applicationContext.packageManager
        val front = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
        val back = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        mirrorEnabled = front
        cameraSwitchEnabled = front && back
        lightEnabled = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }
}
