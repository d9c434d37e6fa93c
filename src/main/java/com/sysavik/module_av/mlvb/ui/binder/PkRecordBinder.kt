/*
 * Binds one PK match record row: an outcome icon, the opponent's avatar and nickname, the
 * formatted creation date, and the localized name of the PK mode. Every view is looked up from the
 * holder on each bind, and every text field is overwritten.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.PKRecordDetail
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class PkRecordBinder :
    ItemBinder<PKRecordDetail.PKRecord , ItemViewHolder<PKRecordDetail.PKRecord>>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is PKRecordDetail.PKRecord
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out PKRecordDetail.PKRecord> {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.av_item_pk_record,
            parent,
            false
        )
        return ItemViewHolder<PKRecordDetail.PKRecord>(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<PKRecordDetail.PKRecord>,
        data: PKRecordDetail.PKRecord,
        position: Int
    ) {
        val tvResult = holder.getView(R.id.av_room_pk_record_item_result) as ImageView

        // isDraw is checked first, then isVictory, then isFailure, so the first true flag picks
        // the icon. If none is true, the image view is left as it was and keeps what it last
        // showed.
        when {
            data.isDraw -> {
                ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_draw, tvResult)
            }
            data.isVictory -> {
                ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_victory, tvResult)
            }
            data.isFailure -> {
                ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_fail, tvResult)
            }
        }
        val avatarIv = holder.getView(R.id.av_room_pk_record_item_avatar) as ImageView
        ImageLoadUtils.loadAvatar(data.opponent.avatar, avatarIv)

        val tvName = holder.getView(R.id.av_room_pk_record_item_name) as TextView
        tvName.text = data.opponent.nickname
        val tvDate = holder.getView(R.id.av_room_pk_record_item_date) as TextView
        // createdDate goes through DateUtils3.formatDate, so its display format is whatever that
        // helper produces.
        tvDate.text = DateUtils3.formatDate(data.createdDate)
        val tvMode = holder.getView(R.id.av_room_pk_record_item_mode) as TextView
        // pkType is mapped by parsePkMode to a mode, and the mode's string resource is resolved
        // with the row's own context, so the label follows that context's locale.
        tvMode.text =
            holder.itemView.context.getString(
                ShowmeConstants.InviteType.parsePkMode(data.pkType).localStrRes
            )
    }
}
