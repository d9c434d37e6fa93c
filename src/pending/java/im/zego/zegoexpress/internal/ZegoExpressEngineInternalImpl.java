/*
 * Forwards the public engine API to native code through static JNI entry points. Most instance
 * methods swap null arguments for defaults, make one native call and pass the returned code to
 * printDebugInfo. printDebugInfo asks native code for a message and posts it to the API-called and
 * debug-error listeners on the main thread. Only one engine exists at a time: createEngine and
 * destroyEngine guard it with the class lock and share static state such as the UI handler,
 * context and event handler. Asynchronous operations park their callbacks in static maps, and
 * release empties every map on destroy.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.ZegoRangeAudio;
import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioDeviceType;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoCameraExposureMode;
import im.zego.zegoexpress.constants.ZegoCameraFocusMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoElectronicEffectsMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlFocusOnMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoMixerOutput;
import im.zego.zegoexpress.entity.ZegoMixerOutputVideoConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoReverbAdvancedParam;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoiRect;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoDebugLevel;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state lives in static fields, so every instance method reads and writes the same handlers
 * and maps whichever instance it is called on. The constructor is only invoked inside the two
 * createEngine methods, each time under the class lock and only after a successful native init.
 */
public class ZegoExpressEngineInternalImpl extends ZegoExpressEngine {
    private static final int ERRCODE_OFFSET = 1000;
    private static final int RESERVE_SEGMENT = 1000000;
    /**
     * Derived from RESERVE_SEGMENT: 1000000 + 1 gives 1000001.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = RESERVE_SEGMENT + 1;

    /**
     * Volatile because getEngine reads it without the class lock. It is written under that lock by
     * createEngine and cleared by release, so a thread calling getEngine sees the latest published
     * instance or null.
     */
    private static volatile ZegoExpressEngine engine = null;

    /**
     * Written by destroyEngine just before release and the native uninit call. Because it is
     * public and static, it survives the discarding of the engine instance that release performs.
     */
    public static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    /**
     * Module number given to printDebugInfo by the audio data observer and audio data callback
     * methods. Its value, 12, equals ZegoInnerModule.CUSTOM_AUDIO_IO, so those messages carry the
     * same module tag as the custom audio IO calls.
     */
    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;

    /**
     * Engine-creation error codes, all in the 1001000 band, next to the success code 0 used in
     * every level check below.
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;
    private static final int ZEGO_ERRCODE_SUCCESS = 0;

    private static final int MAX_EVENT_HANDLE_COUNT = 16;
    // Multi-language support for exceptional interfaces
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;

    public static boolean isCustomVideoCapturing = false;

    /**
     * Both flags change only when setEngineConfig finds the matching advanced key with a non-null
     * value. release does not reset them, so a value set once carries over to every later engine
     * in the process.
     */
    private static boolean enableToastOnTestEnv = true;
    private static boolean enableDebugErrorAlways = false;

    /**
     * The single user event handler. It is written only through setEventHandler under the class
     * lock and cleared by release. It is read at run time inside the task that onDebugError posts
     * to the main thread.
     */
    public static IZegoEventHandler eventHandler = null;

    /**
     * Receives every reported API result through onApiCalledResult. It is set by
     * setApiCalledCallback and, unlike eventHandler, release does not clear it, so it stays
     * registered across destroy and re-create.
     */
    public static IZegoApiCalledEventHandler apiCalledEventHandler = null;

    /**
     * Main-looper handler created by a successful createEngine and nulled by release. Its null
     * state is what onDebugError and printDebugInfoEx check to decide that no engine is live and
     * debug errors should be dropped.
     */
    public static Handler mUIHandler = null;

    /**
     * Set by the static initializer and by ensureSoLoaded. Volatile so that a successful load on
     * one thread is seen by a later ensureSoLoaded call on another, which then skips the fallback
     * loads.
     */
    private static volatile boolean hasSoLoaded = false;

    /**
     * Pending-result callback maps, filled by the async methods below. Most are keyed by the int a
     * native call returned; the player snapshot map uses the stream ID and the publisher snapshot
     * map the channel value. HashMap is not thread-safe, so each writer in this class takes the
     * class lock, and release clears every map.
     */
    public static HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback>
            sRoomSetExtraInfoHandler = new HashMap<>();
    public static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback>
            sPublisherUpdateCDNURLHandler = new HashMap<>();
    public static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback>
            sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    public static HashMap<Integer, IZegoIMSendBarrageMessageCallback>
            sIMSendBarragetMssageHandler = new HashMap<>();
    public static HashMap<Integer, IZegoMixerStartCallback>
            sMixerStartResultHandler = new HashMap<>();
    public static HashMap<Integer, IZegoMixerStopCallback>
            sMixerStopResultHandler = new HashMap<>();
    public static HashMap<Integer, IZegoIMSendBroadcastMessageCallback>
            sIMSendBoradcastMssageHandler = new HashMap<>();
    public static HashMap<Integer, IZegoIMSendCustomCommandCallback>
            sIMSendCustomCommandHandler = new HashMap<>();
    public static HashMap<Integer, IZegoPublisherTakeSnapshotCallback>
            sPublisherTakeSnapshotResultHandler = new HashMap<>();
    public static HashMap<String, IZegoPlayerTakeSnapshotCallback>
            sPlayerTakeSnapshotResultHandler = new HashMap<>();
    public static HashMap<Integer, IZegoTestNetworkConnectivityCallback>
            sTestNetworkConnectivityHandler = new HashMap<>();
    public static HashMap<Integer, IZegoNetworkProbeResultCallback>
            sNetworkProbeResultHandler = new HashMap<>();
    public static HashMap<Integer, IZegoUploadLogResultCallback>
            sUploadLogResultHandler = new HashMap<>();

    /**
     * Handler slots set by the matching set...Handler methods and nulled by release. The three
     * custom video slots are typed Object, so they hold whichever handler instance was passed, and
     * nothing is sent to native code when they are set.
     */
    public static IZegoAudioMixingHandler iZegoAudioMixingHandler;
    public static IZegoAudioDataHandler iZegoAudioDataHandler;
    public static Object mCustomVideoRenderHandler;
    public static Object mCustomVideoCaptureHandler;
    public static Object mCustomVideoProcessHandler;
    public static IZegoDataRecordEventHandler iZegoDataRecordEventHandler;
    public static IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = null;


    /**
     * The config last given to setEngineConfig, or a fresh default instance when null was passed.
     * Its logConfig is read on every setEngineConfig call.
     */
    private static ZegoEngineConfig mEngineConfig;

    /**
     * The Application captured by a successful createEngine and nulled by release.
     */
    private static Application context = null;

    /**
     * Starts true. The appID overload of createEngine copies its isTestEnv argument here, and the
     * profile overload sets it to false.
     */
    private static boolean mIsTestEnv = true;

    /**
     * Module numbers passed to printDebugInfo to tag each message by area. They run from 0 to 17
     * with 13 left out, and they are plain int constants rather than an enum, so any int can be
     * passed.
     */
    public static final class ZegoInnerModule {
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECODER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
        public static final int CUSTOM_AUDIO_IO = 12;
        public static final int AUDIO_EFFECT_PLAYER = 14;
        public static final int UTILITIES = 15;
        public static final int RANGE_AUDIO = 16;
        public static final int COPYRIGHTED_MUSIC = 17;
    }

    static {
        // Runs once when the class loads. A failed load is logged rather than rethrown, so the
        // class still initializes with hasSoLoaded false, and ensureSoLoaded can still try an
        // explicit path or the bundled file later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e("ZEGO", "load ZegoExpressSDK native library failed", e);
            hasSoLoaded = false;
        }
    }

    /**
     * Loads native code only if it is not already loaded, in two steps. First it tries soName
     * through loadSpecialLibrary; if still unloaded, it tries the bundled library by its fixed
     * file name. Example: hasSoLoaded false, soName non-empty, loadSpecialLibrary returns false
     * without throwing; control then falls to the fixed-name step, whose result is returned. An
     * exception in step one returns false with no fallback.
     */
    static boolean ensureSoLoaded(Context context, String soName) {
        if (!hasSoLoaded && !TextUtils.isEmpty(soName)) {
            try {
                // UnsatisfiedLinkError is an Error, so the catch for Exception below would not
                // catch it; each kind has its own block, and both log and return false at once.
                hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(soName, context);
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", soName), e);
                return false;
            } catch (Exception e) {
                Log.e("ZEGO", String.format("Load library %s failed", soName), e);
                return false;
            }
        }
        // Also reached with an empty soName, which skips step one entirely. Only
        // UnsatisfiedLinkError is caught here; any other throwable from loadSoFile propagates to
        // the caller.
        if (!hasSoLoaded) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
                return hasSoLoaded;
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }
        // Reached when the library was loaded before this call or step one succeeded.
        return true;
    }

    /**
     * Creates the process-wide engine under the class lock. A call while an engine exists returns
     * that engine and ignores the new profile and handler. Otherwise it checks the native version,
     * then the application, then runs native init. Statics are published only after init succeeds,
     * so a failed call leaves engine null and may be retried.
     */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (null != engine) {
                // A repeated create is reported at INFO with code 0 rather than as an error.
                printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "createEngine", 0);
                return engine;
            }

            // Compares the loaded native library's version string with the one this class expects.
            // A mismatch throws before any native init, so the Java and native halves are never
            // paired across versions.
            if (!"2.16.3.6577_feature_video".equals(getVersion())) {
                throw new RuntimeException("ZegoExpressEngine.jar and libZegoExpressEngine.so versions do not match");
            }

            // Exception thrown when application is empty
            if (null == profile.application) {
                // The message language follows the static language field, which release resets to
                // ENGLISH. Either branch throws, so native init is never reached with a null
                // application.
                switch (language) {
                    case ENGLISH:
                        throw new RuntimeException("Input application parameter abnormal");
                    case CHINESE:
                        throw new RuntimeException("输入application参数异常");
                }
            }

            // profile.scenario must be non-null, since value() is called on it here; appID and
            // appSign go to native code without Java-side checks.
            int errCode = ZegoExpressEngineJniAPI.engineInitWithProfileJni(profile.appID, profile.appSign, profile.scenario.value(), profile.application);

            printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "createEngine", errCode);
            // On failure no static field has been touched, and null is returned to the caller.
            if (errCode != ZEGO_ERRCODE_SUCCESS) {
                return null;
            }
            // mUIHandler is assigned before the volatile write to engine, so any thread that sees
            // the new engine also sees a handler for posting debug errors.
            mUIHandler = new Handler(Looper.getMainLooper());
            context = profile.application;
            // The profile overload always marks the engine as not in a test environment.
            mIsTestEnv = false;
            // engine must be assigned before setEventHandler is called, because setEventHandler
            // ignores any handler while engine is still null.
            engine = new ZegoExpressEngineInternalImpl();
            if (null != handler) {
                engine.setEventHandler(handler);
            }
            return engine;
        }
    }

    /**
     * Same sequence and rules as the profile overload, but it calls the native init that takes
     * appID, appSign and isTestEnv directly, and it stores the caller's isTestEnv in mIsTestEnv
     * instead of forcing false.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
            Application application, IZegoEventHandler handler) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (null != engine) {
                printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "createEngine", 0);
                return engine;
            }

            if (!"2.16.3.6577_feature_video".equals(getVersion())) {
                throw new RuntimeException("ZegoExpressEngine.jar and libZegoExpressEngine.so versions do not match");
            }

            // Exception thrown when application is empty
            if (null == application) {
                switch (language) {
                    case ENGLISH:
                        throw new RuntimeException("Input application parameter abnormal");
                    case CHINESE:
                        throw new RuntimeException("输入application参数异常");
                }
            }

            // scenario must be non-null, since value() is called on it.
            int errCode = ZegoExpressEngineJniAPI.engineInitJni(appID, appSign, isTestEnv, scenario.value(), application);

            printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "createEngine", errCode);
            if (errCode != ZEGO_ERRCODE_SUCCESS) {
                return null;
            }
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnv;
            engine = new ZegoExpressEngineInternalImpl();
            if (null != handler) {
                engine.setEventHandler(handler);
            }
            return engine;
        }
    }

    /**
     * Under the class lock. With a live engine it stores the completion callback, runs release to
     * drop Java-side state, then starts the asynchronous native uninit. With no engine the
     * callback runs at once on the caller's thread. The result goes straight to the JNI print
     * rather than printDebugInfo, so no listener dispatch happens after release has nulled the
     * handlers.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            int errCode = 0;
            if (null != engine) {
                // Stored before release and before the native call, so the field is set by the
                // time uninit begins.
                ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback = iZegoDestroyCompletionCallback;
                ((ZegoExpressEngineInternalImpl) engine).release();
                // Only this branch can yield a nonzero code. The no-engine branch keeps 0 and logs
                // at INFO.
                errCode = ZegoExpressEngineJniAPI.engineUninitAsyncJni();
            } else if (iZegoDestroyCompletionCallback != null) {
                iZegoDestroyCompletionCallback.onDestroyCompletion();
            }
            ZegoExpressEngineJniAPI.printDebugInfoJni(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO.value() : ZegoDebugLevel.ERROR.value(), ZegoInnerModule.ENGINE, "destroyEngine", errCode);

        }
    }

    /**
     * Unsynchronized read of the volatile singleton. It is null before a successful createEngine
     * and again after destroyEngine runs release.
     */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * Queried from native code on every call. Both createEngine overloads compare its result with
     * their expected string.
     */
    public static String getVersion() {
        return ZegoExpressEngineJniAPI.getVersionJni();
    }

    private static void logNotice(String message, String param) {
        ZegoExpressEngineJniAPI.logNoticeJni(message, param);
    }


    /**
     * Delegates with a null Application, so a soFullPath load triggered from here gets a null
     * context.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        setEngineConfig(config, null);
    }

    /**
     * Stores the config and pushes it to native code; it needs no engine. Two advanced keys set
     * static flags: any non-null value other than exactly "false" enables the flag, so "0" or
     * "FALSE" also enable it. All advanced entries are then flattened into key=value; pairs, for
     * example {a=1, b=2} gives "a=1;b=2;", in the map's iteration order.
     */
    public static void setEngineConfig(ZegoEngineConfig config, Application context) {
        if (null != config) {
            if (null != config.advancedConfig) {
                if (config.advancedConfig.containsKey("enable_toast_on_test_env")) {
                    String value = config.advancedConfig.get("enable_toast_on_test_env");
                    if (null != value) {
                        // If the key is absent or maps to null, the flag keeps its previous value.
                        enableToastOnTestEnv = !value.equals("false");
                    }
                }
                if (config.advancedConfig.containsKey("enable_debug_error_always")) {
                    String value = config.advancedConfig.get("enable_debug_error_always");
                    if (null != value) {
                        enableDebugErrorAlways = !value.equals("false");
                    }
                }
            }
            mEngineConfig = config;
        } else {
            // A null config becomes a default instance, so the field reads below do not
            // dereference a null config.
            mEngineConfig = new ZegoEngineConfig();
        }

        // An empty or null advancedConfig leaves this as the empty string, which is still passed
        // to native code.
        String advanceConfigJson = "";
        if (null != mEngineConfig.advancedConfig) {
            for (String key : mEngineConfig.advancedConfig.keySet()) {
                advanceConfigJson += key + "=" + mEngineConfig.advancedConfig.get(key) + ";";
            }
        }
        // A non-empty soFullPath triggers a load attempt with the given context; the boolean
        // result is not checked, and the native config call follows either way.
        if (!TextUtils.isEmpty(mEngineConfig.soFullPath)) {
            ensureSoLoaded(context, mEngineConfig.soFullPath);
        }
        // Reads logConfig.logPath and logConfig.logSize, so mEngineConfig.logConfig must be
        // non-null here.
        ZegoExpressEngineJniAPI.setEngineInitConfigToJni(mEngineConfig, mEngineConfig.logConfig.logPath, mEngineConfig.logConfig.logSize, advanceConfigJson);
    }

    public static void setLogConfig(ZegoLogConfig config) {
        // A null config becomes a default ZegoLogConfig, whose path and size are then sent.
        if (null == config) {
            config = new ZegoLogConfig();
        }
        ZegoExpressEngineJniAPI.setLogConfigToJni(config.logPath, config.logSize);
    }

    /**
     * Passes the int straight to native code without checks or logging.
     */
    private static void setPlatformLanguage(int platformLanguage) {
        ZegoExpressEngineJniAPI.setPlatformLanguageJni(platformLanguage);
    }

    /**
     * Static, so it runs without an engine instance. mode must be non-null; the result is reported
     * like any instance call.
     */
    public static void setRoomMode(ZegoRoomMode mode) {
        int errCode = ZegoExpressEngineJniAPI.setRoomModeJni(mode.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setRoomMode", errCode);
    }

    /**
     * Posts to the main thread even when no engine exists, building a main-looper handler when
     * mUIHandler is null. The listener is read inside the task, so a listener cleared before the
     * task runs receives nothing, and one set in between receives it.
     */
    private static void onApiCalledResult(final int errorCode, final String funcName, final String info) {
        Handler handler = mUIHandler;
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != apiCalledEventHandler) {
                    apiCalledEventHandler.onApiCalledResult(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * Unlike onApiCalledResult, the event is dropped when mUIHandler is null, that is before a
     * successful createEngine or after release. eventHandler is read when the task runs on the
     * main thread, so a handler nulled by release in between gets nothing.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {
        Handler handler = mUIHandler;
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != eventHandler) {
                    eventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * The common reporting path for nearly every wrapper below; it passes true as
     * printDebugInfoEx's always argument.
     */
    public static void printDebugInfo(ZegoDebugLevel level, int module, String func, int errorCode, Object... args) {
        printDebugInfoEx(level, module, func, errorCode, true, args);
    }

    /**
     * Native code formats the message; an empty string means nothing to report and ends the call.
     * Otherwise the API-called listener gets the message. The debug-error listener gets it only
     * for a nonzero code, or for code 0 when enableDebugErrorAlways is set, and only while
     * mUIHandler exists. Example: code 0 with the flag off reaches only onApiCalledResult; code
     * 1000008 with a live engine reaches both.
     */
    public static void printDebugInfoEx(ZegoDebugLevel level, int module, String func, int errorCode, boolean always, Object... args) {

        String info = ZegoExpressEngineJniAPI.printDebugInfoJni(level.value(), module, func, errorCode, args);

        if (!info.equals("")) {
            onApiCalledResult(errorCode, func, info);
            if (errorCode == 0 && !enableDebugErrorAlways) {
                return;
            }
            // Same null check as onDebugError makes; returning here skips the call while no engine
            // is live.
            if (null == mUIHandler) {
                return;
            }
            onDebugError(errorCode, func, info);
        }
    }

    /**
     * Shows a long toast on the main thread: directly when already on it, otherwise posted through
     * mUIHandler. A null context shows nothing. Any exception is caught and dropped, including the
     * NullPointerException from posting while mUIHandler is null, so a failed toast never reaches
     * the caller.
     */
    public static void showToastMsg(final String msg, final Context context) {
        try {
            if (null != context) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * uninitialization out of scope
     */
    private void release() {
        // Java-side teardown, called by destroyEngine under the class lock. eventHandler is nulled
        // first, so any debug-error task already queued finds no handler when it runs.
        eventHandler = null;

        // Each map is null-checked before clear, though all are initialized at declaration.
        // Clearing drops every pending result callback registered before the destroy.
        if (sRoomSetExtraInfoHandler != null) {
            sRoomSetExtraInfoHandler.clear();
        }

        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }

        if (sPublisherUpdateStreamExtraInfoHandler != null) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }

        if (sMixerStartResultHandler != null) {
            sMixerStartResultHandler.clear();
        }

        if (sMixerStopResultHandler != null) {
            sMixerStopResultHandler.clear();
        }

        if (sIMSendBoradcastMssageHandler != null) {
            sIMSendBoradcastMssageHandler.clear();
        }

        if (sIMSendCustomCommandHandler != null) {
            sIMSendCustomCommandHandler.clear();
        }

        if (sIMSendBarragetMssageHandler != null) {
            sIMSendBarragetMssageHandler.clear();
        }

        if (sPublisherTakeSnapshotResultHandler != null) {
            sPublisherTakeSnapshotResultHandler.clear();
        }

        if (sPlayerTakeSnapshotResultHandler != null) {
            sPlayerTakeSnapshotResultHandler.clear();
        }

        if (sTestNetworkConnectivityHandler != null) {
            sTestNetworkConnectivityHandler.clear();
        }

        if (sNetworkProbeResultHandler != null) {
            sNetworkProbeResultHandler.clear();
        }
        if (sUploadLogResultHandler != null) {
            sUploadLogResultHandler.clear();
        }

        // Custom IO, audio and data-record handlers are nulled too, so a newly created engine
        // starts with none set.
        iZegoAudioMixingHandler = null;
        iZegoAudioDataHandler = null;
        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        mCustomVideoProcessHandler = null;
        iZegoDataRecordEventHandler = null;
        iZegoCustomAudioProcessHandler = null;

        // From here getEngine returns null, though destroyEngine has yet to start native uninit.
        context = null;
        engine = null;
        mUIHandler = null;
        // Restores the language createEngine uses for its null-application message.
        language = ZegoLanguage.ENGLISH;
        // Also destroys every media player through the media player implementation, which is the
        // only cross-module teardown done here.
        ZegoMediaPlayerInternalImpl.destroyAllMediaPlayer();
    }

    /**
     * Static and independent of the engine: it may be set before createEngine, and release leaves
     * it set.
     */
    public static void setApiCalledCallback(IZegoApiCalledEventHandler eventHandler) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            apiCalledEventHandler = eventHandler;
        }
    }

    /**
     * Accepts a handler only while an engine exists. If one is already set, another non-null
     * handler is refused and error 1000008 is reported. Passing null clears the slot. Example: set
     * A then B leaves A with an error logged; set A, then null, then B leaves B.
     */
    @Override
    public void setEventHandler(IZegoEventHandler handler) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine != null) {
                // Only one event handler may be set at a time
                if (eventHandler != null && handler != null) {
                    printDebugInfo(ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setEventHandler", 1000008);
                } else {
                    eventHandler = handler;
                }
            }
        }
    }

    /**
     * Raw pass-through: the params string goes in and the native reply comes back, with no
     * logging.
     */
    @Override
    public String callExperimentalAPI(String params) {
        return ZegoExpressEngineJniAPI.callExperimentalAPIJni(params);
    }

    /**
     * Sub-object creation and destruction go through each implementation class's static factory;
     * nothing is tracked here except the media players release destroys.
     */
    @Override
    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return ZegoAudioEffectPlayerInternalImpl.createAudioEffectPlayer();
    }

    @Override
    public ZegoCopyrightedMusic createCopyrightedMusic() {
        return ZegoCopyrightedMusicInternalImpl.createCopyrightedMusic();
    }

    @Override
    public ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerInternalImpl.createMediaPlayer();
    }

    @Override
    public ZegoRangeAudio createRangeAudio() {
        return ZegoRangeAudioInternalImpl.createRangeAudio();
    }

    @Override
    public ZegoRealTimeSequentialDataManager createRealTimeSequentialDataManager(String roomID) {
        return ZegoRealTimeSequentialDataManagerInternalImpl.createRealTimeSequentialDataManager(roomID);
    }

    @Override
    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        ZegoAudioEffectPlayerInternalImpl.destroyAudioEffectPlayer(audioEffectPlayer);
    }

    @Override
    public void destroyCopyrightedMusic(ZegoCopyrightedMusic copyrightedMusic) {
        ZegoCopyrightedMusicInternalImpl.destroyCopyrightedMusic(copyrightedMusic);
    }

    @Override
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        ZegoMediaPlayerInternalImpl.destroyMediaPlayer(mediaPlayer);
    }

    @Override
    public void destroyRangeAudio(ZegoRangeAudio rangeAudio) {
        ZegoRangeAudioInternalImpl.destroyRangeAudio(rangeAudio);
    }

    @Override
    public void destroyRealTimeSequentialDataManager(ZegoRealTimeSequentialDataManager manager) {
        ZegoRealTimeSequentialDataManagerInternalImpl.destroyRealTimeSequentialDataManager(manager);
    }

    /**
     * The no-argument form logs out of every room through its own native call, not through the
     * per-room method below.
     */
    @Override
    public void logoutRoom() {

        int errCode = ZegoExpressEngineJniAPI.logoutAllRoomJni();

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", errCode);
    }

    /**
     * Delegates with a null room config.
     */
    @Override
    public void loginRoom(String roomID, ZegoUser user) {

        loginRoom(roomID, user, null);
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        int errCode = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID == null ? "" : roomID, config);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errCode);
    }

    /**
     * The token overload calls a separate native entry that also takes the token; roomID is passed
     * as given.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        int errCode = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config, token);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", errCode);
    }

    /**
     * Delegates with a null room config.
     */
    @Override
    public void switchRoom(String fromRoomID, String toRoomID) {
        switchRoom(fromRoomID, toRoomID, null);
    }

    @Override
    public void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config) {

        int errCode = ZegoExpressEngineJniAPI.switchRoomJni(fromRoomID, toRoomID, config);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "switchRoom", errCode);

    }

    /**
     * Stores the callback after the native call, under the int it returned, and prints no debug
     * info. A second callback stored under the same int replaces the first, as HashMap.put does.
     */
    @Override
    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback
            callback) {
        int errCode = ZegoExpressEngineJniAPI.setRoomExtraInfoJni(roomID, key, value);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // new Integer creates a distinct box, but HashMap compares keys with equals, so a
            // lookup with any Integer of equal value finds this entry.
            sRoomSetExtraInfoHandler.put(new Integer(errCode), callback);
        }
    }

    /**
     * Per-room logout; compare the no-argument logoutRoom, which uses the all-rooms native call.
     */
    @Override
    public void logoutRoom(String roomID) {

        int errCode = ZegoExpressEngineJniAPI.logoutRoomJni(roomID);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", errCode);
    }

    /**
     * Both values go to native code unchecked; the result is reported under the ROOM module.
     */
    @Override
    public void renewToken(String roomID, String token) {

        int errCode = ZegoExpressEngineJniAPI.renewTokenJni(roomID, token);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "renewToken", errCode);
    }

    /**
     * Like loginRoom, a null roomID becomes the empty string; the config goes through unchanged.
     */
    @Override
    public void loginMultiRoom(String roomID, ZegoRoomConfig config) {
        int errCode = ZegoExpressEngineJniAPI.loginMultiRoomJni(roomID == null ? "" : roomID, config);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginMultiRoom", errCode);
    }

    /**
     * Add and remove share one callback map, both keyed by the returned int; neither prints debug
     * info.
     */
    @Override
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        int errCode = ZegoExpressEngineJniAPI.addPublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(errCode), callback);
        }
    }

    @Override
    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        int errCode = ZegoExpressEngineJniAPI.removePublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(errCode), callback);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        enablePublishDirectToCDN(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel) {
        // This native call returns no code, so nothing is reported; channel must be non-null.
        ZegoExpressEngineJniAPI.enablePublishDirectToCDNJni(enable, config, channel.value());
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setPublishStreamEncryptionKey(String key) {
        setPublishStreamEncryptionKey(key, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel) {
        int errCode = ZegoExpressEngineJniAPI.setPublishStreamEncryptionKeyJni(key, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishStreamEncryptionKey", errCode);
    }

    /**
     * Not marked as an override. With no canvas, the preview starts without a view, through the
     * null-canvas branch below.
     */
    public void startPreview() {
        startPreview(null, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startPreview(ZegoCanvas canvas) {
        startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    /**
     * Chooses native arguments case by case. No canvas gives a null view, ASPECT_FILL and
     * background 0. A canvas without a view mode uses its view and background with ASPECT_FILL.
     * Otherwise the canvas's own mode is used. channel must be non-null.
     */
    @Override
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {

        int errCode = 0;
        if (null == canvas) {
            errCode = ZegoExpressEngineJniAPI.startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else {
            if (null == canvas.viewMode) {
                errCode = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
            } else {
                errCode = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
            }
        }

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", errCode);

    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {

        setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, callback);
    }

    @Override
    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback) {
        // As with room extra info, the callback is stored under the returned int and no debug info
        // is printed.
        int errCode = ZegoExpressEngineJniAPI.setStreamExtraInfoJni(extraInfo, channel.value());
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(new Integer(errCode), callback);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void stopPreview() {
        stopPreview(ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopPreview(ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.stopPreviewJni(channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", errCode);
    }

    /**
     * Delegates to the MAIN channel, as do the two mute overloads that follow.
     */
    @Override
    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    @Override
    public void mutePublishStreamAudio(boolean mute) {
        mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    @Override
    public void mutePublishStreamVideo(boolean mute) {
        mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * streamID goes to native code unchecked; channel must be non-null.
     */
    @Override
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.startPublishingStreamJni(streamID, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublishingStream", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setBeautifyOption(ZegoBeautifyOption option) {
        setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        // Reported as startPublishingStreamWithConfig, so log entries from the two start variants
        // can be told apart.
        int errCode = ZegoExpressEngineJniAPI.startPublishingStreamWithConfigJni(streamID, channel.value(), config);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublishingStreamWithConfig", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setAppOrientation(ZegoOrientation orientation) {
        setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel) {
        // A null orientation is sent as ORIENTATION_0; channel must be non-null, since value() is
        // called on it.
        int errCode = 0;
        if (orientation == null) {
            errCode = ZegoExpressEngineJniAPI.setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            errCode = ZegoExpressEngineJniAPI.setAppOrientationJni(orientation.value(), channel.value());
        }
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", errCode);
    }

    @Override
    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        // option goes to native code unchanged, null included.
        int errCode = ZegoExpressEngineJniAPI.setBeautifyOptionJni(option, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void stopPublishingStream() {

        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopPublishingStream(ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.stopPublishingStreamJni(channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishingStream", errCode);
    }

    /**
     * Device-level setting with no channel; reported under the DEVICE module.
     */
    @Override
    public void setBuiltInSpeakerOn(boolean enabled) {
        int errCode = ZegoExpressEngineJniAPI.setBuiltInSpeakerOnJni(enabled);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", errCode);

    }

    @Override
    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        int errCode = ZegoExpressEngineJniAPI.setAudioRouteToSpeakerJni(defaultToSpeaker);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setAudioRouteToSpeaker", errCode);
    }

    /**
     * Converts the native int back to the enum through getZegoAudioRoute.
     */
    @Override
    public ZegoAudioRoute getAudioRouteType() {
        return ZegoAudioRoute.getZegoAudioRoute(ZegoExpressEngineJniAPI.getAudioRouteTypeJni());
    }

    /**
     * This overload and the next two fill the missing canvas or config with null; the
     * three-argument method handles every combination.
     */
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        startPlayingStream(streamID, canvas, null);
    }

    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null, null);
    }

    /**
     * Builds native arguments from the optional config, field by field: when unset, videoLayer is
     * 99, cdnConfig null, resource mode DEFAULT and codec UNKNOWN. Example: no canvas and a config
     * with only roomID "r" gives view null, mode 0, background 0, layer 99, CDN config null,
     * DEFAULT, UNKNOWN, room "r".
     */
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {

        int errCode;
        int videoLayer = 99;
        if (config != null && config.videoLayer != null) {
            videoLayer = config.videoLayer.value();
        }

        ZegoCDNConfig cdnConfig = null;
        if (config != null && config.cdnConfig != null) {
            cdnConfig = config.cdnConfig;
        }

        ZegoStreamResourceMode streamResourceMode = ZegoStreamResourceMode.DEFAULT;
        if (config != null && config.resourceMode != null) {
            streamResourceMode = config.resourceMode;
        }

        ZegoVideoCodecID videoCodecId = ZegoVideoCodecID.UNKNOWN;
        if (config != null && config.videoCodecID != null) {
            videoCodecId = config.videoCodecID;
        }

        // Without a canvas, view mode and background are both sent as 0. With one, a null view
        // mode becomes ASPECT_FIT, which differs from startPreview's ASPECT_FILL default.
        if (null == canvas) {
            // The room ID is the empty string only when config is null; otherwise config.roomID is
            // passed as is, null included.
            errCode = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, null, 0, 0, cdnConfig, videoLayer, streamResourceMode.value(), ((config != null) ? config.roomID : ""), videoCodecId.value());
        } else {
            errCode = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, canvas.view, canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor, cdnConfig, videoLayer, streamResourceMode.value(), ((config != null) ? config.roomID : ""), videoCodecId.value());
        }

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", errCode);
    }

    @Override
    public void stopPlayingStream(String streamID) {

        int errCode = ZegoExpressEngineJniAPI.stopPlayingStreamJni(streamID);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", errCode);
    }

    /**
     * streamType must be non-null, since value() is called on it.
     */
    @Override
    public void setPlayStreamVideoType(String streamID, ZegoVideoStreamType streamType) {

        int errCode = ZegoExpressEngineJniAPI.setPlayStreamVideoTypeJni(streamID, streamType.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamVideoType", errCode);
    }

    @Override
    public void setPlayStreamDecryptionKey(String streamID, String key) {
        int errCode = ZegoExpressEngineJniAPI.setPlayStreamDecryptionKeyJni(streamID, key);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamDecryptionKey", errCode);
    }

    /**
     * playerVideoLayer must be non-null, since value() is called on it.
     */
    @Override
    public void setPlayStreamVideoLayer(String streamID, ZegoPlayerVideoLayer playerVideoLayer) {

        int errCode = ZegoExpressEngineJniAPI.setPlayStreamVideoLayerJni(streamID, playerVideoLayer.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamVideoLayer", errCode);
    }

    /**
     * Both times go to native code with no Java-side range check.
     */
    @Override
    public void setPlayStreamBufferIntervalRange(String streamID, int minCacheTime, int maxCacheTime) {

        int errCode = ZegoExpressEngineJniAPI.setPlayStreamBufferIntervalRangeJni(streamID, minCacheTime, maxCacheTime);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamBufferIntervalRange", errCode);
    }

    @Override
    public void setPlayStreamFocusOn(String streamID) {

        int errCode = ZegoExpressEngineJniAPI.setPlayStreamFocusOnJni(streamID);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamFocusOn", errCode);
    }

    /**
     * streamAlignmentMode must be non-null.
     */
    @Override
    public void setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode streamAlignmentMode) {

        int errCode = ZegoExpressEngineJniAPI.setPlayStreamsAlignmentPropertyJni(streamAlignmentMode.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamsAlignmentProperty", errCode);
    }

    @Override
    public void setPlayVolume(String streamID, int volume) {

        int errCode = ZegoExpressEngineJniAPI.setPlayVolumeJni(streamID, volume);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", errCode);
    }

    /**
     * The native method name lacks the Jni suffix the neighbouring calls use; the volume passes
     * through unchanged.
     */
    @Override
    public void setAllPlayStreamVolume(int volume) {

        int errCode = ZegoExpressEngineJniAPI.setAllPlayStreamVolume(volume);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setAllPlayStreamVolume", errCode);
    }

    /**
     * Unlike the int-keyed maps, the callback is stored by stream ID before the native call, since
     * the key is known beforehand. A second request for the same stream before the first result
     * arrives replaces the earlier callback.
     */
    @Override
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {

        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPlayerTakeSnapshotResultHandler.put(streamID, callback);
        }
        int errCode = ZegoExpressEngineJniAPI.takePlayStreamSnapshotJni(streamID);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "takePlayStreamSnapshot", errCode);
    }

    /**
     * The alignment value goes to native code as a plain int; channel must be non-null.
     */
    @Override
    public void setStreamAlignmentProperty(int alignmentValue, ZegoPublishChannel channel) {
        int errCode = ZegoExpressEngineJniAPI.setStreamAlignmentPropertyJni(alignmentValue, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setStreamAlignmentProperty", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendSEI(byte[] data) {
        sendSEI(data, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        int errCode = ZegoExpressEngineJniAPI.sendSEIJni(data, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", errCode);
    }

    @Override
    public void setSEIConfig(ZegoSEIConfig config) {
        // config goes to native code unchanged, null included.
        int errCode = ZegoExpressEngineJniAPI.setSEIConfigJni(config);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setSEIConfig", errCode);
    }

    @Override
    public void sendSEISyncWithCustomVideo(byte[] data, long pts, ZegoPublishChannel channel) {
        // data, pts and channel pass through; reported under PUBLISHER like the other SEI calls.
        int errCode = ZegoExpressEngineJniAPI.sendSEISyncWithCustomVideoJni(data, pts, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEISyncWithCustomVideo", errCode);
    }

    @Override
    public void mutePlayStreamAudio(String streamID, boolean isMute) {

        int errCode = ZegoExpressEngineJniAPI.mutePlayStreamAudioJni(streamID, isMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", errCode);
    }

    @Override
    public void mutePlayStreamVideo(String streamID, boolean isMute) {

        int errCode = ZegoExpressEngineJniAPI.mutePlayStreamVideoJni(streamID, isMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", errCode);
    }

    @Override
    public void muteAllPlayStreamAudio(boolean isMute) {

        int errCode = ZegoExpressEngineJniAPI.muteAllPlayStreamAudioJni(isMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "muteAllPlayStreamAudio", errCode);
    }

    @Override
    public void muteAllPlayStreamVideo(boolean isMute) {

        int errCode = ZegoExpressEngineJniAPI.muteAllPlayStreamVideoJni(isMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "muteAllPlayStreamVideo", errCode);
    }

    /**
     * Reported under the PREPROCESS module, not PLAYER, though it targets a played stream.
     */
    @Override
    public void enablePlayStreamVirtualStereo(boolean enable, int angle, String streamID) {

        int errCode = ZegoExpressEngineJniAPI.enablePlayStreamVirtualStereoJni(enable, angle, streamID);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enablePlayStreamVirtualStereo", errCode);
    }

    @Override
    public void stopSoundLevelMonitor() {

        // Reported under the PUBLISHER module, as is the start call.
        int errCode = ZegoExpressEngineJniAPI.stopSoundLevelMonitorJni();

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", errCode);
    }

    @Override
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        // The native call returns no code and INFO with 0 is reported. The language parameter
        // shadows the static field, so the field used by createEngine stays unchanged.
        ZegoExpressEngineJniAPI.setDebugVerboseJni(enable, language.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", 0);
    }

    @Override
    public void uploadLog() {
        // The native result is discarded and INFO with 0 is reported.
        ZegoExpressEngineJniAPI.uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    @Override
    public void uploadLog(IZegoUploadLogResultCallback callback) {
        // The callback is stored under the native call's int, while the reported code is 0
        // whatever that int is.
        int errCode = ZegoExpressEngineJniAPI.uploadLogJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sUploadLogResultHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    @Override
    public void setDummyCaptureImagePath(String path, ZegoPublishChannel channel) {
        // The native call returns no code; INFO with 0 is reported under the ENGINE module.
        ZegoExpressEngineJniAPI.setDummyCaptureImagePathJni(path, channel.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDummyCaptureImagePath", 0);
    }

    @Override
    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.mutePublishStreamAudioJni(mute, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", errCode);
    }

    @Override
    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.mutePublishStreamVideoJni(mute, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", errCode);
    }

    @Override
    public void setAudioConfig(ZegoAudioConfig config) {
        // Delegates to the MAIN channel.
        setAudioConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
        // A non-null config must have non-null channel and codecID. A null config sends -1 for
        // bitrate, channel count, codec and publish channel alike, so the channel argument has no
        // effect in that case.
        int errCode = 0;
        if (config != null) {
            errCode = ZegoExpressEngineJniAPI.setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value(), channel.value());
        } else {
            errCode = ZegoExpressEngineJniAPI.setAudioConfigJni(-1, -1, -1, -1);
        }
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", errCode);
    }

    @Override
    public ZegoAudioConfig getAudioConfig() {

        return getAudioConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoAudioConfig getAudioConfig(ZegoPublishChannel channel) {

        // Returns whatever object native code builds, without a null check.
        return ZegoExpressEngineJniAPI.getAudioConfigJni(channel.value());
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {

        // Reported under PLAYER; the encoder variant below reports under PUBLISHER.
        int errCode = ZegoExpressEngineJniAPI.enableHardwareDecoderJni(enable);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", errCode);

    }

    @Override
    public void enableHardwareEncoder(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableHardwareEncoderJni(enable);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", errCode);
    }

    @Override
    public void enableH265EncodeFallback(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableH265EncodeFallbackJni(enable);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableH265EncodeFallback", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode) {
        setCustomVideoCaptureFillMode(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode, ZegoPublishChannel channel) {
        int errCode = 0;
        errCode = ZegoExpressEngineJniAPI.setCustomVideoCaptureFillModeJni(mode.value(), channel.value());
        // Reports only on failure, so successful calls add no log traffic; inside this branch the
        // level resolves to ERROR.
        if (errCode != 0) {
            printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", errCode);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode) {
        setCustomVideoCaptureFlipMode(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode, ZegoPublishChannel channel) {
        // The native call returns no code and nothing is logged; mode and channel must be
        // non-null.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureFlipModeJni(mode.value(), channel.value());
    }

    @Override
    public void setCustomVideoCaptureTransformMatrix(float[] matrix, ZegoPublishChannel channel) {
        // The matrix array goes to native code unchanged, null included, with no length check.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureTransformMatrixJni(matrix, channel.value());
    }

    @Override
    public void setCustomVideoCaptureRotation(int rotation, ZegoPublishChannel channel) {
        // The rotation int goes through unchanged; no code is returned or logged.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureRotationJni(rotation, channel.value());
    }

    @Override
    public void setCustomVideoCaptureDeviceState(boolean bCustomVideoCaptureDeviceActive, ZegoRemoteDeviceState deviceState, ZegoPublishChannel channel) {
        // deviceState must be non-null; the boolean and both enum values are passed separately.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureDeviceStateJni(bCustomVideoCaptureDeviceActive, deviceState.value(), channel.value());
    }

    @Override
    public void setCustomVideoCaptureRegionOfInterest(ArrayList<ZegoRoiRect> regions, ZegoPublishChannel channel) {
        // A null list becomes an empty array, so native code receives an array either way; for
        // example, two rects give a ZegoRoiRect[2].
        if (regions == null) {
            regions = new ArrayList<>();
        }
        ZegoExpressEngineJniAPI.setCustomVideoCaptureRegionOfInterestJni(regions.toArray(new ZegoRoiRect[regions.size()]), channel.value());
    }

    /**
     * Only the reference is stored, in an Object-typed static slot; nothing is sent to native
     * code, and release clears it.
     */
    @Override
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        mCustomVideoCaptureHandler = handler;
    }

    @Override
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        mCustomVideoProcessHandler = handler;
    }

    @Override
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        mCustomVideoRenderHandler = handler;
    }

    /**
     * Stored in a static slot that release clears; nothing is sent to native code.
     */
    @Override
    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
        iZegoDataRecordEventHandler = handler;
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enableTrafficControl(boolean enable, int property) {
        enableTrafficControl(enable, property, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableTrafficControl(boolean enable, int property, ZegoPublishChannel channel) {
        // property is a plain int passed through unchanged.
        int errCode = ZegoExpressEngineJniAPI.enableTrafficControlJni(enable, property, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        setMinVideoBitrateForTrafficControl(bitrate, mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode, ZegoPublishChannel channel) {
        // mode must be non-null; bitrate goes through unchanged.
        int errCode = ZegoExpressEngineJniAPI.setMinVideoBitrateForTrafficControlJni(bitrate, mode.value(), channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setMinVideoBitrateForTrafficControl", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode) {
        setTrafficControlFocusOn(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode mode, ZegoPublishChannel channel) {
        int errCode = ZegoExpressEngineJniAPI.setTrafficControlFocusOnJni(mode.value(), channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setTrafficControlFocusOn", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enableCamera(boolean bEnable) {
        enableCamera(bEnable, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.enableCameraJni(enable, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", errCode);
    }

    @Override
    public void muteMicrophone(boolean bMute) {

        // Device-wide mute with no channel; reported under PUBLISHER.
        int errCode = ZegoExpressEngineJniAPI.muteMicrophoneJni(bMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteMicrophone", errCode);
    }

    @Override
    public boolean isMicrophoneMuted() {

        // Queried from native state on each call; nothing is cached here.
        return ZegoExpressEngineJniAPI.isMicrophoneMutedJni();
    }

    @Override
    public void muteSpeaker(boolean bMute) {

        // Reported under PUBLISHER, the same module as the microphone mute.
        int errCode = ZegoExpressEngineJniAPI.muteSpeakerJni(bMute);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteSpeaker", errCode);
    }

    @Override
    public boolean isSpeakerMuted() {
        return ZegoExpressEngineJniAPI.isSpeakerMutedJni();
    }

    @Override
    public void enableAudioCaptureDevice(boolean enable) {

        // Reported under PUBLISHER.
        int errCode = ZegoExpressEngineJniAPI.enableAudioCaptureDeviceJni(enable);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAudioCaptureDevice", errCode);
    }

    @Override
    public void enableCheckPoc(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableCheckPocJni(enable);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void useFrontCamera(boolean enable) {
        useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    @Override
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.useFrontCameraJni(enable, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useFrontCamera", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setCameraZoomFactor(float factor) {
        setCameraZoomFactor(factor, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCameraZoomFactor(float factor, ZegoPublishChannel channel) {

        int errCode = ZegoExpressEngineJniAPI.setCameraZoomFactorJni(factor, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraZoomFactor", errCode);
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return getCameraMaxZoomFactor(ZegoPublishChannel.MAIN);
    }

    /**
     * INFO with 0 is reported before the query, so the log entry appears whatever the native
     * result.
     */
    @Override
    public float getCameraMaxZoomFactor(ZegoPublishChannel channel) {

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "getCameraMaxZoomFactor", 0);
        return ZegoExpressEngineJniAPI.getCameraMaxZoomFactorJni(channel.value());
    }

    @Override
    public void startSoundLevelMonitor() {
        // Delegates with a 100 ms interval.
        startSoundLevelMonitor(100);
    }

    @Override
    public void startSoundLevelMonitor(int millisecond) {
        // VAD is off in this overload; the config overload below can turn it on.
        int errCode = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(millisecond, false);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errCode);
    }

    @Override
    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {

        // config must be non-null; its interval and VAD flag are both read.
        int errCode = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(config.millisecond, config.enableVAD);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errCode);
    }

    @Override
    public void startAudioSpectrumMonitor() {

        // Delegates with a 100 ms interval.
        startAudioSpectrumMonitor(100);
    }

    @Override
    public void startAudioSpectrumMonitor(int millisecond) {

        // The native entry is named for the frequency spectrum; the report uses the public
        // method's name.
        int errCode = ZegoExpressEngineJniAPI.startFrequencySpectrumMonitorJni(millisecond);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startAudioSpectrumMonitor", errCode);
    }

    @Override
    public void stopAudioSpectrumMonitor() {

        int errCode = ZegoExpressEngineJniAPI.stopFrequencySpectrumMonitorJni();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopAudioSpectrumMonitor", errCode);
    }

    @Override
    public void startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type) {
        // Uses a fixed 3000 ms interval; type must be non-null.
        int errCode = ZegoExpressEngineJniAPI.startAudioVADStableStateMonitorJni(type.value(), 3000);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "startAudioVADStableStateMonitor", errCode);
    }

    @Override
    public void startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type, int millisecond) {
        int errCode = ZegoExpressEngineJniAPI.startAudioVADStableStateMonitorJni(type.value(), millisecond);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "startAudioVADStableStateMonitor", errCode);
    }

    @Override
    public void stopAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type) {
        // type must be non-null; reported under DEVICE like the start calls.
        int errCode = ZegoExpressEngineJniAPI.stopAudioVADStableStateMonitorJni(type.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "stopAudioVADStableStateMonitor", errCode);
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config) {
        // Delegates with a 3000 ms timeout.
        startNetworkSpeedTest(config, 3000);
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int timeout) {
        // config and timeout go to native code unchanged.
        int errCode = ZegoExpressEngineJniAPI.startNetworkSpeedTest(config, timeout);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "startNetworkSpeedTest", errCode);
    }

    @Override
    public void stopNetworkSpeedTest() {
        int errCode = ZegoExpressEngineJniAPI.stopNetworkSpeedTest();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "stopNetworkSpeedTest", errCode);
    }

    /**
     * Not marked as an override. The callback is stored under the native call's int, while INFO
     * with 0 is reported whatever that int is.
     */
    public void testNetworkConnectivity(IZegoTestNetworkConnectivityCallback callback) {
        int errCode = ZegoExpressEngineJniAPI.testNetworkConnectivityJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sTestNetworkConnectivityHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.UTILITIES, "testNetworkConnectivity", 0);
    }

    @Override
    public void startNetworkProbe(ZegoNetworkProbeConfig config, IZegoNetworkProbeResultCallback callback) {
        // Same pattern: the callback is stored under the returned int, and the reported code is 0
        // whatever the native result.
        int errCode = ZegoExpressEngineJniAPI.startNetworkProbeJni(config);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sNetworkProbeResultHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.UTILITIES, "startNetworkProbe", 0);
    }

    @Override
    public void stopNetworkProbe() {
        int errCode = ZegoExpressEngineJniAPI.stopNetworkProbeJni();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.UTILITIES, "stopNetworkProbe", errCode);
    }

    @Override
    public ZegoNetworkTimeInfo getNetworkTimeInfo() {
        // Returns the native object directly, without a null check.
        return ZegoExpressEngineJniAPI.getNetworkTimeInfo();
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setVideoConfig(ZegoVideoConfig config) {
        setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {

        // The codec falls back to DEFAULT when config or its codecID is null; config itself is
        // passed unchanged, null included.
        ZegoVideoCodecID videoCodecID = ZegoVideoCodecID.DEFAULT;
        if (config != null && config.codecID != null) {
            videoCodecID = config.codecID;
        }
        int errCode = ZegoExpressEngineJniAPI.setVideoConfigJni(config, channel.value(), videoCodecID.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig", errCode);
    }

    @Override
    public ZegoVideoConfig getVideoConfig() {
        return getVideoConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getVideoConfigJni(channel.value());
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        setVideoMirrorMode(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel) {
        int errCode;
        // A null mode is sent as ONLY_PREVIEW_MIRROR; channel must be non-null.
        if (mode == null) {
            errCode = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            errCode = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(mode.value(), channel.value());
        }
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", errCode);
    }

    @Override
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {

        // mode must be non-null; there is no channel variant.
        int errCode = ZegoExpressEngineJniAPI.setCapturePipelineScaleModeJni(mode.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", errCode);
    }

    @Override
    public void setCaptureVolume(int volume) {

        int errCode = ZegoExpressEngineJniAPI.setCaptureVolumeJni(volume);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", errCode);
    }

    @Override
    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {

        int errCode = ZegoExpressEngineJniAPI.setAudioCaptureStereoModeJni(mode.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioCaptureStereoMode", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enableBeautify(int featureBitmask) {
        enableBeautify(featureBitmask, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableBeautify(int featureBitmask, ZegoPublishChannel channel) {

        // The bitmask goes through unchanged; there is no Java-side check of which bits are set.
        int errCode = ZegoExpressEngineJniAPI.enableBeautifyJni(featureBitmask, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", errCode);
    }

    @Override
    public boolean isVideoEncoderSupported(ZegoVideoCodecID codecID) {
        // Returns the native answer directly and logs nothing, as does the decoder query below.
        return ZegoExpressEngineJniAPI.isVideoEncoderSupportedJni(codecID.value());

    }

    @Override
    public boolean isVideoDecoderSupported(ZegoVideoCodecID codecID) {
        return ZegoExpressEngineJniAPI.isVideoDecoderSupportedJni(codecID.value());

    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
        enableCustomVideoCapture(enable, config, ZegoPublishChannel.MAIN);

    }

    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {

        // Reported under the ENGINE module; config may be null and goes through unchanged.
        int errCode = ZegoExpressEngineJniAPI.enableCustomVideoCaptureJni(enable, config, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoCapture", errCode);
    }

    @Override
    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {

        // Render is enabled for the whole engine, with no channel; reported under ENGINE.
        int errCode = ZegoExpressEngineJniAPI.enableCustomVideoRenderJni(enable, config);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoRender", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam frameParam, long referenceTime) {
        sendCustomVideoCaptureRawData(data, dataLength, frameParam, referenceTime, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam frameParam, long referenceTime, ZegoPublishChannel channel) {
        // A per-frame path: frameParam and its format must be non-null, and strides, width, height
        // and rotation are unpacked into separate native arguments. Success is silent; failures go
        // through printDebugInfoEx with always set to false.
        int errCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureRawDataJni(data, dataLength, frameParam.format.value(), frameParam.strides, frameParam.width, frameParam.height, referenceTime, channel.value(), frameParam.rotation);
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", errCode, false);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam frameParam, long referenceTime) {
        sendCustomVideoCaptureEncodedData(data, dataLength, frameParam, referenceTime, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam frameParam, long referenceTime, ZegoPublishChannel channel) {
        // Besides size and rotation, frameParam supplies the keyframe flag and the SEI buffer with
        // its length; only failures are reported.
        int errCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureEncodedDataJni(data, dataLength, frameParam.format.value(), frameParam.isKeyFrame, frameParam.width, frameParam.height, frameParam.SEIData, frameParam.SEIDataLength, frameParam.rotation, referenceTime, channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureEncodedData", errCode, false);
        }
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // The no-argument form asks for the MAIN channel directly rather than delegating to the
        // overload below.
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(ZegoPublishChannel.MAIN.value());
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height) {
        return getCustomVideoProcessOutputSurfaceTexture(width, height, ZegoPublishChannel.MAIN);
    }

    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height, ZegoPublishChannel channel) {
        // width and height go through unchanged and size the returned texture request.
        return ZegoExpressEngineJniAPI.getCustomVideoProcessOutputSurfaceTextureJni(width, height, channel.value());
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
        sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel) {
        // The timestamp is a double here, while the processed-texture variant below takes a long;
        // only failures are reported.
        int errCode = ZegoExpressEngineJniAPI.sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", errCode, false);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
        sendCustomVideoProcessedTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // Only failures are reported, under CUSTOM_VIDEO_IO.
        int errCode = ZegoExpressEngineJniAPI.sendCustomVideoProcessedTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoProcessedTextureData", errCode, false);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
        enableCustomVideoProcessing(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        // Reported under ENGINE like the capture and render enables.
        int errCode = ZegoExpressEngineJniAPI.enableCustomVideoProcessingJni(enable, config, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoProcessing", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        // watermark goes to native code unchanged, null included, along with the preview
        // visibility flag.
        int errCode = ZegoExpressEngineJniAPI.setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", errCode);
    }

    @Override
    public void enableEffectsBeauty(boolean enable) {

        // Reported under PUBLISHER like the other beauty calls.
        int errCode = ZegoExpressEngineJniAPI.enableEffectsBeautyJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableEffectsBeauty", errCode);
    }

    @Override
    public void setEffectsBeautyParam(ZegoEffectsBeautyParam param) {

        // param goes through unchanged, null included.
        int errCode = ZegoExpressEngineJniAPI.setEffectsBeautyParamJni(param);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setEffectsBeautyParam", errCode);
    }

    @Override
    public void startEffectsEnv() {

        int errCode = ZegoExpressEngineJniAPI.startEffectsEnvJni();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startEffectsEnv", errCode);
    }

    @Override
    public void stopEffectsEnv() {

        int errCode = ZegoExpressEngineJniAPI.stopEffectsEnvJni();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopEffectsEnv", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        takePublishStreamSnapshot(callback, ZegoPublishChannel.MAIN);
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback, ZegoPublishChannel channel) {

        // Stored by channel value before the native call; a second request on the same channel
        // before its result replaces the pending callback.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherTakeSnapshotResultHandler.put(channel.value(), callback);
        }
        int errCode = ZegoExpressEngineJniAPI.takePublishStreamSnapshotJni(channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "takePublishStreamSnapshot", errCode);
    }

    @Override
    public boolean isCameraFocusSupported(ZegoPublishChannel channel) {

        // INFO with 0 is reported before the query, whatever it returns.
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.DEVICE, "isCameraFocusSupported", 0);
        return ZegoExpressEngineJniAPI.isCameraFocusSupportedJni(channel.value());
    }

    @Override
    public void setCameraFocusMode(ZegoCameraFocusMode mode, ZegoPublishChannel channel) {

        // mode and channel must be non-null; reported under DEVICE.
        int errCode = ZegoExpressEngineJniAPI.setCameraFocusModeJni(mode.value(), channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraFocusMode", errCode);
    }

    @Override
    public void setCameraFocusPointInPreview(float x, float y, ZegoPublishChannel channel) {

        // x and y go to native code with no Java-side range check.
        int errCode = ZegoExpressEngineJniAPI.setCameraFocusPointInPreviewJni(x, y, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraFocusPointInPreview", errCode);
    }

    @Override
    public void setCameraExposureMode(ZegoCameraExposureMode mode, ZegoPublishChannel channel) {

        // mode and channel must be non-null; reported under DEVICE.
        int errCode = ZegoExpressEngineJniAPI.setCameraExposureModeJni(mode.value(), channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraExposureMode", errCode);
    }

    @Override
    public void setCameraExposurePointInPreview(float x, float y, ZegoPublishChannel channel) {

        // x and y go to native code with no Java-side range check.
        int errCode = ZegoExpressEngineJniAPI.setCameraExposurePointInPreviewJni(x, y, channel.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraExposurePointInPreview", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void setCameraExposureCompensation(float value) {
        setCameraExposureCompensation(value, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCameraExposureCompensation(float value, ZegoPublishChannel channel) {
        int errCode = ZegoExpressEngineJniAPI.setCameraExposureCompensationJni(value, channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setCameraExposureCompensation", errCode);
    }

    @Override
    public void startPerformanceMonitor(int millisecond) {

        // The interval goes through unchanged; reported under DEVICE.
        int errCode = ZegoExpressEngineJniAPI.startPerformanceMonitorJni(millisecond);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "startPerformanceMonitor", errCode);
    }

    @Override
    public void stopPerformanceMonitor() {

        int errCode = ZegoExpressEngineJniAPI.stopPerformanceMonitorJni();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "stopPerformanceMonitor", errCode);
    }

    @Override
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback iZegoMixerStartCallback) {

        // Each output whose bitrate still equals a fresh ZegoMixerOutput's default is rebuilt: a
        // new output with the same target takes the task's bitrate plus the old output's codec,
        // profile and latency. Other fields of the old output are not carried over, and outputs
        // with a custom bitrate stay as they are. Example: task bitrate T and an output at the
        // default give a new output with bitrate T. The task's list is changed in place.
        for (int i = 0; i < task.outputList.size(); i++) {
            // Built on every pass to read the default bitrate; it replaces the old entry only when
            // the check below holds. outputList must be non-null, and each output needs a non-null
            // videoConfig.
            ZegoMixerOutput output = new ZegoMixerOutput(task.outputList.get(i).target);
            // Outputs still on the default bitrate take the task's video config
            if (task.outputList.get(i).videoConfig.bitrate == output.videoConfig.bitrate) {
                output.videoConfig.bitrate = task.videoConfig.bitrate;
                output.videoConfig.videoCodecID = task.outputList.get(i).videoConfig.videoCodecID;
                output.videoConfig.encodeProfile = task.outputList.get(i).videoConfig.encodeProfile;
                output.videoConfig.encodeLatency = task.outputList.get(i).videoConfig.encodeLatency;
                task.outputList.set(i, output);
            }
        }

        // The callback is stored under the returned int in the map shared with startAutoMixerTask;
        // INFO with 0 is reported whatever the result.
        int errCode = ZegoExpressEngineJniAPI.startMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(errCode, iZegoMixerStartCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", 0);
    }

    @Override
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback iZegoMixerStopCallback) {

        // The stop callback shares its map with stopAutoMixerTask; INFO with 0 is reported.
        int errCode = ZegoExpressEngineJniAPI.stopMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(errCode, iZegoMixerStopCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", 0);
    }

    @Override
    public void startAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStartCallback callback) {

        // Start and stop share one native entry, told apart by the boolean; the callback goes into
        // the same start map as manual mixer tasks.
        int errCode = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, true);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startAutoMixerTask", 0);
    }

    @Override
    public void stopAutoMixerTask(ZegoAutoMixerTask task, IZegoMixerStopCallback callback) {

        // The false flag makes the shared native entry stop the task; the callback goes into the
        // shared stop map.
        int errCode = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(task, false);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopAutoMixerTask", 0);
    }

    @Override
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback
            iZegoIMSendBroadcastMessageCallback) {

        // The callback is stored under the returned int; INFO with 0 is reported whatever the
        // native result.
        int errCode = ZegoExpressEngineJniAPI.sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBoradcastMssageHandler.put(errCode, iZegoIMSendBroadcastMessageCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", 0);
    }

    @Override
    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback
            iZegoIMSendBarrageMessageCallback) {

        // Same pattern as broadcast messages, with its own callback map.
        int errCode = ZegoExpressEngineJniAPI.sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBarragetMssageHandler.put(errCode, iZegoIMSendBarrageMessageCallback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBarrageMessage", 0);
    }

    @Override
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        // A null user list becomes an empty array. The native argument order is command, users,
        // then room ID, unlike the public signature.
        if (toUserList == null) {
            toUserList = new ArrayList<>();
        }
        int errCode = ZegoExpressEngineJniAPI.sendCustomerMessageJni(command, toUserList.toArray(new ZegoUser[toUserList.size()]), roomID);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendCustomCommandHandler.put(errCode, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", 0);

    }

    @Override
    public void useAudioDevice(String deviceID, ZegoAudioDeviceType audioDeviceType) {

        // audioDeviceType must be non-null; deviceID goes through unchanged.
        int errCode = ZegoExpressEngineJniAPI.useAudioDeviceJni(deviceID, audioDeviceType.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useAudioDevice", errCode);
    }

    @Override
    public void setAudioMixingVolume(int volume) {

        // Reported under ENGINE, as are the other audio mixing calls.
        int errCode = ZegoExpressEngineJniAPI.setAudioMixingVolumeJni(volume);

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errCode);

    }

    @Override
    public void setAudioMixingVolume(int volume, ZegoVolumeType type) {

        // Uses a separate native entry that takes the volume type; type must be non-null.
        int errCode = ZegoExpressEngineJniAPI.setAudioMixingVolumeJniWithType(volume, type.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", errCode);

    }

    @Override
    public void enableAudioMixing(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableAudioMixingJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableAudioMixing", errCode);
    }

    /**
     * Stored in a static slot that release clears; nothing is sent to native code.
     */
    @Override
    public void setAudioMixingHandler(IZegoAudioMixingHandler audioMixingHandler) {

        iZegoAudioMixingHandler = audioMixingHandler;
    }

    /**
     * Stored in a static slot that release clears; nothing is sent to native code.
     */
    @Override
    public void setAudioDataHandler(IZegoAudioDataHandler audioDataHandler) {
        iZegoAudioDataHandler = audioDataHandler;
    }

    @Override
    public void startAudioDataObserver(int usage, ZegoAudioFrameParam param) {
        // A null param becomes a default ZegoAudioFrameParam, whose sample rate and channel enums
        // are then read. The result is reported under module 12.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int errCode = ZegoExpressEngineJniAPI.startAudioDataObserver(usage, param.sampleRate.value(), param.channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZEGO_EXPRESS_MODULE_JNI, "startAudioDataObserver", errCode);
    }

    @Override
    public void stopAudioDataObserver() {
        int errCode = ZegoExpressEngineJniAPI.stopAudioDataObserver();
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZEGO_EXPRESS_MODULE_JNI, "stopAudioDataObserver", errCode);
    }

    @Override
    public void enableAudioDataCallback(boolean enable, int callbackBitMask, ZegoAudioFrameParam param) {
        // Same null handling as startAudioDataObserver; the callback bitmask goes through
        // unchanged.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int errCode = ZegoExpressEngineJniAPI.enableAudioDataCallbackJni(enable, callbackBitMask, param.sampleRate.value(), param.channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZEGO_EXPRESS_MODULE_JNI, "enableAudioDataCallback", errCode);
    }

    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config) {
        // Delegates to the MAIN channel.
        enableCustomAudioIO(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
        // A null config becomes a default one and a null channel becomes MAIN; config.sourceType
        // must be non-null.
        if (config == null) {
            config = new ZegoCustomAudioConfig();
        }
        int errCode = ZegoExpressEngineJniAPI.enableCustomAudioIOJni(enable, config.sourceType.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enableCustomAudioIO", errCode);
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param) {
        sendCustomAudioCaptureAACData(data, dataLength, configLength, referenceTimeMillisecond, param, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // A null param becomes a default frame param and a null channel becomes MAIN. dataLength
        // and configLength pass through unchanged, and only failures are reported.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int errCode = ZegoExpressEngineJniAPI.sendCustomAudioCaptureAACDataJni(data, dataLength, configLength, referenceTimeMillisecond, param.sampleRate.value(), param.channel.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCaptureAACData", errCode, false);
        }
    }

    /**
     * Delegates to the MAIN channel.
     */
    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // Same null handling as the AAC path; only failures are reported, so per-frame success
        // adds no log traffic.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int errCode = ZegoExpressEngineJniAPI.sendCustomAudioCapturePCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCapturePCMData", errCode, false);
        }
    }

    @Override
    public void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // There is no channel parameter. The caller's buffer and length go to native code with the
        // format from param, which defaults when null; only failures are reported.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int errCode = ZegoExpressEngineJniAPI.fetchCustomAudioRenderPCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value());
        if (errCode != 0) {
            printDebugInfoEx(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "fetchCustomAudioRenderPCMData", errCode, false);
        }
    }

    @Override
    public void muteLocalAudioMixing(boolean mute) {

        // Reported under ENGINE like the other audio mixing calls.
        int errCode = ZegoExpressEngineJniAPI.muteLocalAudioMixingJni(mute);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "muteLocalAudioMixing", errCode);
    }

    @Override
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        // Fills defaults in place: a null config becomes a new one, and a null recordType is set
        // to DEFAULT on the caller's own config object. A null channel becomes MAIN; filePath goes
        // through unchanged.
        if (config == null) {
            config = new ZegoDataRecordConfig();
        }

        if (config.recordType == null) {
            config.recordType = ZegoDataRecordType.DEFAULT;
        }

        int errCode = ZegoExpressEngineJniAPI.startRecordingCapturedDataJni(config.filePath, config.recordType.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECODER, "startRecordingCapturedData", errCode);
    }

    @Override
    public void stopRecordingCapturedData(ZegoPublishChannel channel) {

        // A null channel becomes MAIN; reported under the RECODER module.
        int errCode = ZegoExpressEngineJniAPI.stopRecordingCapturedDataJni(channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECODER, "stopRecordingCapturedData", errCode);
    }

    @Override
    public void enableAEC(boolean enable) {

        // Reported under PUBLISHER, while the headphone variant below reports under PREPROCESS.
        int errCode = ZegoExpressEngineJniAPI.enableAECJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", errCode);
    }

    @Override
    public void enableHeadphoneAEC(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableHeadphoneAECJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableHeadphoneAEC", errCode);
    }

    @Override
    public void setAECMode(ZegoAECMode mode) {

        // mode must be non-null; reported under PUBLISHER.
        int errCode = ZegoExpressEngineJniAPI.setAECModeJni(mode.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", errCode);
    }

    @Override
    public void enableAGC(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableAGCJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", errCode);
    }

    @Override
    public void enableANS(boolean enable) {

        // Reported under PUBLISHER, while setANSMode reports under PREPROCESS.
        int errCode = ZegoExpressEngineJniAPI.enableANSJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", errCode);
    }

    @Override
    public void enableTransientANS(boolean enable) {

        int errCode = ZegoExpressEngineJniAPI.enableTransientANSJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTransientANS", errCode);
    }

    @Override
    public void setANSMode(ZegoANSMode mode) {

        int errCode = ZegoExpressEngineJniAPI.setANSModeJni(mode.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setANSMode", errCode);
    }

    @Override
    public void setAudioEqualizerGain(int bandIndex, float bandGain) {

        // The band index and gain go to native code with no Java-side range check.
        int errCode = ZegoExpressEngineJniAPI.setAudioEqualizerGainJni(bandIndex, bandGain);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setAudioEqualizerGain", errCode);
    }

    @Override
    public void enableVirtualStereo(boolean enable, int angle) {
        // Engine-wide virtual stereo with no stream ID; compare enablePlayStreamVirtualStereo.
        int errCode = ZegoExpressEngineJniAPI.enableVirtualStereoJni(enable, angle);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableVirtualStereo", errCode);
    }

    @Override
    public void setReverbEchoParam(ZegoReverbEchoParam param) {

        // A null param skips native code and reports the preset code 1007017 at ERROR level.
        int errCode = 1007017;
        if (null != param) {
            errCode = ZegoExpressEngineJniAPI.setReverbEchoParamJni(param);
        }

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbEchoParam", errCode);
    }

    @Override
    public void setReverbPreset(ZegoReverbPreset preset) {

        int errCode = ZegoExpressEngineJniAPI.setReverbPresetJni(preset.value());

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbPreset", errCode);
    }

    @Override
    public void setReverbAdvancedParam(ZegoReverbAdvancedParam param) {
        // A null param skips native code and reports the preset code 1007006 at ERROR level.
        int errCode = 1007006;
        if (null != param) {
            // The ten fields are unpacked in this fixed order, which must match the native
            // method's parameter order.
            errCode = ZegoExpressEngineJniAPI.setReverbAdvancedParam(
                    param.roomSize,
                    param.reverberance,
                    param.damping,
                    param.wetOnly,
                    param.wetGain,
                    param.dryGain,
                    param.toneLow,
                    param.toneHigh,
                    param.preDelay,
                    param.stereoWidth);

        }

        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbAdvancedParam", errCode);
    }

    @Override
    public void setReverbParam(ZegoReverbParam param) {

        // A null param reports the same preset code, 1007006, as setReverbAdvancedParam. Otherwise
        // four fields are sent, in the order damping, dry-wet ratio, reverberance, room size.
        int errCode = 1007006;
        if (null != param) {

            errCode = ZegoExpressEngineJniAPI.setReverbParamJni(param.damping, param.dryWetRatio, param.reverberance, param.roomSize);

        }
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbParam", errCode);
    }

    @Override
    public void setVoiceChangerParam(ZegoVoiceChangerParam param) {
        // A null param reports the preset code 1007007 without a native call; otherwise only pitch
        // is sent.
        int errCode = 1007007;
        if (null != param) {
            errCode = ZegoExpressEngineJniAPI.setVoiceChangerParamJni(param.pitch);
        }
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerParam", errCode);
    }

    @Override
    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {

        // preset must be non-null.
        int errCode = ZegoExpressEngineJniAPI.setVoiceChangerPresetJni(preset.value());
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerPreset", errCode);
    }

    @Override
    public void enableHeadphoneMonitor(boolean enable) {
        // Reported under DEVICE, as is the monitor volume below.
        int errCode = ZegoExpressEngineJniAPI.enableHeadphoneMonitorJni(enable);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "enableHeadphoneMonitor", errCode);
    }

    @Override
    public void setHeadphoneMonitorVolume(int volume) {
        int errCode = ZegoExpressEngineJniAPI.setHeadphoneMonitorVolumeJni(volume);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setHeadphoneMonitorVolume", errCode);
    }

    @Override
    public void setElectronicEffects(boolean enable, ZegoElectronicEffectsMode mode, int tonal) {
        // mode must be non-null; enable and tonal go through unchanged.
        int errCode = ZegoExpressEngineJniAPI.setElectronicEffectsJni(enable, mode.value(), tonal);
        printDebugInfo(errCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setElectronicEffects", errCode);
    }

    /**
     * Stored in a static slot that release clears; nothing is sent to native code.
     */
    @Override
    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler audioProcessHandler) {
        iZegoCustomAudioProcessHandler = audioProcessHandler;
    }

    @Override
    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // A null config sends 0 for frame size, channel count and sample rate. Otherwise they come
        // from samples, channel and sampleRate, and both enums must be non-null. The native result
        // is neither captured nor logged.
        int frameSize = 0;
        int channelCount = 0;
        int sampleRate = 0;
        if (config != null) {
            frameSize = config.samples;
            channelCount = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingJni(enable, frameSize, channelCount, sampleRate);
    }

    @Override
    public void enableCustomAudioCaptureProcessingAfterHeadphoneMonitor(boolean enable, ZegoCustomAudioProcessConfig config) {
        // Same null handling and field mapping as enableCustomAudioCaptureProcessing, with a
        // separate native entry; nothing is logged.
        int frameSize = 0;
        int channelCount = 0;
        int sampleRate = 0;
        if (config != null) {
            frameSize = config.samples;
            channelCount = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingAfterHeadphoneMonitorJni(enable, frameSize, channelCount, sampleRate);
    }

    @Override
    public void enableCustomAudioPlaybackProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // Same null handling and field mapping as the capture variant, applied through the
        // playback native entry; nothing is logged.
        int frameSize = 0;
        int channelCount = 0;
        int sampleRate = 0;
        if (config != null) {
            frameSize = config.samples;
            channelCount = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioPlaybackProcessingJni(enable, frameSize, channelCount, sampleRate);
    }

    @Override
    public void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // Same null handling and field mapping as the other processing enables, applied through
        // the remote native entry; nothing is logged.
        int frameSize = 0;
        int channelCount = 0;
        int sampleRate = 0;
        if (config != null) {
            frameSize = config.samples;
            channelCount = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioRemoteProcessingJni(enable, frameSize, channelCount, sampleRate);
    }
}
