/*
 * Binds the single header item that shows the top of the ranking in three fixed slots: champion,
 * first runner-up and second runner-up. BrameLiaHeaderData carries the list, and bindViewHolder
 * maps list indices 0, 1 and 2 to those slots. Each present entry goes to bindRankItem, which
 * fills the avatar, name, ring and rank badge and makes the avatar tap reach the listener from
 * setOnItemClickListener. Entries past the third are never shown.
 */
package app.bramelia

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavik.lib_common.bean.BrameLiaItem
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class BrameLiaHeaderAdapter : ItemBinder<BrameLiaHeaderAdapter.BrameLiaHeaderData, ItemViewHolder<BrameLiaHeaderAdapter.BrameLiaHeaderData>>() {
    private var onItemClick : ((BrameLiaItem) -> Unit)? = null

    override fun accepts(anyData: Any): Boolean {
        return anyData is BrameLiaHeaderData
    }

    override fun createViewHolder(parent: ViewGroup) : ItemViewHolder<out BrameLiaHeaderData>{
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.header_guild_ranking_item, parent, false))
    }

    override fun bindViewHolder(holder: ItemViewHolder<BrameLiaHeaderData>, data: BrameLiaHeaderData, position: Int) {
        // A slot with no entry is made INVISIBLE rather than GONE, so it still takes up its layout
        // space.
        if (data.data.isNotEmpty()) {
            val rankItemContainer = holder.getView<LinearLayout>(R.id.lly_champion)
            val awlChampion = holder.getView<AvatarWithLiving>(R.id.awl_champion)
            val tvChampionNickname = holder.getView<TextView>(R.id.tv_champion_nickname)
            val ivRing = holder.getView<ImageView>(R.id.iv_champion_avatar_bg)
            val ivCowBoy = holder.getView<ImageView>(R.id.iv_champion_num)
            val item = data.data.get(0)
            bindRankItem(rankItemContainer, awlChampion, tvChampionNickname, ivRing, ivCowBoy, item, R.drawable.bg_ranking_champion_avatar)
        } else {
            holder.getView<View>(R.id.lly_champion).visibility = View.INVISIBLE
        }

        if (data.data.size > 1) {
            val rankItemContainer = holder.getView<LinearLayout>(R.id.lly_first_runner_up)
            val awlChampion = holder.getView<AvatarWithLiving>(R.id.awl_first_runner_up)
            val tvChampionNickname = holder.getView<TextView>(R.id.tv_first_runner_up_nickname)
            val ivRing = holder.getView<ImageView>(R.id.iv_first_runner_up_avatar_bg)
            val ivCowBoy = holder.getView<ImageView>(R.id.iv_first_runner_up_num)
            val item = data.data.get(1)
            bindRankItem(rankItemContainer, awlChampion, tvChampionNickname, ivRing, ivCowBoy, item, R.drawable.bg_ranking_first_runner_up_avatar)
        } else {
            holder.getView<View>(R.id.lly_first_runner_up).visibility = View.INVISIBLE
        }

        // Example: with two items this check fails and only the second runner-up slot is hidden;
        // with five items only indices 0 to 2 are bound.
        if (data.data.size > 2) {
            val rankItemContainer = holder.getView<LinearLayout>(R.id.lly_second_runner_up)
            val awlChampion = holder.getView<AvatarWithLiving>(R.id.awl_second_runner_up)
            val tvChampionNickname = holder.getView<TextView>(R.id.tv_second_runner_up_nickname)
            val ivRing = holder.getView<ImageView>(R.id.iv_second_runner_up_avatar_bg)
            val ivCowBoy = holder.getView<ImageView>(R.id.iv_second_runner_num)
            val item = data.data.get(2)
            bindRankItem(rankItemContainer, awlChampion, tvChampionNickname, ivRing, ivCowBoy, item, R.drawable.bg_ranking_second_runner_up_avatar)
        } else {
            holder.getView<View>(R.id.lly_second_runner_up).visibility = View.INVISIBLE
        }
    }

    // Without an avatar frame URL the rank number is hidden and the local ring drawable is used instead.
    private fun bindRankItem(
        llContainer: LinearLayout,
        awl: AvatarWithLiving,
        tvNickname: TextView,
        ivRing: ImageView,
        ivNum: ImageView,
        data: BrameLiaItem,
        ringRes: Int
    ) {
        // Set on every bind because an earlier bind of this holder with a shorter list may have
        // left the slot INVISIBLE.
        llContainer.visibility = View.VISIBLE
        awl.setAvatar(data.image, false, "style/2x")
        tvNickname.text = data.name
        // TextUtils.isEmpty treats both null and an empty string as missing, so either takes the
        // local-ring branch.
        if (TextUtils.isEmpty(data.avatar)) {
            ivNum.setGone()
            ivRing.setBackgroundResource(ringRes)
        } else {
            // Undoes a setGone left by an earlier bind of this holder that had no frame URL.
            ivNum.setVisible()
            // The frame becomes ivRing's background only when it arrives; until then, any ringRes
            // background from an earlier bind stays.
            ImageLoadUtils.loadIntoTarget(llContainer.context, data.avatar, AvatarBackgroundTarget(ivRing))
        }
        // Only the avatar is clickable, not the whole slot; the listener is read when the tap
        // happens.
        awl.setOnClickListener { dispatchChampionClick(data, it) }
    }

    private fun dispatchChampionClick(data: BrameLiaItem, view: View) {
        onItemClick?.invoke(data)
    }

    fun setOnItemClickListener(listener: ((BrameLiaItem) -> Unit)?) {
        onItemClick = listener
    }

    /**
     * Wraps the whole top-three list as one header item so accepts() can tell it apart from the
     * plain BrameLiaItem rows.
     */
    data class BrameLiaHeaderData(val data: List<BrameLiaItem>)
}
