/*
 * Renders PK mode choices as fixed-size cards. Each PkModeItem supplies a mode and a selected
 * flag: the mode picks the background, title, label and icon, and the flag switches between two
 * shared border drawables. Card size is computed once, when the binder is constructed, from the
 * screen width and from dimension resources read through AppContext, so that context must already
 * be available then. Tapping the card calls the listener from setClickListener, while tapping the
 * rules icon, which is shown only for Plunder and Happy, posts an event instead.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.widget.GradientBackground
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.showme.av.R

import rxbus.EventBus

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * Each binder builds one instance of each border drawable and sets it on every bound card.
 * Selected cards get the four-color border and all others get the one built without colors; both
 * use the d_2 border width and d_8 radii.
 */
class PkModeBinder : ItemBinder<PkModeBinder.PkModeItem, ItemViewHolder<PkModeBinder.PkModeItem>>() {

    /**
     * 点击事件
     */
    private var clickListener: ((position: Int, data: PkModeItem) -> Unit)? = null

    /**
     * 背景展示 -- 选中
     */
    private val selectedBorder = GradientBackground(
        intArrayOf(
            ContextCompat.getColor(AppContext.getContext(), R.color.cFF4976),
            ContextCompat.getColor(AppContext.getContext(), R.color.cFF6AB9),
            ContextCompat.getColor(AppContext.getContext(), R.color.c5D76FF),
            ContextCompat.getColor(AppContext.getContext(), R.color.c00B8FF)
        ),
        borderWidth = AppContext.getContext().resources.getDimension(R.dimen.d_2),
        radii = floatArrayOf(
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8)
        ),
        borderAngle = 3
    )

    /**
     * 背景展示 -- 未选中
     */
    private val normalBorder = GradientBackground(
        borderWidth = AppContext.getContext().resources.getDimension(R.dimen.d_2),
        radii = floatArrayOf(
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8),
            AppContext.getContext().resources.getDimension(R.dimen.d_8)
        ),
        borderAngle = 2
    )

    /**
     * item 宽度
     */
    private val itemWidth = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - AppContext.getContext().resources.getDimension(R.dimen.d_24) * 2 - AppContext.getContext().resources.getDimension(R.dimen.d_11)) / 2

    /**
     * item 高度
     */
    private val itemHeight = itemWidth * 0.73417722

    override fun accepts(anyData: Any): Boolean {
        return anyData is PkModeItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<PkModeItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_pk_mode, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<PkModeItem>, data: PkModeItem, position: Int) {
        // The listener receives the position and item captured at this bind. It is read at tap
        // time, so a null listener makes the tap a no-op.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(position, data)
        }
        // Width is half of what remains after subtracting twice d_24 and once d_11 from the screen
        // width, and height is width times a fixed ratio; both are truncated to Int here. Example:
        // a 1080 px screen with d_24 = 72 px and d_11 = 33 px gives (1080 - 144 - 33) / 2 = 451.5,
        // so width is 451, and height is 451.5 × 0.73417722 ≈ 331.48, so 331.
        holder.getView<ConstraintLayout>(R.id.layout_root).let {
            it.setHeight(itemHeight.toInt())
            it.setWidth(itemWidth.toInt())
        }
        // The border is chosen on every bind, so a reused holder never keeps the border of its
        // previous item.
        holder.getView<ImageView>(R.id.img_border_selection).setImageDrawable(if (data.isSelected) selectedBorder else normalBorder)
        // Background and title images come straight from resource ids on the mode itself, while
        // the label and icon below are picked by the when block.
        holder.getView<ImageView>(R.id.img_bg).setImageResource(data.mode.bgRes)
        holder.getView<ImageView>(R.id.img_pk_mode_title).setImageResource(data.mode.titleImgRes)

        val tvPkMode = holder.getView<TextView>(R.id.tv_pk_mode)!!
        val ivPkMode = holder.getView<ImageView>(R.id.iv_pk_mode)!!
        val iv_plunder_rules = holder.getView<ImageView>(R.id.iv_plunder_rules)!!
        // Reset to GONE before the when, so only Plunder and Happy end up showing the rules icon,
        // even on a holder reused from one of those modes.
        iv_plunder_rules.visibility = View.GONE
        // Any other InviteType value falls to the else branch and shows the random label and icon.
        when (data.mode) {
            ShowmeConstants.InviteType.Plunder -> {
                tvPkMode.text = holder.itemView.context.getString(R.string.pk_mode_plunder)
                ivPkMode.setImageResource(R.drawable.av_liveroom_pk_mode_plunder)
                iv_plunder_rules.visibility = View.VISIBLE
            }
            ShowmeConstants.InviteType.Expression -> {
                tvPkMode.text = holder.itemView.context.getString(R.string.pk_mode_expression)
                ivPkMode.setImageResource(R.drawable.av_liveroom_pk_mode_face)
            }
            ShowmeConstants.InviteType.Gesture -> {
                tvPkMode.text = holder.itemView.context.getString(R.string.pk_mode_gesture)
                ivPkMode.setImageResource(R.drawable.av_liveroom_pk_mode_gesture)
            }
            // Like Plunder, Happy shows the rules icon; its tap handler below posts a different
            // key.
            ShowmeConstants.InviteType.Happy -> {
                tvPkMode.text = holder.itemView.context.getString(R.string.pk_mode_happy)
                ivPkMode.setImageResource(R.drawable.av_liveroom_pk_mode_joy)
                iv_plunder_rules.visibility = View.VISIBLE
            }
            else -> {
                tvPkMode.text = holder.itemView.context.getString(R.string.pk_mode_random)
                ivPkMode.setImageResource(R.drawable.av_liveroom_pk_mode_random)
            }
        }
        // Tapping the rules icon posts an AudioInteraction on the rx bus (the host screen listens there), keyed by mode
        // name. For any mode other than Happy or Plunder, the tap does nothing.
        iv_plunder_rules.setOnClickListener {
            when (data.mode) {
                ShowmeConstants.InviteType.Happy -> EventBus.getInstance().post(AudioInteraction("HappyPKRules"))
                ShowmeConstants.InviteType.Plunder -> EventBus.getInstance().post(AudioInteraction("PlunderPKRules"))
                else -> {}
            }
        }
    }

    /**
     * This can be called before or after binding, since bound click handlers look up the field
     * only when tapped.
     */
    fun setClickListener(listener: ((position: Int, data: PkModeItem) -> Unit)?) {
        clickListener = listener
    }

    /**
     * PK 模式 item
     */
    class PkModeItem(val mode: ShowmeConstants.InviteType, var isSelected: Boolean)
}
