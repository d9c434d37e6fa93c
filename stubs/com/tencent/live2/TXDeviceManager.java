// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; camera controls of the pusher.
package com.tencent.live2;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int enableCameraTorch(boolean enable) {
        return 0;
    }

    public void enableCameraAutoFocus(boolean enable) {
    }
}
