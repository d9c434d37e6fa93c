/*
 * Wraps a native media player, addressed by an integer index, behind the ZegoMediaPlayer API.
 * createMediaPlayer asks the JNI layer for an index, pairs it with an IdxAndHandler record and
 * stores that record in the static map, keyed by the new player object. Every instance method
 * looks itself up in that map, forwards to ZegoMediaPlayerJniAPI with the stored index and logs
 * the result through printDebugInfo. The same records hold the handlers and callbacks the caller
 * passes in, so the map is the state shared between the public calls and whatever reads those
 * callbacks. destroyMediaPlayer and destroyAllMediaPlayer clear a record, release the native index
 * and remove the entry; after that the player's methods do nothing or return fixed defaults.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoNetWorkResourceCache;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {

    /**
     * Maps each player instance to its native index and registered handlers.
     */
    public static ConcurrentHashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new ConcurrentHashMap<>();

    /**
     * Bound to the main thread's Looper, so any Runnable posted through it runs on the Android UI
     * thread; it is static and shared by all players.
     */
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());


    /**
     * Returns null when the native layer cannot create a player; otherwise it returns a new
     * wrapper that is already registered, so its methods work straight away.
     */
    public static ZegoMediaPlayer createMediaPlayer() {

        int kMediaPlayerIndex =  ZegoMediaPlayerJniAPI.createMediaPlayerJni();

        // A negative index means native creation failed; zero and above are treated as valid
        // indexes.
        if (kMediaPlayerIndex >= 0) {

            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer createMediaPlayer", 0);

            ZegoMediaPlayerInternalImpl mediaPlayerInImpl = new ZegoMediaPlayerInternalImpl();

            // The constructor sets only the index, so every handler and callback slot starts as
            // null until a setter or load call fills it; the seek callback map is created just
            // below rather than in the constructor, and seekTo relies on it being non-null.
            IdxAndHandler idxAndHandler = new IdxAndHandler(kMediaPlayerIndex);

            // init in need
            idxAndHandler.seekToTimeCallbackHashMap = new ConcurrentHashMap<>();

            // Registration happens only after a valid native index is known, so a wrapper never
            // enters the map without one.
            mediaplayerToIdxAndEventhandler.put(mediaPlayerInImpl, idxAndHandler);

            return mediaPlayerInImpl;
        } else {
            // The failure is logged with a fixed error code before returning null, and no map
            // entry is made.
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.ERROR, 8, "MediaPlayer createMediaPlayer", 1008030);
            return null;
        }
    }

    /**
     * Tears down every registered player: for each entry, the stored handlers and callbacks are
     * dropped, the native player behind the index is destroyed and the entry is removed, leaving
     * the map empty.
     */
    public static void destroyAllMediaPlayer() {
        ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer destroyAllMediaPlayer", 0);

        // ConcurrentHashMap supports removal through its entry-set iterator during iteration, so
        // entries can be dropped one by one without a ConcurrentModificationException.
        for (Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> it = mediaplayerToIdxAndEventhandler.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<ZegoMediaPlayer, IdxAndHandler> tempEntry = it.next();

            // Clear the references to the user's handlers and callbacks.
            tempEntry.getValue().videoHandler = null;
            tempEntry.getValue().audioHandler = null;
            tempEntry.getValue().eventHandler = null;
            tempEntry.getValue().loadResourceCallback = null;
            tempEntry.getValue().mediaPlayerTakeSnapshotCallback = null;
            // Empties the seek callback map entry by entry before the field is nulled, so the map
            // object itself is left empty for anything else still referring to it.
            for (Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> it_cache = tempEntry.getValue().seekToTimeCallbackHashMap.entrySet().iterator(); it_cache.hasNext(); ) {
                it_cache.next();
                it_cache.remove();
            }
            // The entry itself is removed below, so later instance calls on this player no longer
            // reach this record.
            tempEntry.getValue().seekToTimeCallbackHashMap = null;

            // The native return value is not checked or logged here, unlike in destroyMediaPlayer.
            ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(tempEntry.getValue().kMediaPlayerIdx);

            // Removing the entry last means the handlers are already cleared and the native player
            // released before the wrapper stops being findable.
            it.remove();
        }
    }

    /**
     * Destroys only the given player, matched by reference identity; passing null or a player not
     * in the map does nothing and logs nothing.
     */
    public static void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {

        // A linear scan over the entries is used instead of a keyed get, so the match is made with
        // == on the key rather than with equals.
        for (Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> it = mediaplayerToIdxAndEventhandler.entrySet().iterator(); it.hasNext(); ) {

            Map.Entry<ZegoMediaPlayer, IdxAndHandler> tempEntry = it.next();

            if (tempEntry.getKey() == mediaPlayer) {

                // Clear the references to the user's handlers and callbacks.
                tempEntry.getValue().videoHandler = null;
                tempEntry.getValue().audioHandler = null;
                tempEntry.getValue().eventHandler = null;
                tempEntry.getValue().loadResourceCallback = null;
                tempEntry.getValue().mediaPlayerTakeSnapshotCallback = null;
                for (Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> it_cache = tempEntry.getValue().seekToTimeCallbackHashMap.entrySet().iterator(); it_cache.hasNext(); ) {
                    it_cache.next();
                    it_cache.remove();
                }
                tempEntry.getValue().seekToTimeCallbackHashMap = null;

                // Native destruction runs after the handler references are dropped, so the record
                // holds none of the caller's objects once this returns.
                int destroyMPJniRet = ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(tempEntry.getValue().kMediaPlayerIdx);

                // errorCode always ends up equal to the native return value; the zero test only
                // chooses the log level, INFO for zero and ERROR for anything else. The same
                // pattern repeats in the methods below.
                int errorCode = destroyMPJniRet == 0 ? 0 :  destroyMPJniRet;

                ZegoDebugLevel debugLevel = destroyMPJniRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

                ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer destroyMediaPlayer", errorCode);

                it.remove();
                // Stops after the first match, since a player object appears as a single key in
                // the map.
                break;
            }
        }
    }


    /**
     * Forwards the accurate-seek switch to the native player; when no config is given, a
     * default-constructed ZegoAccurateSeekConfig is sent, so the JNI call always receives an
     * object.
     */
    @Override
    public void enableAccurateSeek(boolean enable, ZegoAccurateSeekConfig config) {

        // Every instance method starts with this lookup; a null result means the player was
        // destroyed or never registered, and the method then returns without touching native code.
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {

            if (config == null) {
                config = new ZegoAccurateSeekConfig();
            }

            int enableAccRet = ZegoMediaPlayerJniAPI.enableAccurateSeek(idxAndHandler.kMediaPlayerIdx, enable, config);

            int errorCode = enableAccRet == 0 ? 0 :  enableAccRet;

            ZegoDebugLevel debugLevel = enableAccRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer enableAccurateSeek", errorCode);
        }
    }

    /**
     * Sends the enable flag to enableAuxJni for this player's index; no Java-side state changes.
     */
    @Override
    public void enableAux(boolean enable) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int enableAuxRet = ZegoMediaPlayerJniAPI.enableAuxJni(idxAndHandler.kMediaPlayerIdx, enable);

            int errorCode = enableAuxRet == 0 ? 0 :  enableAuxRet;

            ZegoDebugLevel debugLevel = enableAuxRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer enableAux", errorCode);
        }
    }

    /**
     * Both enable and frequencyBarNumber go to the native call unchanged; no range check is done
     * here.
     */
    @Override
    public void enableFrequencySpectrumMonitor(boolean enable, int frequencyBarNumber) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int enableFreqRet = ZegoMediaPlayerJniAPI.enableFrequencySpectrumMonitor(idxAndHandler.kMediaPlayerIdx, enable, frequencyBarNumber);

            int errorCode = enableFreqRet == 0 ? 0 :  enableFreqRet;

            ZegoDebugLevel debugLevel = enableFreqRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer enableFrequencySpectrumMonitor", errorCode);
        }
    }

    /**
     * Same forward-and-log shape as enableAux; the repeat flag is kept only in native state.
     */
    @Override
    public void enableRepeat(boolean enable) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int enableRepeatRet = ZegoMediaPlayerJniAPI.enableRepeatJni(idxAndHandler.kMediaPlayerIdx, enable);

            int errorCode = enableRepeatRet == 0 ? 0 :  enableRepeatRet;

            ZegoDebugLevel debugLevel = enableRepeatRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer enableRepeat", errorCode);
        }
    }

    /**
     * millisecond is passed through unchecked, and the Java side keeps no copy of the monitor
     * settings.
     */
    @Override
    public void enableSoundLevelMonitor(boolean enable, int millisecond) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int enableSoundRet = ZegoMediaPlayerJniAPI.enableSoundLevelMonitor(idxAndHandler.kMediaPlayerIdx, enable, millisecond);

            int errorCode = enableSoundRet == 0 ? 0 :  enableSoundRet;

            ZegoDebugLevel debugLevel = enableSoundRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer enableSoundLevelMonitor", errorCode);
        }
    }

    /**
     * Returns -1 when the player is not registered; otherwise it returns whatever the native layer
     * reports, logging success before the call because no result code is checked.
     */
    @Override
    public int getAudioTrackCount() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getAudioTrackCount", 0);
            return ZegoMediaPlayerJniAPI.getAudioTrackCount(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;
    }

    /**
     * The unregistered default is -1, which is distinct from a real progress of 0.
     */
    @Override
    public long getCurrentProgress() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getCurrentProgress", 0);
            return ZegoMediaPlayerJniAPI.getCurrentProgressJni(idxAndHandler.kMediaPlayerIdx);
        }

        return -1;
    }

    /**
     * Converts the native integer state back to the enum by comparing it with each constant's
     * value(). For example, if native returns PAUSING's value, the third branch returns PAUSING; a
     * value matching none of the four falls through to NO_PLAY.
     */
    @Override
    public ZegoMediaPlayerState getCurrentState() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getCurrentState", 0);
            int state = ZegoMediaPlayerJniAPI.getCurrentStateJni(idxAndHandler.kMediaPlayerIdx);

            if (state ==  ZegoMediaPlayerState.NO_PLAY.value()) {
                return ZegoMediaPlayerState.NO_PLAY;
            } else if (state ==  ZegoMediaPlayerState.PLAYING.value()) {
                return ZegoMediaPlayerState.PLAYING;
            } else if (state ==  ZegoMediaPlayerState.PAUSING.value()) {
                return ZegoMediaPlayerState.PAUSING;
            } else if (state ==  ZegoMediaPlayerState.PLAY_ENDED.value()) {
                return ZegoMediaPlayerState.PLAY_ENDED;
            }

        }

        // Shared fallback for both an unregistered player and an unmatched native state.
        return ZegoMediaPlayerState.NO_PLAY;
    }

    /**
     * Reads the index straight from the record without a native call; an unregistered player gets
     * 0.
     */
    @Override
    public int getIndex() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getIndex", 0);
            return idxAndHandler.kMediaPlayerIdx;
        }
        return 0;
    }

    /**
     * Always returns a non-null object: a fresh ZegoNetWorkResourceCache is made first and filled
     * by the native call only when the player is registered, so an unregistered player gets an
     * unfilled instance.
     */
    @Override
    public ZegoNetWorkResourceCache getNetWorkResourceCache() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        ZegoNetWorkResourceCache result = new ZegoNetWorkResourceCache();

        if (idxAndHandler != null) {

            // The native call writes into result, and the int it returns is only logged, so after
            // a failed call the object is returned in whatever state the call left it.
            int Ret = ZegoMediaPlayerJniAPI.getNetWorkResourceCache(idxAndHandler.kMediaPlayerIdx, result);

            int errorCode = Ret == 0 ? 0 :  Ret;

            ZegoDebugLevel debugLevel = Ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer getNetWorkResourceCache", errorCode);
        }

        return result;
    }

    /**
     * Unregistered players report a volume of 0 rather than an error value.
     */
    @Override
    public int getPlayVolume() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getPlayVolume", 0);
            return ZegoMediaPlayerJniAPI.getPlayVolumeJni(idxAndHandler.kMediaPlayerIdx);
        }
        return 0;
    }

    /**
     * Same as getPlayVolume but for the publish volume, with 0 as the unregistered default.
     */
    @Override
    public int getPublishVolume() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getPublishVolume", 0);
            return ZegoMediaPlayerJniAPI.getPublishVolumeJni(idxAndHandler.kMediaPlayerIdx);
        }
        return 0;
    }

    /**
     * The unregistered default is -1, matching getCurrentProgress.
     */
    @Override
    public long getTotalDuration() {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer getTotalDuration", 0);
            return ZegoMediaPlayerJniAPI.getTotalDurationJni(idxAndHandler.kMediaPlayerIdx);
        }

        return -1;
    }

    /**
     * Starts a native load at the given position and stores the callback in the record's single
     * load slot.
     */
    @Override
    public void loadCopyrightedMusicResourceWithPosition(String path, long position, IZegoMediaPlayerLoadResourceCallback loadResourceCallback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int loadCopyrightedMusicResourceWithPositionRet = ZegoMediaPlayerJniAPI.loadCopyrightedMusicResourceWithPositionJni(idxAndHandler.kMediaPlayerIdx, path, position);

            // The callback is stored after the native call returns, whatever its result, and
            // replaces any earlier load callback; only the latest one is kept.
            idxAndHandler.loadResourceCallback = loadResourceCallback;

            int errorCode = loadCopyrightedMusicResourceWithPositionRet == 0 ? 0 :  loadCopyrightedMusicResourceWithPositionRet;

            ZegoDebugLevel debugLevel = loadCopyrightedMusicResourceWithPositionRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer loadCopyrightedMusicResourceWithPosition", errorCode);
        }
    }

    /**
     * Same flow as loadCopyrightedMusicResourceWithPosition, without a start position.
     */
    @Override
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback loadResourceCallback) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            // path is passed as given; no null or empty check is made before the JNI call.
            int loadResourceRet = ZegoMediaPlayerJniAPI.loadResourceJni(idxAndHandler.kMediaPlayerIdx, path);

            idxAndHandler.loadResourceCallback = loadResourceCallback;

            int errorCode = loadResourceRet == 0 ? 0 :  loadResourceRet;

            ZegoDebugLevel debugLevel = loadResourceRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer loadResource", errorCode);
        }
    }

    /**
     * The byte array and position go to the native layer together; the callback then takes the
     * shared load slot, so each player holds one load callback at a time.
     */
    @Override
    public void loadResourceFromMediaData(byte[] mediaData, long position, IZegoMediaPlayerLoadResourceCallback loadResourceCallback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int loadResourceFromMediaDataRet = ZegoMediaPlayerJniAPI.loadResourceFromMediaDataJni(idxAndHandler.kMediaPlayerIdx, mediaData, position);

            idxAndHandler.loadResourceCallback = loadResourceCallback;

            int errorCode = loadResourceFromMediaDataRet == 0 ? 0 :  loadResourceFromMediaDataRet;

            ZegoDebugLevel debugLevel = loadResourceFromMediaDataRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer loadResourceFromMediaData", errorCode);
        }
    }

    @Override
    public void loadResourceWithPosition(String path, long position, IZegoMediaPlayerLoadResourceCallback loadResourceCallback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int loadResourceRet = ZegoMediaPlayerJniAPI.loadResourceWithPositionJni(idxAndHandler.kMediaPlayerIdx, path, position);

            idxAndHandler.loadResourceCallback = loadResourceCallback;

            int errorCode = loadResourceRet == 0 ? 0 :  loadResourceRet;

            ZegoDebugLevel debugLevel = loadResourceRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            // The log label is the same as in plain loadResource, so the two calls cannot be told
            // apart in the log by name.
            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer loadResource", errorCode);
        }
    }

    /**
     * Forwards mute to muteLocalJni; the log level follows the returned code as elsewhere.
     */
    @Override
    public void muteLocal(boolean mute) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int muteLocalRet = ZegoMediaPlayerJniAPI.muteLocalJni(idxAndHandler.kMediaPlayerIdx, mute);

            int errorCode = muteLocalRet == 0 ? 0 :  muteLocalRet;

            ZegoDebugLevel debugLevel = muteLocalRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer muteLocal", errorCode);
        }
    }

    /**
     * No Java-side state check is made, so a pause in any state is passed on and only the returned
     * code is logged; resume below works the same way.
     */
    @Override
    public void pause() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int pauseRet = ZegoMediaPlayerJniAPI.pauseJni(idxAndHandler.kMediaPlayerIdx);

            int errorCode = pauseRet == 0 ? 0 :  pauseRet;

            ZegoDebugLevel debugLevel = pauseRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer pause", errorCode);
        }
    }

    @Override
    public void resume() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int resumeRet = ZegoMediaPlayerJniAPI.resumeJni(idxAndHandler.kMediaPlayerIdx);

            int errorCode = resumeRet == 0 ? 0 :  resumeRet;

            ZegoDebugLevel debugLevel = resumeRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer resume", errorCode);
        }
    }

    /**
     * Stores the callback under the value seekToJni returns, so several seek callbacks can be held
     * at once, each under its own number.
     */
    @Override
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback seekToCallback) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int seekToRet = ZegoMediaPlayerJniAPI.seekToJni(idxAndHandler.kMediaPlayerIdx, millisecond);

            // If two seeks return the same number, the later callback replaces the earlier one;
            // ConcurrentHashMap rejects null values, so a null seekToCallback makes put throw
            // NullPointerException.
            idxAndHandler.seekToTimeCallbackHashMap.put(seekToRet, seekToCallback);

            // Logged with code 0 in every case, because the returned value is used as a map key
            // rather than checked as an error.
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 8, "MediaPlayer seekTo", 0);
        }
    }

    /**
     * Saves the handler and switches native audio-data delivery to match: a non-null handler
     * enables it, and null disables it.
     */
    @Override
    public void setAudioHandler(IZegoMediaPlayerAudioHandler handler) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            idxAndHandler.audioHandler = handler;
            // The flag passed is simply handler != null.
            if(handler == null) {
                ZegoMediaPlayerJniAPI.enableAudioDataJni(false, idxAndHandler.kMediaPlayerIdx);
            } else {
                ZegoMediaPlayerJniAPI.enableAudioDataJni(true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }

    /**
     * The argument order differs from most calls here: the track index comes first and the player
     * index second.
     */
    @Override
    public void setAudioTrackIndex(int audioTrackIndex) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setAudioTrackIndexRet = ZegoMediaPlayerJniAPI.setAudioTrackIndex(audioTrackIndex, idxAndHandler.kMediaPlayerIdx);

            int errorCode = setAudioTrackIndexRet == 0 ? 0 :  setAudioTrackIndexRet;

            ZegoDebugLevel debugLevel = setAudioTrackIndexRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setAudioTrackIndex", errorCode);
        }
    }

    /**
     * Only stores the handler and makes no native call, so passing null just clears the slot.
     */
    @Override
    public void setEventHandler(IZegoMediaPlayerEventHandler eventHandler) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            idxAndHandler.eventHandler = eventHandler;
        }
    }

    /**
     * bufferThreshold goes to native unchecked.
     */
    @Override
    public void setNetWorkBufferThreshold(int bufferThreshold) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setNetRet = ZegoMediaPlayerJniAPI.setNetWorkBufferThreshold(idxAndHandler.kMediaPlayerIdx, bufferThreshold);

            int errorCode = setNetRet == 0 ? 0 :  setNetRet;

            ZegoDebugLevel debugLevel = setNetRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setNetWorkBufferThreshold", errorCode);
        }
    }

    /**
     * Both limits are forwarded together in one native call, with no Java-side check.
     */
    @Override
    public void setNetWorkResourceMaxCache(int maxCacheSize, int maxCacheTime) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setNetRet = ZegoMediaPlayerJniAPI.setNetWorkResourceMaxCache(idxAndHandler.kMediaPlayerIdx, maxCacheSize, maxCacheTime);

            int errorCode = setNetRet == 0 ? 0 :  setNetRet;

            ZegoDebugLevel debugLevel = setNetRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setNetWorkResourceMaxCache", errorCode);
        }
    }

    /**
     * speed is a float passed unchanged; nothing here bounds it.
     */
    @Override
    public void setPlaySpeed(float speed) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setPlaySpeedRet = ZegoMediaPlayerJniAPI.setPlaySpeedJni(idxAndHandler.kMediaPlayerIdx, speed);

            int errorCode = setPlaySpeedRet == 0 ? 0 :  setPlaySpeedRet;

            ZegoDebugLevel debugLevel = setPlaySpeedRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setPlaySpeed", errorCode);
        }
    }

    /**
     * getPlayVolume reads this value back from native rather than from a Java copy.
     */
    @Override
    public void setPlayVolume(int volume) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setVolumeRet = ZegoMediaPlayerJniAPI.setPlayVolumeJni(idxAndHandler.kMediaPlayerIdx, volume);

            int errorCode = setVolumeRet == 0 ? 0 :  setVolumeRet;

            ZegoDebugLevel debugLevel = setVolumeRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setPlayVolume", errorCode);
        }
    }

    /**
     * Passes the canvas fields to native, or a null view with mode 0 and background 0 when canvas
     * is null.
     */
    @Override
    public void setPlayerCanvas(ZegoCanvas canvas) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setViewRet;
            // canvas.viewMode is dereferenced, so a canvas whose viewMode is null throws before
            // the native call.
            if (canvas != null) {
                setViewRet = ZegoMediaPlayerJniAPI.setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
            } else {
                setViewRet = ZegoMediaPlayerJniAPI.setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, null, 0, 0);
            }

            int errorCode = setViewRet == 0 ? 0 :  setViewRet;

            ZegoDebugLevel debugLevel = setViewRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setPlayerCanvas", errorCode);
        }
    }

    /**
     * The interval is forwarded in milliseconds as given.
     */
    @Override
    public void setProgressInterval(long millisecond) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setProgressIntervalRet = ZegoMediaPlayerJniAPI.setProgressIntervalJni(idxAndHandler.kMediaPlayerIdx, millisecond);

            int errorCode = setProgressIntervalRet == 0 ? 0 :  setProgressIntervalRet;

            ZegoDebugLevel debugLevel = setProgressIntervalRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setProgressInterval", errorCode);
        }
    }

    /**
     * Publish counterpart of setPlayVolume; getPublishVolume reads the value back from native.
     */
    @Override
    public void setPublishVolume(int volume) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setVolumeRet = ZegoMediaPlayerJniAPI.setPublishVolumeJni(idxAndHandler.kMediaPlayerIdx, volume);

            int errorCode = setVolumeRet == 0 ? 0 :  setVolumeRet;

            ZegoDebugLevel debugLevel = setVolumeRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setPublishVolume", errorCode);
        }
    }

    /**
     * Stores the handler and toggles native video-data delivery in the given format;
     * frameFormat.value() is called in both branches, so frameFormat must be non-null even when
     * the handler is being cleared.
     */
    @Override
    public void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat frameFormat) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            idxAndHandler.videoHandler = handler;
            if(handler == null) {
                ZegoMediaPlayerJniAPI.enableVideoDataJni(frameFormat.value(), false, idxAndHandler.kMediaPlayerIdx);
            } else {
                ZegoMediaPlayerJniAPI.enableVideoDataJni(frameFormat.value(), true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }

    /**
     * Only param.pitch is passed on, together with the channel's value and the player index;
     * channel and param must both be non-null.
     */
    @Override
    public void setVoiceChangerParam(ZegoMediaPlayerAudioChannel channel, ZegoVoiceChangerParam param) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setVoRet = ZegoMediaPlayerJniAPI.setVoiceChangerParam(channel.value(), param.pitch, idxAndHandler.kMediaPlayerIdx);

            int errorCode = setVoRet == 0 ? 0 :  setVoRet;

            ZegoDebugLevel debugLevel = setVoRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setVoiceChangerParam", errorCode);
        }
    }

    /**
     * Forwards one volume value through setVolumeJni, separately from the setPlayVolume and
     * setPublishVolume calls above.
     */
    @Override
    public void setVolume(int volume) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int setVolumeRet = ZegoMediaPlayerJniAPI.setVolumeJni(idxAndHandler.kMediaPlayerIdx, volume);

            int errorCode = setVolumeRet == 0 ? 0 :  setVolumeRet;

            ZegoDebugLevel debugLevel = setVolumeRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer setVolume", errorCode);
        }
    }

    /**
     * The load-then-start order is not checked here; only the returned code is logged.
     */
    @Override
    public void start() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int startRet = ZegoMediaPlayerJniAPI.startJni(idxAndHandler.kMediaPlayerIdx);

            int errorCode = startRet == 0 ? 0 :  startRet;

            ZegoDebugLevel debugLevel = startRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer start", errorCode);
        }
    }

    /**
     * Handlers and callbacks stay in the record after a stop, so a later load and start reuse
     * them.
     */
    @Override
    public void stop() {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int stopRet = ZegoMediaPlayerJniAPI.stopJni(idxAndHandler.kMediaPlayerIdx);

            int errorCode = stopRet == 0 ? 0 :  stopRet;

            ZegoDebugLevel debugLevel = stopRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer stop", errorCode);
        }
    }

    /**
     * Requests a snapshot natively and keeps the callback in a single slot, so a second request
     * before the first result replaces the earlier callback.
     */
    @Override
    public void takeSnapshot(IZegoMediaPlayerTakeSnapshotCallback snapshotCallback) {

        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(this);

        if (idxAndHandler != null) {
            int takeSnapshotRet = ZegoMediaPlayerJniAPI.takeSnapshotJni(idxAndHandler.kMediaPlayerIdx);

            // Stored after the native request returns, whatever its code.
            idxAndHandler.mediaPlayerTakeSnapshotCallback = snapshotCallback;

            int errorCode = takeSnapshotRet == 0 ? 0 :  takeSnapshotRet;

            ZegoDebugLevel debugLevel = takeSnapshotRet == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;

            ZegoExpressEngineInternalImpl.printDebugInfo(debugLevel, 8, "MediaPlayer takeSnapshot", errorCode);
        }
    }

    //Inner class
    static class IdxAndHandler {
         /**
          * Records the native index; the seek map and handler slots are left null for
          * createMediaPlayer and the setters to fill.
          */
         IdxAndHandler(int kMediaPlayerIdx) {
             this.kMediaPlayerIdx = kMediaPlayerIdx;
         }

        /**
         * Native player index passed to each JNI call; it is set once at construction.
         */
        int kMediaPlayerIdx;

        /**
         * Seek callbacks keyed by the number seekToJni returned; null after destroy.
         */
        ConcurrentHashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap;

        /**
         * Held as Object rather than as the video handler interface type, and cleared on destroy.
         */
        Object videoHandler;
        IZegoMediaPlayerAudioHandler audioHandler;
        IZegoMediaPlayerEventHandler eventHandler;
        IZegoMediaPlayerLoadResourceCallback loadResourceCallback;
        /**
         * Latest callback from takeSnapshot, typed as Object; replaced on each request.
         */
        Object mediaPlayerTakeSnapshotCallback;
    }
}
