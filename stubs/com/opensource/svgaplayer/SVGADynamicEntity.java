// Stand-in for SVGAPlayer-Android (not served): the texts and images that replace named layers of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.util.HashMap;

public class SVGADynamicEntity {
    final HashMap<String, Object> dynamicImage = new HashMap<>();
    final HashMap<String, Object> dynamicText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    /** The image is fetched from the url by the player when drawn; kept as given. */
    public void setDynamicImage(String url, String forKey) {
        dynamicImage.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, new Object[]{text, textPaint});
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicText.put(forKey, layoutText);
    }

    public void setDynamicText(BoringLayout layoutText, String forKey) {
        dynamicText.put(forKey, layoutText);
    }

    public void clearDynamicObjects() {
        dynamicImage.clear();
        dynamicText.clear();
    }
}
