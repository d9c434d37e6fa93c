/*
 * Callback interface that delivers a single InitFlutterEvent result.
 */
package callback;

import entity.InitFlutterEvent;

public interface ResultCallback {
    void onResult(InitFlutterEvent event);
}
