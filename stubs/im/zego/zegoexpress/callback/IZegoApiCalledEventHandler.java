// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; API call results (optional).
package im.zego.zegoexpress.callback;

public abstract class IZegoApiCalledEventHandler {
    public void onApiCalledResult(int errorCode, String funcName, String info) {
    }
}
