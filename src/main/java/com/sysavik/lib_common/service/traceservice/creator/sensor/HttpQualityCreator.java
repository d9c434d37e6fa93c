/*
 * Builds a network request quality record by copying each trace field only when its key is present
 * and parsing three code fields to integers. A parse failure is logged through Logger.error and
 * does not stop the method, so one bad field does not lose the others.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

public class HttpQualityCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        // containsKey is used instead of a null check. A key that is present with a null value is
        // still copied as null, while an absent key leaves the property out entirely.
        if (required.containsKey(TraceEventField.httpMsg)) {
            result.put("msg", required.get(TraceEventField.httpMsg));
        }
        if (required.containsKey(TraceEventField.resStatus)) {
            String resStatus = required.get(TraceEventField.resStatus);
            try {
                // Integer.parseInt(null) also throws, so a present but null status lands in the
                // catch. On any failure, res_status is simply left out of the result.
                result.put("res_status", Integer.parseInt(resStatus));
            } catch (Exception e) {
                Logger.error("HttpQualityCreator","parse 'res_status' error:", e);
            }
        }
        if (required.containsKey(TraceEventField.resCode)) {
            String resCode = required.get(TraceEventField.resCode);
            try {
                // Same as res_status: a failed parse is logged and res_code is left out.
                result.put("res_code", Integer.parseInt(resCode));
            } catch (Exception e) {
                Logger.error("HttpQualityCreator","parse 'res_code' error:", e);
            }
        }
        if (required.containsKey(TraceEventField.httpCode)) {
            String httpCode = required.get(TraceEventField.httpCode);
            try {
                result.put("code", Integer.parseInt(httpCode));
            } catch (Exception e) {
                // Unlike the other two codes, a failed parse still records code, as -1. For
                // example, "abc" yields code -1 rather than no code property.
                result.put("code", -1);
                Logger.error("HttpQualityCreator","parse 'code' error:", e);
            }
        }
        if (required.containsKey(TraceEventField.httpTookMs)) {
            // took_ms is copied as the raw string, not parsed, so its type differs from the
            // integer codes above.
            result.put("took_ms", required.get(TraceEventField.httpTookMs));
        }
        if (required.containsKey(TraceEventField.httpUrl)) {
            result.put("url", required.get(TraceEventField.httpUrl));
        }
        if (required.containsKey(TraceEventField.protocol)) {
            result.put("protocol", required.get(TraceEventField.protocol));
        }
        if (required.containsKey(TraceEventField.content_encoding)) {
            result.put("content_encoding", required.get(TraceEventField.content_encoding));
        }
        if (required.containsKey(TraceEventField.network_type)) {
            result.put("network_type", required.get(TraceEventField.network_type));
        }
        // These connectivity fields are also copied as raw strings, not converted to booleans.
        if (required.containsKey(TraceEventField.has_internet)) {
            result.put("has_internet", required.get(TraceEventField.has_internet));
        }
        if (required.containsKey(TraceEventField.has_validated)) {
            result.put("has_validated", required.get(TraceEventField.has_validated));
        }
        if (required.containsKey(TraceEventField.has_captivePortal)) {
            result.put("has_captivePortal", required.get(TraceEventField.has_captivePortal));
        }
        return result;
    }
}
