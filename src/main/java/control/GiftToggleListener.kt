/*
 * Single-method callback that receives an on/off flag through setEnabled.
 */
package control

interface GiftToggleListener {
    fun setEnabled(enable: Boolean)
}
