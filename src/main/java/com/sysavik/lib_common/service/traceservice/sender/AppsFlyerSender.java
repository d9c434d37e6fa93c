package com.sysavik.lib_common.service.traceservice.sender;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import activity.AppContext;

/** Logs in-app events to AppsFlyer. */
public class AppsFlyerSender extends TraceSenderAbstract {
    @Override
    @SuppressWarnings("unchecked")
    public void send(String eventName, Object value) {
        Map<String, Object> values = value instanceof Map ? new HashMap<>((Map<String, Object>) value) : new HashMap<>();
        AppsFlyerLib.getInstance().logEvent(AppContext.getInstance(), eventName, values);
    }
}
