/*
 * Event carrying a showcase id and a position as read-only properties.
 */
package app.event

class ShowCaseEvent(val showCaseId: String, showCaseName: String, val position: Int)
