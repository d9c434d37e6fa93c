// Stand-in for Tencent VAP animplayer (not served): plain stand-in, decodes nothing; a fill-in resource (text or image) named by tag.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    private final String tag;
    private Bitmap bitmap;

    public Resource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
