/*
 * Alert dialog whose content layout shows two round, bordered avatars, one for each side of a
 * chat, loaded from the strings passed to showAvatars.
 */
package communicate.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.dialog.BaseAlertDialog

class DeleteChatFriendDialog(context: Context) : BaseAlertDialog(context) {

    override fun getContentLayoutId(): Int = R.layout.communicate_dialog_delete_chat_friend

    /**
     * Each avatar loads only when its string is non-null, so a null leaves that image view as the
     * layout defines it; self gets the c00B1FF border and other gets cFD085E.
     */
    fun showAvatars(selfAvatar: String?, otherAvatar: String?) {
        selfAvatar?.let {
            ImageLoadUtils.loadCircleWithBorder(
                it,
                R.color.c00B1FF, R.dimen.d_1, this.findViewById<AppCompatImageView>(R.id.iv_avatar_self), "0x"
            )
        }
        otherAvatar?.let {
            ImageLoadUtils.loadCircleWithBorder(
                it,
                R.color.cFD085E, R.dimen.d_1, this.findViewById<AppCompatImageView>(R.id.iv_avatar_other), "0x"
            )
        }
    }


}
