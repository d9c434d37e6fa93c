package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicDownloadCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicEventHandler;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetKrcLyricByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetLrcLyricCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetMusicByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicInitCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentClipCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestSongCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSendExtendedRequestCallback;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Map;

/**
 * Receives copyrighted music results from native code and dispatches them to the
 * registered callbacks on the UI thread.
 */
public class ZegoCopyrightedMusicJniCallback {

    /**
     * Delivers the result of an init request. Example: seq 5 and errorCode 0 log at INFO, find the
     * callback stored under 5, and post a task that calls onInitCallback(0) and then drops key 5;
     * errorCode 3 takes the same path but logs at ERROR.
     */
    public static void onInitCallback(int seq, int errorCode) {
        // Locking on ZegoCopyrightedMusicInternalImpl.class keeps these result methods from
        // walking the shared map and reading its callback maps at the same time as one another;
        // the posted task runs later, outside this lock.
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            // The level depends only on errorCode: zero logs as INFO, any other value as ERROR;
            // the remaining arguments are passed as they are.
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onInitCallback", errorCode
            );

            // Every registered ZegoCopyrightedMusic instance is visited in the map's iteration
            // order, but only entries passing the index check below are looked at further.
            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                // Entries whose kCopyrightedMusicIdx is anything other than 1 are skipped without
                // any lookup.
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    // The callback is only read here, not removed; it stays in the map until the
                    // posted task has called it.
                    final IZegoCopyrightedMusicInitCallback initCallback = item.getValue().initCallbackHashMap.get(seq);
                    // With no callback stored under seq, the whole method returns at this point,
                    // so entries later in the iteration are not examined and nothing is posted.
                    if (initCallback == null)
                        return;

                    // Posting moves the user callback off the native calling thread onto the
                    // thread mUIHandler serves; the captured item, seq and errorCode are fixed at
                    // this moment.
                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initCallback.onInitCallback(errorCode);
                            // Removal comes after the callback, so the seq stays registered until
                            // delivery, and a later result with the same seq then finds nothing
                            // and returns early.
                            item.getValue().initCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same pattern as the init result, but reads requestSongCallbackHashMap and also hands the
     * resourceID from native code to the callback unchanged.
     */
    public static void onRequestSongCallback(int seq, int errorCode, String resourceID) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onOrderSongCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestSongCallback requestSongCallback = item.getValue().requestSongCallbackHashMap.get(seq);
                    if (requestSongCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestSongCallback.onRequestSongCallback(errorCode, resourceID);
                            item.getValue().requestSongCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers an accompaniment request result from requestAccompanimentCallbackHashMap, passing
     * errorCode and resourceID; locking, lookup, posting and removal match the init path.
     */
    public static void onRequestccompanimentCallback(int seq, int errorCode, String resourceID) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onOrderAccompanimentCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestAccompanimentCallback requestAccompanimentCallback = item.getValue().requestAccompanimentCallbackHashMap.get(seq);
                    if (requestAccompanimentCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestAccompanimentCallback.onRequestAccompanimentCallback(errorCode, resourceID);
                            item.getValue().requestAccompanimentCallbackHashMap.remove(seq);

                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers an accompaniment clip result from requestAccompanimentClipCallbackHashMap with
     * errorCode and resourceID, using the same lock, index check, early return and
     * call-then-remove order.
     */
    public static void onRequestccompanimentClipCallback(int seq, int errorCode, String resourceID) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onOrderAccompanimentClipCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicRequestAccompanimentClipCallback requestAccompanimentClipCallback = item.getValue().requestAccompanimentClipCallbackHashMap.get(seq);
                    if (requestAccompanimentClipCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestAccompanimentClipCallback.onRequestAccompanimentClipCallback(errorCode, resourceID);
                            item.getValue().requestAccompanimentClipCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers LRC lyrics text as received; the string is passed to the callback without parsing,
     * whether or not errorCode is zero.
     */
    public static void onGetLrcLyricCallback(int seq, int errorCode, String lyrics) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onGetLrcLyricCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetLrcLyricCallback getLrcLyricCallback = item.getValue().getLrcLyricCallbackHashMap.get(seq);
                    if (getLrcLyricCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getLrcLyricCallback.onGetLrcLyricCallback(errorCode, lyrics);
                            item.getValue().getLrcLyricCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers the standard pitch data as a string without parsing it; reading its contents is
     * left to the callback.
     */
    public static void onGetStandardPitchCallback(int seq, int errorCode, String pitch) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onGetStandardPitchCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetStandardPitchCallback getStandardPitchCallback = item.getValue().getStandardPitchCallbackHashMap.get(seq);
                    if (getStandardPitchCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getStandardPitchCallback.onGetStandardPitchCallback(errorCode, pitch);
                            item.getValue().getStandardPitchCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers a download completion carrying only the error code; progress during the download
     * arrives separately through onDownloadProgressUpdate, which goes to the event handler rather
     * than to this map.
     */
    public static void onDownloadCallback(int seq, int errorCode) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onDownloadCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicDownloadCallback downloadCallback = item.getValue().downloadCallbackHashMap.get(seq);
                    if (downloadCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadCallback.onDownloadCallback(errorCode);
                            item.getValue().downloadCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers an extended request result, passing both the command string and its result string
     * through unchanged along with errorCode.
     */
    public static void onSendExtendedRequestCallback(int seq, int errorCode, String command, String result) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onSendExtendedRequestCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicSendExtendedRequestCallback sendExtendedRequestCallback = item.getValue().sendExtendedRequestCallbackHashMap.get(seq);
                    if (sendExtendedRequestCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendExtendedRequestCallback.onSendExtendedRequestCallback(errorCode, command, result);
                            item.getValue().sendExtendedRequestCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivers KRC lyrics fetched by token from getKrcLyricByTokenCallbackHashMap; the lyrics
     * string is forwarded unchanged.
     */
    public static void onGetKrcLyricByTokenCallback(int seq, int errorCode, String lyrics) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onGetKrcLyricByTokenCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetKrcLyricByTokenCallback getKrcLyricByTokenCallback = item.getValue().getKrcLyricByTokenCallbackHashMap.get(seq);
                    if (getKrcLyricByTokenCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getKrcLyricByTokenCallback.onGetKrcLyricByTokenCallback(errorCode, lyrics);
                            item.getValue().getKrcLyricByTokenCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards a pitch reading for a resource to the event handler. Unlike the result methods it
     * takes no lock, writes no log and uses no seq, because the handler belongs to the instance
     * rather than to a single request.
     */
    public static void onCurrentPitchValueUpdate(String resourceID, int currentDuration, int pitchValue) {
        for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kCopyrightedMusicIdx == 1) {
                final IZegoCopyrightedMusicEventHandler iZegoCopyrightedMusicEventHandler = item.getValue().eventHandler;
                // A null eventHandler on a matching entry ends the method, so no entry later in
                // the iteration receives this reading.
                if (iZegoCopyrightedMusicEventHandler == null)
                    return;

                // Nothing is removed after posting: the handler stays registered and receives
                // every later update too.
                ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // item.getKey() passes the ZegoCopyrightedMusic instance the update
                        // belongs to, so one handler shared by several instances can tell them
                        // apart.
                        iZegoCopyrightedMusicEventHandler.onCurrentPitchValueUpdate(item.getKey(), resourceID, currentDuration, pitchValue);
                    }
                });
            }
        }
    }

    /**
     * Forwards download progress for a resourceID as a float rate to the event handler, with the
     * same unlocked walk, index check and null-handler return as the pitch update.
     */
    public static void onDownloadProgressUpdate(String resourceID, float progressRate) {
        for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kCopyrightedMusicIdx == 1) {
                final IZegoCopyrightedMusicEventHandler iZegoCopyrightedMusicEventHandler = item.getValue().eventHandler;
                if (iZegoCopyrightedMusicEventHandler == null)
                    return;

                ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each progress report becomes its own posted task, so several reports
                        // queue up and run on the UI thread in the order they were posted.
                        iZegoCopyrightedMusicEventHandler.onDownloadProgressUpdate(item.getKey(), resourceID, progressRate);
                    }
                });
            }
        }
    }

    /**
     * Delivers the resource found by token; getMusicByTokenCallbackHashMap is read and then
     * cleared for seq exactly as in the init path.
     */
    public static void onGetMusicByTokenCallback(int seq, int errorCode, String resourceID) {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    (errorCode == 0) ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    17, "copyrighted music onGetMusicByTokenCallback", errorCode
            );

            for (Map.Entry<ZegoCopyrightedMusic, ZegoCopyrightedMusicInternalImpl.IdxAndHandler> item : ZegoCopyrightedMusicInternalImpl.copyrightedMusicToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kCopyrightedMusicIdx == 1) {
                    final IZegoCopyrightedMusicGetMusicByTokenCallback getMusicByTokenCallback = item.getValue().getMusicByTokenCallbackHashMap.get(seq);
                    if (getMusicByTokenCallback == null)
                        return;

                    ZegoCopyrightedMusicInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The resourceID is forwarded as native code supplied it, even when
                            // errorCode is nonzero.
                            getMusicByTokenCallback.onGetMusicByTokenCallback(errorCode, resourceID);
                            item.getValue().getMusicByTokenCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }
}
