/*
 * Beauty levels and per-slot effects can be set from any thread: setters only record values or
 * queue effects under the object's lock. Each processTexture call turns those records into
 * FaceUnity items and then renders the frame, placing the beauty item first and the effect items
 * after it. reset queues loaded effects again for a new GL context, while release drops all items.
 */
package app.filter;

import android.content.Context;

import com.faceunity.wrapper.faceunity;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.AiModelLoader;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.AssetBytesReader;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * FaceUnity (Nama) beauty and effect renderer for the push stream's camera texture. Levels and
 * effects may be set from any thread; FaceUnity items are created, updated and drawn on the GL
 * thread in processTexture.
 */
public class EffectRenderer {
    private static final String BEAUTY_BUNDLE = "graphics/face_beautification.bundle";
    private static final String AI_FACE_BUNDLE = "model/ai_face_processor.bundle";
    private static final int FUAITYPE_FACEPROCESSOR = 1 << 10;

    private final Context context;
    private final int faceCount;
    private final int mode;
    /**
     * Handle of the beauty bundle item. 0 means it is not created yet, so the next processTexture
     * creates it.
     */
    private int beautyItem;
    /**
     * Frame number passed to fuRenderToTexture. It rises by one each frame and restarts at 0 on
     * reset and release.
     */
    private int frameId;
    /**
     * Every beauty parameter set so far, keyed by its FaceUnity name. Values are only Double or
     * String, and they survive reset.
     */
    private final Map<String, Object> beautyParams = new LinkedHashMap<>();
    private boolean beautyParamsDirty;
    /**
     * Effects queued by slot until the next frame. A second setEffectItem for the same slot before
     * that frame replaces the first.
     */
    private final Map<Integer, Effect> pendingEffects = new HashMap<>();
    /**
     * Live FaceUnity item per slot, whose insertion order is the draw order. A slot that is loaded
     * again is removed and re-added, so it moves to the end.
     */
    private final Map<Integer, Integer> effectItems = new LinkedHashMap<>();
    private final Map<Integer, Effect> loadedEffects = new HashMap<>();
    private volatile OnEffectValueChangeListener onEffectValueChangeListener;

    private EffectRenderer(Builder builder) {
        this.context = builder.context.getApplicationContext();
        this.faceCount = builder.faceCount;
        this.mode = builder.mode;
    }

    /** Loads the face tracking model once per process. */
    public static void initSdk(Context context) {
        if (context != null) {
            AiModelLoader.loadAiModel(context, AI_FACE_BUNDLE, FUAITYPE_FACEPROCESSOR);
        }
    }

    private synchronized void setParam(String name, Object value) {
        beautyParams.put(name, value);
        beautyParamsDirty = true;
    }

    /**
     * Only blur is scaled: a level of 0.5 is stored as 3.0. The other levels pass through as
     * doubles.
     */
    public void setBlur(float level) { setParam("blur_level", level * 6.0); }
    public void setLight(float level) { setParam("color_level", (double) level); }
    public void setRed(float level) { setParam("red_level", (double) level); }
    public void setSharpen(float level) { setParam("sharpen", (double) level); }
    public void setPouch(float level) { setParam("remove_pouch_strength", (double) level); }
    public void setNasolabialFolds(float level) { setParam("remove_nasolabial_folds_strength", (double) level); }
    public void setEye(float level) { setParam("eye_enlarging", (double) level); }
    public void setFace(float level) { setParam("cheek_thinning", (double) level); }
    public void setChin(float level) { setParam("intensity_chin", (double) level); }
    public void setForehead(float level) { setParam("intensity_forehead", (double) level); }
    public void setNose(float level) { setParam("intensity_nose", (double) level); }
    public void setMouth(float level) { setParam("intensity_mouth", (double) level); }
    public void setCircleEye(float level) { setParam("intensity_eye_circle", (double) level); }
    public void setVFace(float level) { setParam("cheek_v", (double) level); }
    public void setSmallFace(float level) { setParam("cheek_small", (double) level); }
    public void setNarrowFace(float level) { setParam("cheek_narrow", (double) level); }
    public void setCheekBones(float level) { setParam("intensity_cheekbones", (double) level); }
    public void setLongNose(float level) { setParam("intensity_long_nose", (double) level); }
    public void setFilterName(String filterName) { setParam("filter_name", filterName == null ? "origin" : filterName); }

    /** Replaces the effect of the given slot (e.g. 1 user effect, 17 PK effect); a null or no-effect entry clears it. */
    public synchronized void setEffectItem(Effect effect, int type) {
        // Nothing is loaded here; the item is created on the GL thread in the next processTexture.
        pendingEffects.put(type, effect);
    }

    public void setOnEffectValueChangeListener(OnEffectValueChangeListener listener) {
        this.onEffectValueChangeListener = listener;
    }

    /** Draws beauty and effects onto the texture and returns the texture to push. GL thread only. */
    public int processTexture(int textureId, int width, int height) {
        synchronized (this) {
            // Created lazily. If the bundle cannot be read or created, beautyItem stays 0 and the
            // next frame tries again.
            if (beautyItem == 0) {
                byte[] data = AssetBytesReader.readBytes(context, BEAUTY_BUNDLE);
                beautyItem = data == null ? 0 : faceunity.fuCreateItemFromPackage(data);
                // A new item has none of the stored parameters, so all of them are pushed below.
                beautyParamsDirty = true;
            }
            if (beautyItem != 0 && beautyParamsDirty) {
                for (Map.Entry<String, Object> e : beautyParams.entrySet()) {
                    // setParam stores only String or Double, so the cast to Double holds for every
                    // non-string value.
                    if (e.getValue() instanceof String) faceunity.fuItemSetParam(beautyItem, e.getKey(), (String) e.getValue());
                    else faceunity.fuItemSetParam(beautyItem, e.getKey(), (Double) e.getValue());
                }
                beautyParamsDirty = false;
            }
            // For each queued slot the old item is destroyed first, so a null or no-effect entry,
            // or a failed load, leaves the slot empty.
            for (Map.Entry<Integer, Effect> e : pendingEffects.entrySet()) {
                Integer old = effectItems.remove(e.getKey());
                if (old != null) faceunity.fuDestroyItem(old);
                loadedEffects.remove(e.getKey());
                Effect effect = e.getValue();
                if (effect != null && !effect.isNoEffect() && effect.getPath() != null) {
                    byte[] data = AssetBytesReader.readBytes(context, effect.getPath());
                    int item = data == null ? 0 : faceunity.fuCreateItemFromPackage(data);
                    if (item != 0) {
                        effectItems.put(e.getKey(), item);
                        loadedEffects.put(e.getKey(), effect);
                        // The face limit becomes the larger of the builder's count and the
                        // effect's need: for example, faceCount 1 and getMaxFace 2 give 2.
                        faceunity.fuSetMaxFaces(Math.max(faceCount, effect.getMaxFace()));
                    }
                }
            }
            pendingEffects.clear();
        }
        // Index 0 holds the beauty item, which is 0 when not created, and the effect items follow;
        // two live effects give an array of three.
        int[] items = new int[effectItems.size() + 1];
        items[0] = beautyItem;
        int i = 1;
        for (int item : effectItems.values()) items[i++] = item;
        int out = faceunity.fuRenderToTexture(textureId, width, height, frameId++, items, mode);
        // The volatile field is read once, so the null check and the later use see the same
        // listener.
        OnEffectValueChangeListener listener = onEffectValueChangeListener;
        if (listener != null) {
            Integer item = effectItems.get(listener.type);
            if (item != null) {
                listener.update(faceunity.fuItemGetParam(item, listener.paramName));
            }
        }
        return out;
    }

    /** The GL context was (re)created: items of the old context are gone and are loaded again on the next frame. */
    public synchronized void reset() {
        faceunity.fuOnDeviceLost();
        beautyItem = 0;
        for (Map.Entry<Integer, Effect> e : loadedEffects.entrySet()) {
            // A newer queued effect for the same slot wins over the one being restored.
            if (!pendingEffects.containsKey(e.getKey())) pendingEffects.put(e.getKey(), e.getValue());
        }
        effectItems.clear();
        loadedEffects.clear();
        frameId = 0;
    }

    /** Frees every FaceUnity item; called when the GL context is destroyed. */
    public synchronized void release() {
        // Unlike reset, release does not queue loaded effects again; only effects that are still
        // queued or set later come back.
        faceunity.fuDestroyAllItems();
        faceunity.fuOnDeviceLost();
        beautyItem = 0;
        effectItems.clear();
        loadedEffects.clear();
        frameId = 0;
    }

    /** Watches a value the running effect reports under paramName and is told when it changes. */
    public abstract static class OnEffectValueChangeListener {
        private final int type;
        private final String paramName;
        /**
         * NaN compares unequal to every value, so the first reported value always reaches
         * onValueChange. Later values reach it only when they differ from the last one.
         */
        private double lastValue = Double.NaN;

        public OnEffectValueChangeListener(int type, String paramName) {
            this.type = type;
            this.paramName = paramName;
        }

        void update(double value) {
            if (value != lastValue) {
                lastValue = value;
                onValueChange(value);
            }
        }

        public abstract void onValueChange(double value);
    }

    public static class Builder {
        private final Context context;
        /**
         * One face by default. mode defaults to 0 and is passed to fuRenderToTexture on every
         * frame.
         */
        private int faceCount = 1;
        private int mode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFaceCount(int faceCount) {
            this.faceCount = faceCount;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public EffectRenderer build() {
            return new EffectRenderer(this);
        }
    }
}
