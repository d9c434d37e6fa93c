/*
 * View side of a paged list; updateItems delivers one page.
 */
package list;

import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

public interface ItemListView<T> extends BaseView {

    void updateItems(int hasNext, List<T> dataList);
}
