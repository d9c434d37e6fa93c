// Stand-in for SVGAPlayer-Android (not served): a parsed animation: size, frame rate, frame count and its images
// (callers read the private imageMap field by reflection).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import java.util.HashMap;

public class SVGAVideoEntity {
    private final HashMap<String, Bitmap> imageMap;
    private final int FPS;
    private final int frames;
    private final float width;
    private final float height;

    SVGAVideoEntity(float width, float height, int fps, int frames, HashMap<String, Bitmap> images) {
        this.width = width;
        this.height = height;
        this.FPS = fps;
        this.frames = frames;
        this.imageMap = images;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
