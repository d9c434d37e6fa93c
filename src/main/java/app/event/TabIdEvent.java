package app.event;

/** Asks the home page to show the tab with this id. */
public class TabIdEvent {
    private final String tabId;

    public TabIdEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }
}
