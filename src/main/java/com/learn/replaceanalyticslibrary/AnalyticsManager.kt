/*
 * Each event is posted alone once initialize has supplied a config. Events tracked earlier wait in
 * a list, and initialize posts them together as one batch. Sending goes through OkHttp enqueue,
 * and failures are only logged, never retried.
 */
package com.learn.replaceanalyticslibrary

import android.content.Context
import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Event reporting: each event (name, time, user id, common and own properties) is POSTed as JSON to
 * the configured base URL. Events tracked before [initialize] wait and go out with it.
 */
class AnalyticsManager private constructor() {
    private val client = OkHttpClient()
    private var config: AnalyticsConfig? = null
    private val waiting = ArrayList<JSONObject>()
    private var userId: String? = null
    private var commonProperties = JSONObject()

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setCommonProperties(properties: JSONObject) {
        commonProperties = properties
    }

    fun trackEvent(eventName: String) = track(eventName, JSONObject())

    fun track(eventName: String, properties: JSONObject?) {
        // Copying through toString keeps later changes to the common properties out of events
        // already built. Keys from the event's own properties overwrite common keys of the same
        // name. A null userId makes org.json leave distinct_id out.
        val props = JSONObject(commonProperties.toString())
        properties?.keys()?.forEach { props.put(it, properties.get(it)) }
        val event = JSONObject().put("event", eventName).put("time", System.currentTimeMillis())
            .put("distinct_id", userId).put("properties", props)
        // The config check and the queueing share the lock with initialize. So each event either
        // lands in the queue before initialize takes it, or sees the config. The return exits
        // track itself.
        val cfg = synchronized(waiting) {
            config ?: run { waiting.add(event); return }
        }
        post(cfg, listOf(event))
    }

    private fun post(cfg: AnalyticsConfig, events: List<JSONObject>) {
        val body = JSONObject().put("type", cfg.type).put("events", JSONArray(events)).toString()
        client.newCall(Request.Builder().url(cfg.baseUrl).post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.w(TAG, "report failed", e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response is closed to free the connection. The status is not checked, so
                    // a server error still counts as sent.
                    response.close()
                }
            })
    }

    companion object {
        private const val TAG = "AnalyticsManager"
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initialize(context: Context, config: AnalyticsConfig) {
            // The config is set and the queue taken under one lock. A repeated initialize only
            // replaces the config, because the queue is empty by then.
            val events = synchronized(instance.waiting) {
                instance.config = config
                ArrayList(instance.waiting).also { instance.waiting.clear() }
            }
            if (events.isNotEmpty()) instance.post(config, events)
        }
    }
}
