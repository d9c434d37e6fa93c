package com.sysavik.module_av.multilink.dialog

import app.sytato2.SytaToListItem

/**
 * 接收连麦列表信息。
 */
interface AudienceListListener {
    /**
     * 接收列表。
     *
     * @param datas 列表数据。
     */
    fun onListUpdated(datas: List<SytaToListItem.UIData>)
}
