package event;

/**
 * Posted when a bottom tab of the main screen is clicked; subscribers read the current tab from
 * maintab.TabManager.
 */
public class TabClickEvent {
}
