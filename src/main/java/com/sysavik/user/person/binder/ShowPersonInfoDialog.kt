/*
 * Acts as a callback taking a TextView, which it ignores, and opens an info dialog on the top
 * activity showing the holder's user details.
 */
package com.sysavik.user.person.binder

import android.widget.TextView
import com.sysavik.user.person.dialog.PersonCenterMyInfoDialog
import activity.ActivityStack

internal class ShowPersonInfoDialog(private val data: PersonInfoHeadBinder.HolderData) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        val activity = ActivityStack.getInstance().getTopActivity()
        val dialog = PersonCenterMyInfoDialog(activity)
        // If userInfo is null, all four fields are passed as null.
        dialog.bindUserInfo(
            data.userInfo?.country, data.userInfo?.constellation, data.userInfo?.career, data.userInfo?.signature
        )
        dialog.showImmersive()
    }
}
