// Stand-in for Tencent VAP animplayer (not served): plain stand-in, decodes nothing; the animation's configuration.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int fps;
    public int totalFrames;
}
