package app.event;

/** Asks the main screen to show the bottom tab at tabIndex. */
public class TabIndexEvent {
    private final int tabIndex;

    public TabIndexEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
