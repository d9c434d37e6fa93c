/*
 * String callback that ignores its text and only finishes the post detail activity.
 */
package com.sysavik.module_av.square.ui.activity

internal class FinishOnStringAction(private val activity: PostDetailActivity) :
    (String) -> Unit {
    override fun invoke(text: String) {
        activity.finish()
    }
}
