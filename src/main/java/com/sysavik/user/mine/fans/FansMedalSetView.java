/*
 * Lets the presenter pass a medal detail to the screen, and the screen accepts a null detail.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.FansMedal;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface FansMedalSetView extends BaseView {

    void showMedalDetail(FansMedal.DetailBean detail);
}
