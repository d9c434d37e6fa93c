/*
 * Single callback that receives a new user id, possibly null.
 */
package com.sysavik.lib_showme.view.widget

interface UserIdCallback {

    fun onUserIdChanged(mUserId: String?)

}
