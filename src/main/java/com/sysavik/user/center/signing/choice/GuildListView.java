/*
 * Fixes ItemListView to GuildEntity rows so GuildListPresenter can call updateItems on the
 * fragment.
 */
package com.sysavik.user.center.signing.choice;

import com.sysavik.lib_common.bean.GuildEntity;

import list.ItemListView;

public interface GuildListView extends ItemListView<GuildEntity> {

}
