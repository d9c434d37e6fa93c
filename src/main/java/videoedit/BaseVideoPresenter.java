package videoedit;

import com.sysavik.lib_common.view.baseview.BasePresenter;

/**
 * 本地视频编辑的presenter
 */

public abstract class BaseVideoPresenter extends BasePresenter<VideoEditView> {

}
