// Stand-in for the FaceUnity native SDK (not served): plain stand-in; no AI model can be loaded here.
package com.faceunity.wrapper;

public final class faceunity {
    private faceunity() {
    }

    /** @return 1 when loaded; always 0 here */
    public static int fuLoadAIModelFromPackage(byte[] data, int type) {
        return 0;
    }

    /** @return 1 when loaded; always 0 here */
    public static int fuIsAIModelLoaded(int type) {
        return 0;
    }
}
