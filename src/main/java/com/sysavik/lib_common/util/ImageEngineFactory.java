package com.sysavik.lib_common.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image engine handed to the picture selector.
 */
public class ImageEngineFactory {
    public static ImageEngine create() {
        return ImageLoader.getInstance();
    }
}
