package videoedit;

import com.sysavik.lib_common.view.baseview.BaseView;

/**
 * Callbacks the presenter uses to show cut progress, the resolved video path and the generated
 * file.
 */
public interface VideoEditView extends BaseView {
    void showProgress(int progress);

    void showVideoPath(String path);

    void onGenerateSuccess(String videoFile);
}
