/*
 * Event with nullable eleCoin and eleBean counts, exposed to Java as plain fields.
 */
package app.event

data class UpdateCacheEleBeanCoinEvent(
    @JvmField val eleCoin: Long? = null,
    @JvmField val eleBean: Long? = null
)
