/*
 * Callbacks through which SearchPresenter delivers hot words, region suggestions and keyword
 * search results to the screen.
 */
package com.sysavik.module_main.search;

import com.sysavik.lib_common.bean.HotWordResponse;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.view.baseview.BaseView;

interface SearchView extends BaseView {
    void showSuggestions(SearchResponse response);

    void showHotWords(HotWordResponse hotWordResponse);

    void showSearchResult(SearchResponse response);
}
