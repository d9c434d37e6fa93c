package app.exposure;

import java.util.Set;

/**
 * Called only when at least one item is newly exposed in a pass.
 */
public interface ExposureListener {

    /**
     * 曝光回调接口
     * @param newItems newItems 新增曝光
     * @param allItems allItems 所有曝光item
     */
    void onExposure(Set<ItemExposure> newItems, Set<ItemExposure> allItems);
}
