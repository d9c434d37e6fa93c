package app.event;

/** Asks the home tab with this id to refresh its list. */
public class TabRefreshEvent {
    private final String tabId;

    public TabRefreshEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }
}
