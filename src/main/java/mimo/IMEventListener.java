package mimo;

/**
 * Connection events of the IM SDK.
 */
public interface IMEventListener {
    void onConnectSuccess();

    void onConnectError(int code, String message);

    void onConnectInterrupt();

    void onTokenInvalid();

    void onTokenRobbed();

    void onBlock();
}
