/*
 * Load-more footer using the text layout; it names the same three state view ids as
 * DefaultLoadMoreView, so that layout has to contain views with those ids.
 */
package loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sysavik.commonlib.R;

public final class TextLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_adapter_loadmore_text;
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
