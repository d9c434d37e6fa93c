/*
 * Shows sections of EnvConfigResultBean, one per row: each row sets its header and fills a nested
 * four-column grid with the row's list through EnvConfigGridAdapter. A tap on a grid cell passes
 * that cell's icon to the listener given to setListClickListener. The listener is read at tap
 * time, so it may be set after the rows are bound.
 */
package com.sysavik.module_main.config.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.EnvConfigResultBean
import com.sysavik.module_main.R

class EnvConfigListAdapter : BaseQuickAdapter<EnvConfigResultBean, BaseViewHolder>(R.layout.main_item_env_config_list) {

    private var onItemClickListener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClick(iconName: String?)
    }

    fun setListClickListener(onItemClickListener: ItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: EnvConfigResultBean) {
        helper.setText(R.id.tv_fun_title, item.header)

        // A fresh grid adapter and GridLayoutManager are made on every bind, so a recycled row
        // never keeps the previous row's items or click handler.
        val adapter = EnvConfigGridAdapter()
        val view = helper.getView<RecyclerView>(R.id.rv_fun_content)
        view.let {
            it.layoutManager = GridLayoutManager(mContext, 4)
            it.adapter = adapter
        }

        adapter.setNewData(item.list)
        adapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.let {
                val item = adapter.getItem(position)
                it.onItemClick(item?.icon)
            }
        }
    }
}
