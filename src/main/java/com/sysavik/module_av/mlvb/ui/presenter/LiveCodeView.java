/*
 * A BaseView that can display one live code entity.
 */
package com.sysavik.module_av.mlvb.ui.presenter;

import com.sysavik.lib_common.bean.LiveShowLiveCodeEntity;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface LiveCodeView extends BaseView {
    void showLiveCode(LiveShowLiveCodeEntity item);
}
