package com.sysavik.lib_common.service.traceservice.sender;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import activity.AppContext;

/** Logs in-app events to AppsFlyer. */
public class AppsFlyerSender extends TraceSenderAbstract {
    /** Supplies the values sent with every event (ids, terminal, time); asked on each send. */
    public interface Creator {
        Map<String, Object> create();
    }

    private Creator creator;

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void send(String eventName, Object value) {
        Map<String, Object> values = value instanceof Map ? new HashMap<>((Map<String, Object>) value) : new HashMap<>();
        if (creator != null) {
            values.putAll(creator.create());
        }
        AppsFlyerLib.getInstance().logEvent(AppContext.getInstance(), eventName, values);
    }
}
