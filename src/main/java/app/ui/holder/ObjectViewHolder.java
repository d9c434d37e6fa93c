package app.ui.holder;

import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseView;

/**
 * Presenter typed on BaseView that adds nothing to BasePresenter.
 */
public class ObjectViewHolder extends BasePresenter<BaseView> {


}
