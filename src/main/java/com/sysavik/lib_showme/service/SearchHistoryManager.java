/*
 * Keeps recent search keywords and builds search request objects. The history is one preference
 * string of keywords joined by "<,>", newest first. saveSearchKeyword reads it back through
 * getSearchHistory, removes an earlier copy of the keyword and puts the keyword at the front.
 * Because getSearchHistory returns at most historyLimit entries, older entries drop off on the
 * next save. The static builders create SearchQueryReq objects with fixed filter and sort settings
 * for recommendation, plain content and per-type searches.
 */
package com.sysavik.lib_showme.service;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.SearchFilter;
import com.sysavik.lib_common.bean.SearchQueryReq;
import com.sysavik.lib_common.bean.SearchSorts;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryManager {

    public static SearchHistoryManager getInstance() {
        return ServiceLocator.get(SearchHistoryManager.class);
    }

    /**
     * Maximum number of keywords getSearchHistory returns. The stored string can hold one more,
     * because the new keyword is prepended before the string is trimmed on the next read.
     */
    private int historyLimit = 10;

    /**
     * One RECOMMEND filter for the first page: four items sorted by hotRate, highest first.
     */
    public static SearchQueryReq buildRecommendQuery() {
        SearchQueryReq req = new SearchQueryReq();
        List<SearchFilter> filters = new ArrayList<>();
        SearchFilter filter = new SearchFilter();
        filter.setQueryType("RECOMMEND");
        filter.setSize(4);
        filter.setPage(0);
        List<SearchSorts> sorts = new ArrayList<>();
        sorts.add(new SearchSorts("DESC", "hotRate"));
        filter.setSorts(sorts);
        filters.add(filter);
        req.setFilters(filters);

        return req;
    }

    public static SearchQueryReq buildContentQuery(String content) {
        SearchQueryReq req = new SearchQueryReq();
        req.setContent(content);

        return req;
    }

    /**
     * target must not be null, because a switch on a null String throws. "USER", "LIVE_SHOW",
     * "CLIP" and "MOMENT" get their own sort order. Any other target gets a filter with no sorts.
     */
    public static SearchQueryReq buildTypedQuery(String content, String target, int page, int size) {
        SearchQueryReq req = new SearchQueryReq();
        req.setContent(content);
        List<SearchFilter> filters = new ArrayList<>();
        SearchFilter filter = new SearchFilter();
        filter.setQueryType(target);
        filter.setPage(page);
        filter.setSize(size);

        switch (target) {
            case "USER": {
                List<SearchSorts> sorts = new ArrayList<>();
                sorts.add(new SearchSorts("DESC", "onLiveShow"));
                sorts.add(new SearchSorts("DESC", "_score"));
                filter.setSorts(sorts);
                break;
            }
            case "LIVE_SHOW": {
                List<SearchSorts> sorts = new ArrayList<>();
                sorts.add(new SearchSorts("ASC", "mediaType"));
                sorts.add(new SearchSorts("DESC", "_score"));
                sorts.add(new SearchSorts("DESC", "hotRate"));
                sorts.add(new SearchSorts("DESC", "createDate"));
                filter.setSorts(sorts);
                break;
            }
            case "CLIP":
            case "MOMENT": {
                List<SearchSorts> sorts = new ArrayList<>();
                sorts.add(new SearchSorts("DESC", "_score"));
                sorts.add(new SearchSorts("DESC", "hotRate"));
                sorts.add(new SearchSorts("DESC", "createDate"));
                filter.setSorts(sorts);
                break;
            }
        }

        filters.add(filter);
        req.setFilters(filters);

        return req;
    }

    /**
     * 保存搜索关键字
     */
    public void saveSearchKeyword(String text) {
        String history;
        // Empty history: the keyword becomes the only entry, still followed by the separator.
        if (!hasSearchHistory()) {
            history = text + "<,>";
        }
        else {
            // 搜索记录去重
            List<String> list = new ArrayList<>(Arrays.asList(getSearchHistory()));
            // Removes the earlier copy of the keyword so it appears once, at the front. For
            // example, with stored "b<,>a<,>", saving "a" gives the list [b]. That list is rebuilt
            // to "b<,>", and the result is "a<,>b<,>".
            if (list.indexOf(text) > -1) {
                list.remove(list.indexOf(text));
            }
            // 将数组中搜索记录相连，以便再保存到本地SharedPreferences
            String str = "";
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    str = str + list.get(i) + "<,>";
                }
            }
            history = text + "<,>" + str;
        }
        PrefUtils.putString("history", history);
    }


    /**
     * 清空搜索关键字
     */
    public void clearSearchHistory() {
        PrefUtils.putString("history", "");
    }

    /**
     * 获取搜索记录，以数组的形式返回
     */
    public String[] getSearchHistory() {
        String[] strings;
        // An empty preference splits into a single empty string, which the loop skips, so no
        // history gives an empty array. Empty entries, such as those from saving an empty keyword,
        // are skipped as well.
        strings = PrefUtils.getString("history", "")
                .split("<,>");
        ArrayList<String> result = new ArrayList<>();
        int count = 0;
        // Stops after historyLimit non-empty entries, so only the newest ten are returned. For
        // example, twelve stored keywords yield the first ten.
        for (int i = 0; i < strings.length; i++) {
            if (count >= historyLimit) {
                break;
            }
            if (strings[i].length() != 0) {
                result.add(strings[i]);
                count++;
            }
        }
        if (result.size() > historyLimit) {
            result = (ArrayList<String>) result.subList(0, historyLimit);
        }
        return result.toArray(new String[0]);
    }

    /**
     * 判断是否有搜索记录
     */
    public boolean hasSearchHistory() {
        // No history means the stored string is null or empty.
        if (TextUtils.isEmpty(PrefUtils.getString("history", "")) || PrefUtils
                .getString("history", "")
                .length() == 0) {
            return false;
        }
        return true;
    }
}
