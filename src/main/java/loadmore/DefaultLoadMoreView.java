/*
 * Tells the adapter library's load-more footer which layout to inflate and which view ids in it
 * show the loading, failed and finished states.
 */
package loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sysavik.commonlib.R;

public class DefaultLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_adapter_loadmore;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
