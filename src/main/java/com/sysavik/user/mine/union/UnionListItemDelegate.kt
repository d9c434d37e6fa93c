/*
 * Binds one ResponseUnionListInfo to an item_union_list row for the MultipleViewTypeAdapter.
 * accepts claims that data type, createViewHolder inflates the row, and bindViewHolder fills in
 * the title, the numbered code text, the avatar and the recommend marker.
 */
package com.sysavik.user.mine.union

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.bean.response.ResponseUnionListInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 联盟列表数据绑定
 */
class UnionListItemDelegate :
    ItemBinder<ResponseUnionListInfo, ItemViewHolder<ResponseUnionListInfo>>() {
    override fun accepts(anyData: Any): Boolean {
        return anyData is ResponseUnionListInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseUnionListInfo> {
        val context = parent.context
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params come from it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_union_list, parent, false)
        return ItemViewHolder(view)
    }

    public override fun bindViewHolder(
        holder: ItemViewHolder<ResponseUnionListInfo>,
        data: ResponseUnionListInfo,
        position: Int
    ) {
        (holder.getView(R.id.tv_title) as TextView).text = data.name
        val tvCode =
            holder.getView(R.id.tv_code) as TextView
        // data.id is substituted into the lantaren_roomnum format string.
        val codeText: String =
            AppContext.applicationContext.resources.getString(
                R.string.lantaren_roomnum,
                data.id
            )
        tvCode.text = codeText
        (holder.getView(R.id.avatar) as AvatarWithLiving)
            .setAvatar(
                data.cover,
                false,
                "style/2x"
            )
        // Both branches set the visibility because holders are reused; otherwise a marker left
        // VISIBLE by an earlier item would show on an item whose onHome is false.
        if (data.onHome) {
            holder.getView<View>(R.id.iv_recommend_states)
                .visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.iv_recommend_states)
                .visibility = View.GONE
        }
    }
}
