/*
 * Contract the presenter uses to hand a fetched summary to its view.
 */
package com.sysavik.communicate.follow.total;

import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface FollowTotalView extends BaseView {
	void showSearchResult(SearchResponse data);
}
