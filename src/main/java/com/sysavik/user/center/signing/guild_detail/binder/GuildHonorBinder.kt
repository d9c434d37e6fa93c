/*
 * Binds guild honor beans into item_guild_honor rows by picking an image URL from a per-bean JSON
 * map and loading it into the row's iv_bg image.
 */
package com.sysavik.user.center.signing.guild_detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.reflect.TypeToken
import com.sysavik.lib_common.bean.GuildHonorBean
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.user.R
import app.json.JsonUtil
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 公会荣誉墙展示
 */
class GuildHonorBinder : ItemBinder<GuildHonorBean, ItemViewHolder<GuildHonorBean>>() {
    override fun accepts(anyData: Any): Boolean = anyData is GuildHonorBean

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<GuildHonorBean> {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_guild_honor, parent, false
            )
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GuildHonorBean>, data: GuildHonorBean, position: Int
    ) {
        // urlMap is parsed as a JSON object of string keys and values on every bind, and the
        // nullable cast lets a null parse result pass through instead of throwing.
        val urlMap = JsonUtil.fromJson(
            data.urlMap, object : TypeToken<HashMap<String, String>>() {}.type
        ) as HashMap<String, String>?

        val url = LanguageCacheUtil.getLanguageValue(urlMap)
        ImageLoadUtils.load(url, holder.getView(R.id.iv_bg) as ImageView)
    }
}
