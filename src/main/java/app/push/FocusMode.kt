/*
 * Lists three focus modes, and isAutoFocus treats both automatic variants alike while CustomFocus
 * alone is false.
 */
package app.push

enum class FocusMode {
    AutoFocus,

    CustomFocus,

    AutoFocusBeforeClick;

    val isAutoFocus: Boolean
        get() = when (this) {
            AutoFocus, AutoFocusBeforeClick -> true
            CustomFocus -> false
        }
}
