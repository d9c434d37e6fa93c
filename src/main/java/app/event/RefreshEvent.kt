/*
 * Empty marker event; receivers react to its type, as it holds no data.
 */
package app.event

class RefreshEvent {
}
