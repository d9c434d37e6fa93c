/*
 * Callbacks the home page presenter drives: showProfile for a loaded profile, showLoadError on
 * failure.
 */
package com.sysavik.user.homepage;

import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface HomePageView extends BaseView {

    /**
     * 显示用户信息
     */
    void showProfile(SimpleUserEntity profile);

    void showLoadError();

}
