/*
 * Wraps a native audio effect player behind a Java object, with a static registry linking each
 * wrapper to its native index, event handler and callback maps. createAudioEffectPlayer asks the
 * JNI layer for an index, registers a new wrapper and returns it. Each instance method looks
 * itself up in the registry, forwards to ZegoAudioEffectPlayerJniAPI with the stored index, and
 * logs the result code. Once a player is unregistered, its methods do nothing or return -1.
 * loadResource and seekTo keep callbacks in maps that destroyAudioEffectPlayer clears under the
 * class lock before it releases the native player.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZegoAudioEffectPlayerInternalImpl extends ZegoAudioEffectPlayer {

    /**
     * Handler bound to the main looper, created once when the class loads and shared by every
     * player.
     */
    public static Handler mUIHandler;
    /**
     * Registry of live players; an entry's presence is what each instance method checks before
     * touching native code, and the concurrent map lets lookups run on any thread without a lock.
     */
    public static ConcurrentHashMap<ZegoAudioEffectPlayer, IdxAndHandler>  audioEffectPlayerToIdxAndEventhandler;

    static {
        mUIHandler = new Handler(Looper.getMainLooper());
        audioEffectPlayerToIdxAndEventhandler = new ConcurrentHashMap<>();
    }

    /**
     * Per-player state: the index JNI returned at creation, an event handler that stays null until
     * setEventHandler, and two maps keying callbacks by the request index that loadResourceJni or
     * seekToJni returns.
     */
    static class IdxAndHandler {
        int kAudioEffectPlayerIdx;
        IZegoAudioEffectPlayerEventHandler eventHandler;
        ConcurrentHashMap<Integer, IZegoAudioEffectPlayerSeekToCallback> seekToTimeCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoAudioEffectPlayerLoadResourceCallback> loadResourceCallbackHashMap;


        IdxAndHandler(int kAudioEffectPlayerIdx) {
            this.kAudioEffectPlayerIdx = kAudioEffectPlayerIdx;
        }
    }

    public static ZegoAudioEffectPlayer createAudioEffectPlayer() {

        // A negative index means native creation failed; nothing is registered, error 1014004 is
        // logged and null is returned.
        int kAudioEffectPlayerIdx = ZegoAudioEffectPlayerJniAPI.createZegoAudioEffectPlayerJni();

        if(kAudioEffectPlayerIdx >= 0){
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 14, "audio effect player createAudioEffectPlayer", 0);
            ZegoAudioEffectPlayerInternalImpl mAudioEffectPlayer = new ZegoAudioEffectPlayerInternalImpl();
            IdxAndHandler mIdxAndHandler = new IdxAndHandler(kAudioEffectPlayerIdx);

            // Both maps are created before the player is put in the registry, because loadResource
            // and seekTo only store callbacks when the map is non-null.
            mIdxAndHandler.seekToTimeCallbackHashMap = new ConcurrentHashMap<>();
            mIdxAndHandler.loadResourceCallbackHashMap = new ConcurrentHashMap<>();

            audioEffectPlayerToIdxAndEventhandler.put(mAudioEffectPlayer, mIdxAndHandler);
            return mAudioEffectPlayer;
        }else{
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.ERROR, 14, "audio effect player createAudioEffectPlayer", 1014004);
            return null;
        }

    }

    /**
     * Scans the registry and matches the player by reference; an unknown or already destroyed
     * player leaves everything unchanged and logs nothing. For a match, it releases the native
     * player with the stored index, removes the entry through the iterator, and logs INFO when the
     * result is 0 and ERROR otherwise.
     */
    public static void destroyAudioEffectPlayer (ZegoAudioEffectPlayer audioEffectPlayer){

        Iterator<Map.Entry<ZegoAudioEffectPlayer, IdxAndHandler>> entries = audioEffectPlayerToIdxAndEventhandler.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<ZegoAudioEffectPlayer, IdxAndHandler> next = entries.next();

            if(next.getKey() == audioEffectPlayer){

                // Shares the class lock with loadResource and seekTo, so a store that runs after
                // this block sees null maps and skips, rather than adding a callback to a dropped
                // player.
                synchronized(ZegoAudioEffectPlayerInternalImpl.class){
                    next.getValue().eventHandler = null;
                    next.getValue().loadResourceCallbackHashMap = null;
                    // The seek map is emptied entry by entry before the field is nulled, so any
                    // code still holding that map sees it empty.
                    for (Iterator<Map.Entry<Integer, IZegoAudioEffectPlayerSeekToCallback>> it = next.getValue().seekToTimeCallbackHashMap.entrySet().iterator(); it.hasNext(); ){
                        it.next();
                        it.remove();
                    }
                    next.getValue().seekToTimeCallbackHashMap = null;
                }

                int ret = ZegoAudioEffectPlayerJniAPI.destroyAudioEffectPlayerJni(next.getValue().kAudioEffectPlayerIdx);
                entries.remove();

                ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player destroyAudioEffectPlayer", ret);
                return;
            }
        }

    }

    @Override
    public int getIndex() {

        // Returns -1 for an unregistered player, which cannot collide with a real index, since
        // creation only accepts indices of 0 or more.
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 14, "audio effect player getIndex", 0);
            return idxAndHandler.kAudioEffectPlayerIdx;
        }else{
            return -1;
        }

    }

    @Override
    public void setEventHandler(IZegoAudioEffectPlayerEventHandler eventHandler) {
        // Replaces any earlier handler; on a destroyed player the call is silently ignored.
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            idxAndHandler.eventHandler = eventHandler;
        }
    }

    @Override
    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {

        // All playback controls follow the same path: look up, pass the native index, log 0 as
        // INFO and anything else as ERROR. The result code is not returned to the caller.
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.start(audioEffectID, path, config, idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player start", ret);
        }

    }

    @Override
    public void resume(int audioEffectID) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.resume(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player resume", ret);
        }
    }

    @Override
    public void pause(int audioEffectID) {


        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.pause(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player pause", ret);
        }

    }

    @Override
    public void stop(int audioEffectID) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.stop(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player stop", ret);
        }
    }

    @Override
    public void resumeAll() {


        // The All variants send only the player index, so they act on every effect this native
        // player holds rather than on a single ID.
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.resumeAll(idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player resumeAll", ret);
        }
    }

    @Override
    public void pauseAll() {


        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.pauseAll(idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player pauseAll", ret);
        }

    }

    @Override
    public void stopAll() {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){

            int ret = ZegoAudioEffectPlayerJniAPI.stopAll(idxAndHandler.kAudioEffectPlayerIdx);

            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO: ZegoDebugLevel.ERROR, 14, "audio effect player stopAll", ret);
        }

    }

    @Override
    public void loadResource(int audioEffectID, String path, IZegoAudioEffectPlayerLoadResourceCallback callback) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // The returned value is used as the callback key, not checked as an error code; the
            // native load runs even when callback is null. If two requests return the same index,
            // put keeps only the later callback.
            int index = ZegoAudioEffectPlayerJniAPI.loadResourceJni(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx, path);
            synchronized(ZegoAudioEffectPlayerInternalImpl.class){
                // The null-map check inside the lock covers the case where destroy ran between the
                // registry lookup and this point.
                if(callback != null && idxAndHandler.loadResourceCallbackHashMap != null){
                    idxAndHandler.loadResourceCallbackHashMap.put(index, callback);
                }
            }
        }

    }

    @Override
    public void unloadResource(int audioEffectID) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // Unloading takes no callback, so nothing is removed from loadResourceCallbackHashMap
            // here.
            int ret = ZegoAudioEffectPlayerJniAPI.unloadResource(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO :ZegoDebugLevel.ERROR, 14, "audio effect player unloadResource", ret);

        }

    }

    @Override
    public void setVolume(int audioEffectID, int volume) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // Volume is passed through unchanged; no range is enforced on this side.
            int ret = ZegoAudioEffectPlayerJniAPI.setVolume(audioEffectID, volume, idxAndHandler.kAudioEffectPlayerIdx);
            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO :ZegoDebugLevel.ERROR,  14, "audio effect player setVolume", ret);

        }

    }

    @Override
    public void setVolumeAll(int volume) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            int ret = ZegoAudioEffectPlayerJniAPI.setVolumeAll(volume, idxAndHandler.kAudioEffectPlayerIdx);
            ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0? ZegoDebugLevel.INFO :ZegoDebugLevel.ERROR,  14, "audio effect player setVolumeAll", ret);

        }

    }

    @Override
    public long getTotalDuration(int audioEffectID) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // INFO is logged before the native call whatever its outcome, and -1 is returned when
            // the player is unregistered, as in getCurrentProgress.
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 14, "audio effect player getTotalDuration", 0);
            return ZegoAudioEffectPlayerJniAPI.getTotalDuration(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
        }else{
            return -1;
        }

    }


    @Override
    public long getCurrentProgress(int audioEffectID) {

        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 14, "audio effect player getCurrentProgress", 0);
            return ZegoAudioEffectPlayerJniAPI.getCurrentProgress(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
        }else{
            return -1;
        }

    }

    @Override
    public void seekTo(int audioEffectID, long millisecond, IZegoAudioEffectPlayerSeekToCallback callback) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // Same scheme as loadResource: the request index from seekToJni keys the callback, and
            // the store is skipped when callback is null or destroy has already nulled the map.
            int index = ZegoAudioEffectPlayerJniAPI.seekToJni(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx, millisecond);
            synchronized(ZegoAudioEffectPlayerInternalImpl.class){
                if(callback != null && idxAndHandler.seekToTimeCallbackHashMap != null){
                    idxAndHandler.seekToTimeCallbackHashMap.put(index, callback);
                }
            }
        }
    }

}
