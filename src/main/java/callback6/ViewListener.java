/*
 * Callback receiving a named event with a weakly held view that the listener does not keep alive.
 */
package callback6;

import android.view.View;

import java.lang.ref.WeakReference;

public interface ViewListener {
    void onViewEvent(WeakReference<View> weakHelper, String event);
}
