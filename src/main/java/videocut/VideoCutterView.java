package videocut;

import com.sysavik.lib_common.view.baseview.BaseView;

/**
 * The trim screen as its presenter sees it: the readable path of the chosen video, then the
 * progress and result of the cut.
 */
public interface VideoCutterView extends BaseView {
    void onVideoPathSet(String videoPath);

    void onCutProgress(int progress);

    void onCutFinished(String path);
}
