/*
 * Lists the user's owned gift-banner bubbles in a two-column grid, previews one in a Compose gift
 * banner above the list, and saves the pick by wearing or taking it off. loadSkins fills skins,
 * clears selectedSkin and calls refreshPreview. A tap in GiftBubbleAdapter toggles selectedSkin
 * and also calls refreshPreview. The save button sends a request for selectedSkin and then calls
 * loadSkins again. skins and selectedSkin are shared by the adapter, the preview and saving, and
 * the banner redraws because it reads Compose states that refreshPreview writes.
 */
package com.sysavik.user.dress_up.giftbubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.kt.parseColorOrNull
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.fadeOutThen
import com.sysavik.user.R
import com.sysavik.user.dress_up.applyTabButtonState
import com.sysavik.user.dress_up.giftbubble.widget.GiftBubbleView
import com.sysavik.user.dress_up.setTabMarginByParity
import kotlinx.coroutines.launch
import net.telrira.lib.lifecycleScope
import java.util.Locale

/**
 * 礼物气泡装扮：列出拥有的礼物横幅气泡，上方预览送礼横幅，保存穿戴或卸下所选气泡。
 */
class SyviNexGiftBubbleFragment : BaseFragmentX() {

    /**
     * Backing list of the adapter; loadSkins replaces its whole content and keeps the server's
     * order.
     */
    private val skins = mutableListOf<SkinInfo>()

    /** The unsaved pick; null shows the worn bubble. */
    private var selectedSkin: SkinInfo? = null

    /**
     * Compose states read by the banner; writing any of them recomposes it.
     */
    private val headUrlState = mutableStateOf("")
    private val nickNameState = mutableStateOf("")
    /**
     * Starts with no image, zero colours and no count, so the banner is blank until refreshPreview
     * runs.
     */
    private val skinState = mutableStateOf(GiftBubbleView.SkinData(null, 0, 0, null))

    override fun getLayoutId() = R.layout.user_fragment_dress_up_gift_bubble

    /**
     * The avatar and nickname are read once here, so later profile changes reach the banner only
     * when the view is built again.
     */
    override fun initView() {
        val profile = UserProfileCache.getInstance().getProfileOrNull()
        headUrlState.value = profile?.avatar ?: ""
        nickNameState.value = UserProfileCache.getInstance().nickname ?: ""
        val composeView = ComposeView(requireContext()).apply {
            // The composable gets the State holders themselves, not their values, so later writes
            // to skinState reach it.
            setContent { GiftBubbleView.giftBubblecView(headUrlState, nickNameState, skinState) }
        }
        // The banner is centred in layout_live_cover, the same container that refreshPreview
        // fades.
        requireView().findViewById<RelativeLayout>(R.id.layout_live_cover).addView(
            composeView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        )
        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = GiftBubbleAdapter()
        // Two columns, matching the parity-based margins set on each item in onBindViewHolder.
        rvList.layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<EmptyView>(R.id.empty_view).setTipsText(getString(R.string.dress_up_gift_bubble_empty_tips))
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { saveSyviNex() }
    }

    /**
     * Only the first load starts here; later loads come from saving.
     */
    override fun initData() = loadSkins()

    private fun loadSkins() {
        viewLifecycleOwner.lifecycle.lifecycleScope.launch {
            // A null result leaves the current list, pick and preview unchanged.
            val list = ApiClient.getCoroutinesService().getSyviNexList(SkinInfo.Location.GiftBubble, null).parseResponse()
                ?: return@launch
            // The request can finish after the view is destroyed, and requireView below would
            // throw then.
            if (view == null) return@launch
            skins.clear()
            skins.addAll(list)
            // The pick is cleared after every load, so after a save the preview and button show
            // the newly worn state.
            selectedSkin = null
            requireView().findViewById<RecyclerView>(R.id.rv_list).adapter?.notifyDataSetChanged()
            requireView().findViewById<EmptyView>(R.id.empty_view).showData(skins.size)
            refreshPreview()
        }
    }

    /** Saving a worn pick takes it off, any other pick is put on; the list is reloaded after. */
    private fun saveSyviNex() {
        // With nothing picked, save does nothing.
        val skin = selectedSkin ?: return
        viewLifecycleOwner.lifecycle.lifecycleScope.launch {
            // The wear flag is derived from the pick: wearStatus 1 sends 0 (take off), and any
            // other value sends 1 (put on). For example, picking an unworn bubble and saving sends
            // 1, and the reload then marks it worn.
            ApiClient.getCoroutinesService().setSyviNexSkin(
                RequestSetSyviNexSkin(skin.itremId, SkinInfo.Location.GiftBubble, if (skin.wearStatus == 1) 0 else 1), "0"
            ).parseResponse() ?: return@launch
            loadSkins()
        }
    }

    /**
     * Fades the banner out, then replays the star animation and redraws the banner and save button
     * for the current pick.
     */
    private fun refreshPreview() {
        requireView().findViewById<View>(R.id.layout_live_cover).fadeOutThen {
            // The fade callback can run after the view is gone.
            if (view == null) return@fadeOutThen
            SvgaUtil.playSvga(requireView().findViewById<SVGAImageView>(R.id.anim_star), "svga/dress_up/dress_set_anim.svga", 1, null)
            // The pick wins, then the first worn item; if there is neither, a null skin clears the
            // image.
            val skin = selectedSkin ?: skins.firstOrNull { it.wearStatus == 1 }
            // A missing or unparsable colour becomes 0, and the count text is always "×1",
            // formatted in the default locale.
            skinState.value = GiftBubbleView.SkinData(
                skin?.imageUrl,
                skin?.colour1?.parseColorOrNull() ?: 0,
                skin?.colour2?.parseColorOrNull() ?: 0,
                String.format(Locale.getDefault(), "×%d", 1)
            )
            val saveButton = requireView().findViewById<TextView>(R.id.tv_save)
            // The button state is 0 with no pick, 1 when the pick is worn (save takes it off) and
            // 2 when it is not (save puts it on).
            saveButton.applyTabButtonState(selectedSkin?.let { if (it.wearStatus == 1) 1 else 2 } ?: 0)
        }
    }

    /**
     * An inner class, so it reads skins and selectedSkin directly; every tap rebinds all rows.
     */
    private inner class GiftBubbleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = skins.size

        /**
         * A plain anonymous holder, so the views are looked up again on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val skin = skins[position]
            val itemView = holder.itemView
            itemView.setTabMarginByParity(position)
            // The corner mark is looked up with ?., so a layout without it is tolerated.
            itemView.findViewById<TextView>(R.id.tv_corner_mark)?.visibility = if (skin.wearStatus == 1) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv_medal_name).text = "${skin.name}"
            // The icon falls back to the full image when there is no icon URL.
            ImageLoadUtils.load(skin.iconUrl ?: skin.imageUrl, itemView.findViewById(R.id.img_medal))
            itemView.findViewById<ImageView>(R.id.img_new).visibility = if (skin.isNew == 1) View.VISIBLE else View.GONE
            // The limited badge shows whenever anchorId is non-empty.
            itemView.findViewById<ImageView>(R.id.img_limited).visibility = if (skin.anchorId.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The clock icon shows only with an end timestamp, but the remaining-time text is set
            // either way.
            itemView.findViewById<ImageView>(R.id.img_distance_time).visibility = if (skin.endTimeStamp == null) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_distance_time).text = DateUtils3.getRemainingHours(skin.endTimeStamp)
            // The highlight is matched by itremId, not by object identity.
            itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg).setBackgroundResource(
                if (selectedSkin?.itremId == skin.itremId) R.drawable.user_drawable_club_fans_selected else R.color.transparent
            )
            // Tapping the picked item again drops the pick
            itemView.setOnClickListener {
                // Tapping the picked item again clears the pick; any other item becomes the pick.
                selectedSkin = if (selectedSkin?.itremId == skin.itremId) null else skin
                // A full rebind removes the highlight from the previously picked row.
                notifyDataSetChanged()
                refreshPreview()
            }
        }
    }
}
