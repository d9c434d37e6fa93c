/*
 * Callback that handles each incoming Flutter method-channel call.
 */
package callback;

import io.flutter.plugin.common.MethodCall;

public interface CallListener {
    void onCall(MethodCall call);
}
