/*
 * Read-only contract for an effect animation: URL and key, layout values, text sizes, text and
 * image maps, configuration, picture type and whether it fills the screen.
 */
package app.im.comment;

import java.util.Map;

public interface EffectEvent {

    String getAlign();

    float getRadio();

    String getAnimateUrl();

    String getSvgaKey();

    int getTextSize();

    int getLayerPos();

    Map<String,Integer> getTextMapSize();

    Map<String,String> getTextMap();

    Map<String,String> getImgMap();

    Map<String,String> getConfigure();

    int getPicType();

    boolean fullScreen();

    String getRawContent(boolean selfMessage);
}
