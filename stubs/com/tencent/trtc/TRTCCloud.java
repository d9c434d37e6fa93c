// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the TRTC calls the voice room makes.
package com.tencent.trtc;

import android.content.Context;

public class TRTCCloud {
    private static TRTCCloud instance;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {}

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {}

    public void exitRoom() {}

    public void switchRole(int role, String privateMapKey) {}

    public void startLocalAudio(int quality) {}

    public void stopLocalAudio() {}

    public void muteAllRemoteAudio(boolean mute) {}

    public void enableAudioVolumeEvaluation(int intervalMs) {}
}
