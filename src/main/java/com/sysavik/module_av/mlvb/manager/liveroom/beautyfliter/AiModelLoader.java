/*
 * Loads a FaceUnity AI model of a given type from a packaged file. The load is skipped when the
 * native library already reports that type as loaded. The bytes come from AssetBytesReader, so the
 * path may point to an asset or to a plain file.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter;

import android.content.Context;

import com.faceunity.wrapper.faceunity;

import log.Logger;

public final class AiModelLoader {
    public static boolean isAiModelLoaded(int type) {
        // The native query signals loaded with 1; any other return value counts as not loaded.
        return faceunity.fuIsAIModelLoaded(type) == 1;
    }

    public static boolean loadAiModel(Context context, String filepath, int type) {
        if (isAiModelLoaded(type)) {
            return true;
        }
        byte[] buff = AssetBytesReader.readBytes(context, filepath);
        if (buff != null) {
            boolean isLoaded = faceunity.fuLoadAIModelFromPackage(buff, type) == 1;
            Logger.d("BundleUtils", "loadAiModel. type: %d, isLoaded: %s", type, isLoaded ? "yes" : "no");
            return isLoaded;
        } else {
            // A null buffer means neither the asset nor the file could be read.
            return false;
        }
    }
}
