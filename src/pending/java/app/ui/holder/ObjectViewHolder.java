package app.ui.holder;

import com.sysavik.lib_common.view.baseview.BasePresenter;

/**
 * Presenter typed on Object that adds nothing to BasePresenter.
 */
public class ObjectViewHolder extends BasePresenter<Object> {


}
