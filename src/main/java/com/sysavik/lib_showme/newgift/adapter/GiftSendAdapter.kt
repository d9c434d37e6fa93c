/*
 * Binds each gift of the send panel into a cell with its thumbnail, localized name, contribution
 * count, tag badges, lock overlay and selection animation. bindViewHolder keeps the selected cell
 * in selectedHolder and its thumbnail in selectedView, clearing the old animation before starting
 * a new one, so selection state lives in the adapter as well as in the entity. clickListener
 * receives the position, the gift and a flag that is true for taps and false when a selected item
 * is bound. findViewByGift reads views through holderMap, which falls back to the selected holder.
 */
package com.sysavik.lib_showme.newgift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes

import com.google.gson.reflect.TypeToken
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.gift.adapter.GiftLockChecker

import kotlin.Function3

import app.json.JsonUtil

import java.lang.reflect.Type

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class GiftSendAdapter(var anchorId: String, private val enableTag: Boolean) :
    ItemBinder<GiftSendInfoEntity, ItemViewHolder<GiftSendInfoEntity>>() {
    /**
     * The third argument separates a user tap (true) from the notice sent while binding a selected
     * item (false).
     */
    var clickListener: Function3<Int, GiftSendInfoEntity, Boolean, Unit>? = null
    /**
     * Entries are written only by findViewByGift, and a non-null entry is kept even after the
     * selection moves to another holder.
     */
    val holderMap: MutableMap<String, ItemViewHolder<GiftSendInfoEntity>?> = mutableMapOf()
    /**
     * Holder last bound with data.selected set; null until such a bind happens.
     */
    private var selectedHolder: ItemViewHolder<GiftSendInfoEntity>? = null
    /**
     * Thumbnail that may carry a running select animation, kept so the next selected bind can
     * clear it.
     */
    private var selectedView: View? = null

    private fun startSelectAnimation(view: View) {
        // Lifts the view by 6% of its own height over 100 ms, so an 80 px thumbnail rises about 5
        // px.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.06f
        )
        translateAnimation.duration = 100

        // Grows the view to 1.33 times its size around its centre, starting once the lift ends and
        // bouncing for 600 ms.
        val scaleAnimation = ScaleAnimation(
            1f, 1.33f, 1f, 1.33f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 600
        scaleAnimation.startOffset = 100
        scaleAnimation.interpolator = BounceInterpolator()
        // Passing false lets each child keep its own interpolator, so only the scale bounces, and
        // fillAfter holds the raised, enlarged state until clearAnimation is called.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.fillAfter = true
        view.startAnimation(animationSet)
    }

    private fun clearSelectAnimation(view: View) {
        view.clearAnimation()
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<GiftSendInfoEntity> {
        return ItemViewHolder<GiftSendInfoEntity>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.av_item_gift_send_v2, parent, false)
        )
    }

    override fun areItemsTheSame(
        oldItem: GiftSendInfoEntity,
        newItem: GiftSendInfoEntity
    ): Boolean {
        // Identity follows equals, so it depends on how GiftSendInfoEntity defines equality.
        if (oldItem == newItem) return true
        return false
    }

    // A gift without a cached holder is mapped to the currently selected holder.
    fun findViewByGift(@IdRes viewid: Int, giftId: String): View? {
        // If nothing is selected yet, the stored value is null and the lookup is tried again on
        // the next call.
        if (holderMap[giftId] == null) {
            holderMap[giftId] = selectedHolder
        }
        return holderMap[giftId]?.getView<View>(viewid);
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftSendInfoEntity>,
        data: GiftSendInfoEntity,
        position: Int
    ) {
        holder.getView<View>(R.id.item_container).isSelected = data.selected
        // loadGrowInfo switches the thumbnail, name and count to the grow fields; otherwise the
        // base fields are used.
        if (data.loadGrowInfo) {
            ImageLoadUtils.loadWithPlaceholder(
                data.growThumbnailUrl,
                holder.getView(R.id.gift_thumbnail),
                R.drawable.gift_place_hoder,
                "style/2x"
            )


            holder.getView<TextView>(R.id.gift_name).let {
                val growNames: String = data.growNames
                // The name may be a JSON map from language to text, from which LanguageUtil picks
                // the local entry; any parse or cast failure shows the raw string instead.
                val name: String? = try {
                    val typeToken: Type = object : TypeToken<HashMap<String, String>>() {}.type
                    val nameMap = JsonUtil.fromJson(
                        growNames, typeToken
                    ) as HashMap<String, String>
                    LanguageUtil.getLocalText(nameMap)
                } catch (ex: Exception) {
                    growNames
                }
                it.text = name
            }


            holder.getView<TextView>(R.id.gift_count).let {
                // The contribution value is shown as the integer returned by toInt().
                it.text = data.growContributions.toInt().toString()
            }
        } else {
            ImageLoadUtils.loadWithPlaceholder(
                data.thumbnailUrl,
                holder.getView(R.id.gift_thumbnail),
                R.drawable.gift_place_hoder,
                "style/2x"
            )

            holder.getView<TextView>(R.id.gift_name).let {
                val giftName: String = data.name
                val name: String? = try {
                    val token: Type = object : TypeToken<HashMap<String, String>>() {}.type
                    val nameMap = JsonUtil.fromJson(
                        giftName, token
                    ) as HashMap<String, String>
                    LanguageUtil.getLocalText(nameMap)
                } catch (ex: Exception) {
                    giftName
                }
                it.text = name
            }

            holder.getView<TextView>(R.id.gift_count).let {
                it.text = data.contributions.toInt().toString()
            }
        }
        // The top badge shows only when a tag exists and the adapter was built with enableTag.
        if (data.tag != null && enableTag) {
            ImageLoadUtils.loadWithStyle(
                data.tag!!.icon,
                holder.getView(R.id.gift_tag),
                "style/2x"
            )
            holder.getView<ImageView>(R.id.gift_tag).visibility = View.VISIBLE

        } else {
            holder.getView<ImageView>(R.id.gift_tag).visibility = View.INVISIBLE
        }
        // The lower badge loads the same icon but stays invisible here; only the selected,
        // unlocked branch below makes it visible.
        if (data.tag != null && enableTag) {
            ImageLoadUtils.loadWithStyle(
                data.tag!!.icon,
                holder.getView(R.id.gift_tag_down),
                "style/2x"
            )
            holder.getView<ImageView>(R.id.gift_tag_down).visibility = View.INVISIBLE

        } else {
            holder.getView<ImageView>(R.id.gift_tag_down).visibility = View.INVISIBLE
        }
        // The lottery row is hidden for every item.
        holder.getView<View>(R.id.ll_sendgift_lottery).visibility = View.GONE
        // Privilege-locked or disabled gifts get the lock overlay and a half-transparent
        // thumbnail, and the other branch resets both because holders are reused.
        if (GiftLockChecker.isPrivilegeLocked(data, anchorId) || !data.isEnable) {
            holder.getView<View>(R.id.rl_unlock_status).visibility = View.VISIBLE
            holder.getView<View>(R.id.gift_thumbnail).alpha = 0.5f
        } else {
            holder.getView<View>(R.id.rl_unlock_status).visibility = View.GONE
            holder.getView<View>(R.id.gift_thumbnail).alpha = 1f
        }
        if (data.selected) {
            // Selection is recorded during bind, so the listener is told with false rather than
            // through a tap.
            selectedHolder = holder
            clickListener?.invoke(position, data, false)

            // Before selectedView is replaced, the old thumbnail's animation is stopped; the badge
            // swap here acts on the holder being bound.
            if (selectedView != null) {
                if (data.tag != null && enableTag) {
                    holder.getView<ImageView>(R.id.gift_tag_down).visibility = View.INVISIBLE
                    holder.getView<ImageView>(R.id.gift_tag).visibility = View.VISIBLE
                }
                clearSelectAnimation(selectedView!!)
            }
            selectedView = holder.getView(R.id.gift_thumbnail)
            // A selected gift that is locked or disabled gets no animation and keeps its top
            // badge.
            if (GiftLockChecker.isPrivilegeLocked(data, anchorId) || !data.isEnable) {

            } else {
                if (data.tag != null && enableTag) {
                    holder.getView<ImageView>(R.id.gift_tag_down).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.gift_tag).visibility = View.INVISIBLE
                }
                startSelectAnimation(selectedView!!)
            }
        } else {
            // Unselected cells clear any leftover animation, since a reused holder may still carry
            // one from an earlier bind.
            clearSelectAnimation(holder.getView<View>(R.id.gift_thumbnail))
        }

        // position and data are captured at bind time, so a tap reports the values from this
        // holder's last bind.
        holder.itemView.setOnClickListener { v ->
            handleItemClick(position,data,v)
        }
    }

    private fun handleItemClick(
        position: Int,
        data: GiftSendInfoEntity,
        view: View?
    ) {
        clickListener?.invoke(position, data, true)
    }

    /**
     * Reports equal contents for every pair.
     */
    override fun areContentsTheSame(
        oldItem: GiftSendInfoEntity,
        newItem: GiftSendInfoEntity
    ): Boolean {
        return true
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is GiftSendInfoEntity
    }
}
