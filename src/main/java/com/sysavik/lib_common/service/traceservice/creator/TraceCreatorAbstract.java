/*
 * Base type for creators that turn a String map keyed by TraceEventField into a payload of type T.
 */
package com.sysavik.lib_common.service.traceservice.creator;

import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.Map;

abstract public class TraceCreatorAbstract<T> {
    abstract public T getObject(Map<TraceEventField, String> hashMap);
}
