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

    /** @return the item handle, 0 on failure; always 0 here */
    public static int fuCreateItemFromPackage(byte[] data) {
        return 0;
    }

    public static void fuDestroyItem(int item) {
    }

    public static void fuDestroyAllItems() {
    }

    public static void fuOnDeviceLost() {
    }

    public static int fuSetMaxFaces(int maxFaces) {
        return 0;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return 0;
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return 0;
    }

    public static double fuItemGetParam(int item, String name) {
        return 0;
    }

    /** @return the rendered texture; the input texture here */
    public static int fuRenderToTexture(int texId, int w, int h, int frameId, int[] items, int flags) {
        return texId;
    }
}
