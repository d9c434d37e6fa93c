/*
 * Receives the code and message that Flutter returns for one request, matched to it by handleId.
 */
package mimo;

public interface ResultCallback {
    void onResult(int resultCode, String resultMsg);
}
