/*
 * Callback contract for a JSON result, a completion signal and a logout.
 */
package callback6;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(JSONObject result);

    void onFinish();

    void logout();
}
