/*
 * Callback that receives an InitFlutterEvent through its single method.
 */
package callback;

import entity.InitFlutterEvent;

public interface InitListener {
    void onInit(InitFlutterEvent event);
}
