/*
 * Stateless marker event with no fields, identified only by its class.
 */
package app.event

class ResetEvent {
}
