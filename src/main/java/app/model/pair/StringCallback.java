/*
 * Single-method callback that receives one String value.
 */
package app.model.pair;

public interface StringCallback {
    void onValue(String value);

}
