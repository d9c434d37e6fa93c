/*
 * Getters describing an animation and its text, including the raw content as seen by the sender or
 * the peer.
 */
package app.im.comment;

public interface AnimateEntity {
    String getAnimateUrl();
    String getSvgaKey();
    float getRadio();
    int getTextSize();
    String getAlign();
    String getRawContent(boolean isFromPeer);
}
