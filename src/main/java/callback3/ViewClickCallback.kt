/*
 * Callback that is handed the View that was clicked, through onViewClicked2.
 */
package callback3

import android.view.View

interface ViewClickCallback {
    fun onViewClicked2(view: View)
}
