/*
 * Callback that receives an integer state and a flag named isEnough.
 */
package callback2;

public interface StateChangeListener {
    void onStateChanged(int state, boolean isEnough);
}
