package com.sysavik.user.setting.region;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface RegionView extends BaseView {
    /** The server took the new region. */
    void saveRegion();
}
