/*
 * Declares the item list view that EleCoinGiftPackPresenter fills with gift pack entries.
 */
package com.sysavik.user.mine.account.elecoingiftpack;

import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponseInfo;

import list.ItemListView;

public interface EleCoinGiftPackView extends ItemListView<EleCoinGiftPackResponseInfo> {
}
