package app.exposure;

/**
 * Implemented by a ViewHolder; it is called only when its exposed state first appears or flips.
 */
public interface ExposureStateListener {

    /**
     * item完全曝光或完全未曝光的回调接口，item内可以用他实现自己的逻辑
     * @param newState 1：曝光 0：未曝光
     */
    void onExposureAllShowState(int newState);
}
