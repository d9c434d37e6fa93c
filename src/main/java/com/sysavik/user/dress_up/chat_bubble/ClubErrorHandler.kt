package com.sysavik.user.dress_up.chat_bubble

import ui.toast.ToastUtils2

/**
 * Failure handler of the fans club medal calls: shows the server's message.
 */
internal object ClubErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        ToastUtils2.show(msg)
    }
}
