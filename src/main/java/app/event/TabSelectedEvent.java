package app.event;

/** Tells the home tab with this id that it was selected. */
public class TabSelectedEvent {
    private final String tabId;

    public TabSelectedEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }
}
