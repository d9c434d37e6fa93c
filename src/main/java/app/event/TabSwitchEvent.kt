package app.event

/** Asks the tabbed page on screen to show the tab at [position]. */
class TabSwitchEvent(val position: Int)
