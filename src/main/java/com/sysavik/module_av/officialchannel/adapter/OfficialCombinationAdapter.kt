/*
 * Binds a list of ranked users into RecyclerView rows through view binding, one row per
 * UserInfoBean. Each row's styling depends on its position: the first three rows get a fixed rank
 * color and their own crown image. All other rows use a color resolved from the theme and hide the
 * crown. After the styling, every row gets its rank, avatar, level badge, name and value filled
 * from the item.
 */
package com.sysavik.module_av.officialchannel.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.recycleview.BaseBindingAdapter
import com.sysavik.lib_common.view.recycleview.VBViewHolder
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.module_av.officialchannel.http.data.UserInfoBean
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvRecyclerviewCombinationOfficialBinding

@Suppress("IMPLICIT_CAST_TO_ANY")
class OfficialCombinationAdapter(rankUsers: List<UserInfoBean>?) :
    BaseBindingAdapter<AvRecyclerviewCombinationOfficialBinding, UserInfoBean>(rankUsers?.toMutableList()) {

    // Ranking text color taken from the current theme attribute
    private val rankTextColor by lazy {
        val id = com.sysavik.commonlib.R.attr.color_ranking_text
        val typedValue = TypedValue()
        val theme = mContext.theme
        theme.resolveAttribute(
            id, typedValue, true
        )
        if (typedValue.resourceId != 0) ContextCompat.getColor(
            AppContext.instance.context,
            typedValue.resourceId
        ) else {
            typedValue.data
        }
    }

    override fun convert(
        helper: VBViewHolder<AvRecyclerviewCombinationOfficialBinding>?, item: UserInfoBean?
    ) {
        // The layout position picks the styling, so positions 0, 1 and 2 are the top three. A null
        // helper falls into the else branch, where the safe calls do nothing.
        when (helper?.layoutPosition) {
            0 -> {
                helper.vb.tvRankingCombinationItemOfficial.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.cFFB51B))
                helper.vb.ivCrownCombinationItemOfficial.setImageResource(R.drawable.bg_ranking_week_star_champion_avatar)
                helper.vb.ivCrownCombinationItemOfficial.visibility = View.VISIBLE
            }

            1 -> {
                helper.vb.tvRankingCombinationItemOfficial.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.c9CC3E1))
                helper.vb.ivCrownCombinationItemOfficial.setImageResource(R.drawable.bg_ranking_week_star_second_avatar)
                helper.vb.ivCrownCombinationItemOfficial.visibility = View.VISIBLE
            }

            2 -> {
                helper.vb.tvRankingCombinationItemOfficial.setTextColor(ColorUtils.getColor(com.sysavik.commonlib.R.color.cC19393))
                helper.vb.ivCrownCombinationItemOfficial.setImageResource(R.drawable.bg_ranking_week_star_third_avatar)
                helper.vb.ivCrownCombinationItemOfficial.visibility = View.VISIBLE
            }

            else -> {
                helper?.vb?.tvRankingCombinationItemOfficial?.setTextColor(rankTextColor)
                // Rows are recycled, so a row that earlier showed a top-three crown must hide it
                // here. INVISIBLE keeps the crown's space in the layout, unlike GONE.
                helper?.vb?.ivCrownCombinationItemOfficial?.visibility = View.INVISIBLE
            }
        }

        helper?.vb?.apply {
            // When item is null, the safe call gives null and toString() shows the text "null".
            tvRankingCombinationItemOfficial.text = item?.rank.toString()
            ivHeadCombinationItemOfficial.setAvatar(item?.image, false, "style/2x")
            // A missing item or level falls back to level 0. The SPANNABLE buffer type keeps the
            // spans built by MedalRenderer.
            tvGradeCombinationItemOfficial.setText(
                MedalRenderer.buildUserLevel(item?.level ?: 0),
                TextView.BufferType.SPANNABLE
            )
            tvNameCombinationItemOfficial.text = item?.name
            // toLong() turns the value into a whole number before it is shown, so for a Double
            // value 12.9 the row shows "12".
            tvNumberCombinationItemOfficial.text = item?.value?.toLong().toString()
        }
    }


}
