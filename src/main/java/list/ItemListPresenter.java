package list;

import com.sysavik.lib_common.view.baseview.BasePresenter;

/**
 * Presenter for item lists that load page by page: loadPage requests a page of getPageSize items.
 */
public abstract class ItemListPresenter<T, V extends ItemListView<T>> extends BasePresenter<V> {

    public abstract int getPageSize();

    public abstract void loadPage(int page);
}
