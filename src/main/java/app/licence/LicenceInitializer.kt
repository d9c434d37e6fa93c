/*
 * Object whose init block runs once on first access, registering the Tencent live SDK licence from
 * the module config and setting the SDK log level.
 */
package app.licence

import com.learn.murphy.LiveSdkModule
import com.tencent.rtmp.TXLiveBase

/**
 * @Description : 腾讯播放器License初始化
 */
object LicenceInitializer {

    init {
        TXLiveBase.getInstance()
            .setLicence(LiveSdkModule.applicationContext, LiveSdkModule.tencentSdkInitCfg.licenceUrl, LiveSdkModule.tencentSdkInitCfg.licenceKey)
        TXLiveBase.setLogLevel(1)
    }
}
