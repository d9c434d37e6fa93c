package com.learn.replaceanalyticslibrary

/** Where and how [AnalyticsManager] reports: events are POSTed to [baseUrl]; [type] goes with each batch. */
class AnalyticsConfig(val baseUrl: String) {
    var type: Int = 0
        private set

    fun setType(type: Int) {
        this.type = type
    }
}
