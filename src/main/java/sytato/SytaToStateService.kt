package sytato

/**
 * Bus (BusRegistry.create) carrying the link-mic state to whoever registered for it; "" means no link-mic.
 */
interface SytaToStateService {
    fun setSytaToState(state: String)
}
