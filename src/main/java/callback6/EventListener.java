/*
 * Callback receiving a named event together with its JSON parameters.
 */
package callback6;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String event, JSONObject params);
}
