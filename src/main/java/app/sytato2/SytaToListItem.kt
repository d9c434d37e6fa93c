/*
 * Binds one row of the link-mic list: the user's avatar, level and nickname, an icon and label for
 * the link type, and a button set that depends on whether the user is already linked.
 * onItemViewCreated binds the item view once and wires the three buttons to the listeners stored
 * by the setters. onBind then fills the bound views for each item. A listener may be set at any
 * time, and a click before its listener is set does nothing.
 */
package app.sytato2

import android.view.View
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvItemLinkmiclist2Binding

/**
 * Row of the multi link-mic list: a pending request shows accept and ignore, a linked user shows stop.
 */
class SytaToListItem : BaseRecycleHolder<SytaToListItem.UIData, Any>() {

    class UIData {
        var mixSessionId: String? = null
        var linkType: SytaToType? = null
        var user: IMUserEntity? = null
        /**
         * Chooses the buttons in onBind: true shows only stop, false shows accept and ignore.
         */
        var isLinkMicing: Boolean = false
    }

    override val layoutId: Int = R.layout.av_item_linkmiclist2

    private var binding: AvItemLinkmiclist2Binding? = null
    private var acceptListener: ((UIData) -> Unit)? = null
    private var ignoreListener: ((UIData) -> Unit)? = null
    private var stopListener: ((UIData) -> Unit)? = null

    fun setAcceptListener(listener: (UIData) -> Unit) {
        acceptListener = listener
    }

    fun setIgnoreListener(listener: (UIData) -> Unit) {
        ignoreListener = listener
    }

    fun setStopListener(listener: (UIData) -> Unit) {
        stopListener = listener
    }

    override fun onItemViewCreated(itemView: View) {
        binding = AvItemLinkmiclist2Binding.bind(itemView).apply {
            // getData is read at click time, so a reused holder reports the item it holds now, and
            // a click with no data does nothing.
            avRoomSytaToAccept.setOnClickListener { getData()?.let { acceptListener?.invoke(it) } }
            avRoomSytaToIgnore.setOnClickListener { getData()?.let { ignoreListener?.invoke(it) } }
            stopLink.setOnClickListener { getData()?.let { stopListener?.invoke(it) } }
        }
    }

    override fun onBind(position: Int, data: UIData, uiData: Any) {
        // If onItemViewCreated has not run yet, the row is left unfilled.
        val itemBinding = binding ?: return
        ImageLoadUtils.loadAvatar(data.user?.avatar, itemBinding.avRoomSytaToUserAvatar, "style/2x")
        // With a null user, the level shows as 0 and the name is cleared.
        MedalRenderer.showUserLevel(itemBinding.avRoomSytaToUserLevel, data.user?.level ?: 0)
        itemBinding.avRoomSytaToUserName.text = data.user?.nickname
        // Both views are made visible again on every bind because holders are reused. A row hidden
        // by the else branch would otherwise stay hidden for a later audio or video item.
        itemBinding.linkListTypeIcon.visibility = View.VISIBLE
        itemBinding.avLinkListTypeDes.visibility = View.VISIBLE
        // A null linkType falls into the else branch.
        when (data.linkType) {
            SytaToType.Misc -> {
                itemBinding.linkListTypeIcon.setImageResource(R.drawable.av_link_mic_audio)
                itemBinding.avLinkListTypeDes.setText(R.string.av_room_link_mic_audio)
            }
            SytaToType.Video -> {
                itemBinding.linkListTypeIcon.setImageResource(R.drawable.av_link_mic_video)
                itemBinding.avLinkListTypeDes.setText(R.string.av_room_link_mic_video)
            }
            else -> {
                itemBinding.linkListTypeIcon.visibility = View.GONE
                itemBinding.avLinkListTypeDes.visibility = View.GONE
            }
        }
        itemBinding.avRoomSytaToAccept.visibility = if (data.isLinkMicing) View.GONE else View.VISIBLE
        itemBinding.avRoomSytaToIgnore.visibility = if (data.isLinkMicing) View.GONE else View.VISIBLE
        itemBinding.stopLink.visibility = if (data.isLinkMicing) View.VISIBLE else View.GONE
    }
}
