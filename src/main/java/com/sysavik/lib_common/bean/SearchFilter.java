/*
 * Describes one filter inside a search request: a query type, paging by page and size, and a list
 * of sort entries.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFilter implements Serializable {
    private int page;
    private String queryType;
    private int size;

    private List<SearchSorts> sorts;


    public int getPage() {
        return page;
    }

    public String getQueryType() {
        return queryType;
    }

    public int getSize() {
        return size;
    }

    public List<SearchSorts> getSorts() {
        return sorts;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getSorts().
     */
    public void setSorts(List<SearchSorts> sorts) {
        this.sorts = sorts;
    }
}
