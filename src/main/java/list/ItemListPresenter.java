package list;

import com.sysavik.lib_common.view.baseview.BasePresenter;

/**
 * Presenter for item lists whose column count can be read and changed.
 */
public abstract class ItemListPresenter<T, V extends ItemListView<T>> extends BasePresenter<V> {

    public abstract int getColumnCount();

    public abstract void setColumnCount(int columnCount);
}
