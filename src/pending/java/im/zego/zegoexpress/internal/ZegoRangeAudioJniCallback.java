/*
 * Delivers a native microphone-state change for one range-audio instance to the Java event handler
 * registered for it. The raw state number is turned into the enum, and the event is logged at INFO
 * when error_code is 0 and at ERROR otherwise. The shared registry is then scanned for entries
 * whose stored index equals kRangeAudioIdx, and the handler call is posted to the UI handler.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeAudio;
import im.zego.zegoexpress.callback.IZegoRangeAudioEventHandler;
import im.zego.zegoexpress.constants.ZegoRangeAudioMicrophoneState;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Iterator;
import java.util.Map;

public class ZegoRangeAudioJniCallback {
    public static void onRangeAudioMicrophoneStateUpdate(int state, int error_code, int kRangeAudioIdx){
        ZegoExpressEngineInternalImpl.printDebugInfo(error_code == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, 16, "range audio onRangeAudioMicrophoneStateUpdate", error_code);
        // The state is used as an enum ordinal, so a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException before any handler runs.
        ZegoRangeAudioMicrophoneState microphoneState = ZegoRangeAudioMicrophoneState.values()[state];
        Iterator<Map.Entry<ZegoRangeAudio, ZegoRangeAudioInternalImpl.IdxAndHandler>> it = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<ZegoRangeAudio, ZegoRangeAudioInternalImpl.IdxAndHandler> item = it.next();
            if(item.getValue().kRangeAudioIdx == kRangeAudioIdx){
                IZegoRangeAudioEventHandler iZegoRangeAudioEventHandler = item.getValue().eventHandler;
                if(iZegoRangeAudioEventHandler == null){
                    // A matching entry with no handler ends the whole scan, so later entries with
                    // the same index are not reached.
                    return;
                }
                ZegoRangeAudioInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // item and microphoneState are captured now, so the handler later receives
                        // the same ZegoRangeAudio key and state on the main thread.
                        iZegoRangeAudioEventHandler.onRangeAudioMicrophoneStateUpdate(item.getKey(), microphoneState, error_code);
                    }
                });
            }
        }
    }
}
