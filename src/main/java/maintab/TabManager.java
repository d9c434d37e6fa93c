package maintab;

/**
 * Remembers which bottom tab of the main screen is shown; reset() goes back to the first tab.
 */
public class TabManager {
    private static final TabManager instance = new TabManager();
    private int currentTab;

    public static TabManager getInstance() {
        return instance;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public void reset() {
        currentTab = 0;
    }
}
