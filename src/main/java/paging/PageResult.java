package paging;

import java.util.List;

/** One page of a list plus the total count across all pages. */
public class PageResult<T> {
    private final int total;
    private final List<T> list;

    public PageResult(int total, List<T> list) {
        this.total = total;
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
