/*
 * View contract told when recording starts and given integer progress updates.
 */
package app.draft;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface RecordView extends BaseView {

    void onRecordStart();

    void showProgressValue(int progress);
}
