package chatmenu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicatePopupChatMenuBinding

/** What an entry of the chat page's more menu does. */
enum class MoreAction { REPORT, BLOCK, DELETE, ADD_FRIEND }

class MoreMenuItem(val action: MoreAction, @StringRes val textRes: Int)

/**
 * The chat page's more menu, dropped below the anchor: report and block, then delete friend for a
 * friend or add friend otherwise. A tap closes the menu before the callback runs.
 */
object ChatMorePopup {
    fun show(activity: Activity, anchor: View, isFriend: Boolean, onItemClick: (Int, MoreMenuItem) -> Unit) {
        val items = listOf(
            MoreMenuItem(MoreAction.REPORT, R.string.report),
            MoreMenuItem(MoreAction.BLOCK, R.string.block),
            if (isFriend) MoreMenuItem(MoreAction.DELETE, R.string.communicate_menu_delete_friend)
            else MoreMenuItem(MoreAction.ADD_FRIEND, R.string.communicate_menu_add_friend)
        )
        val binding = CommunicatePopupChatMenuBinding.inflate(LayoutInflater.from(activity))
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        items.forEachIndexed { index, item ->
            binding.llChatMenu.addView(TextView(activity).apply {
                setText(item.textRes)
                setOnClickListener {
                    popup.dismiss()
                    onItemClick(index, item)
                }
            })
        }
        popup.showAsDropDown(anchor)
    }
}
