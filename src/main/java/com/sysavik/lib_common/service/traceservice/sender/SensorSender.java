package com.sysavik.lib_common.service.traceservice.sender;

import com.learn.replaceanalyticslibrary.AnalyticsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import log.Logger;

/** Sends events to the in-house analytics (set up by SensorInit with sensor_base_url). */
public class SensorSender extends TraceSenderAbstract {
    @Override
    public void send(String eventName, Object value) {
        AnalyticsManager.getInstance().track(eventName, value instanceof Map ? new JSONObject((Map<?, ?>) value) : new JSONObject());
    }

    /** Sends an event whose properties come as JSON text. */
    public void IMsend(String eventName, String json) {
        try {
            AnalyticsManager.getInstance().track(eventName, json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json));
        } catch (JSONException e) {
            Logger.error("SensorSender", "IMsend bad json " + json, e);
        }
    }
}
