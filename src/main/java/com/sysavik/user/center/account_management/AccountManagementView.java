/*
 * Callbacks through which the presenter hands back the BindLoad of a successful bind, bindings
 * load or unbind.
 */
package com.sysavik.user.center.account_management;

import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface AccountManagementView extends BaseView {
    void onBindSuccess(BindLoad bindLoad);

    void onBindingLoaded(BindLoad bindLoad);

    void onUnbindSuccess(BindLoad bindLoad);
}
