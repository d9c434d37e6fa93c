/*
 * View contract through which a list of items is handed over for display.
 */
package com.sysavik.lib_showme.view.widget.area;

import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

public interface SelectCodeMsgView<T> extends BaseView {
    void showCodeMsgs(List<T> items);
}
