/*
 * Carries one page of live groups with the page's name, index and size, all filled in through
 * setters.
 */
package live;

import java.util.List;

public class LiveGroupPage {
    private String name;
    private int pageIndex;
    private int pageSize;
    private List<LiveGroup> groups;

    public List<LiveGroup> getGroups() {
        return groups;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setGroups(List<LiveGroup> groups) {
        this.groups = groups;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
