/*
 * Calls onDestroy on the view only when it is a TXCloudVideoWrapperView, and returns null for
 * every input.
 */
package com.learn.murphy.impl.tx.helper

import android.view.View
import com.learn.murphy.impl.tx.view.TXCloudVideoWrapperView

object DestroyViewAction : (View?) -> View? {
    override fun invoke(view: View?): View? {
        if (view is TXCloudVideoWrapperView) {
            view.onDestroy()
        }
        return null
    }
}
