/*
 * Initializes the analytics manager with the app context and a config built from the
 * sensor_base_url entry of app config, with type 3 set.
 */
package com.sysavik.statissdk

import androidx.compose.runtime.internal.StabilityInferred
import com.learn.replaceanalyticslibrary.AnalyticsConfig
import com.learn.replaceanalyticslibrary.AnalyticsManager
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext

@StabilityInferred(parameters = 0)
 object SensorInit {
    fun initSensor()
    {
        val baseUrl = AppConfig.get().getString("sensor_base_url")
        val config = AnalyticsConfig(baseUrl)
        config.setType(3)
        AnalyticsManager.initialize(AppContext.getContext(), config)
    }
}
