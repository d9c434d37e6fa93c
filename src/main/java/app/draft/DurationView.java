/*
 * View contract that is handed a long duration value to display.
 */
package app.draft;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface DurationView extends BaseView {
    void showDuration(long duration);
}
