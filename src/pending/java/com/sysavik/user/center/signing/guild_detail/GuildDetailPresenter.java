/*
 * An empty presenter that only satisfies BaseUIActivity's type parameter.
 */
package com.sysavik.user.center.signing.guild_detail;

import com.sysavik.lib_common.view.baseview.BasePresenter;

public class GuildDetailPresenter extends BasePresenter<Object> {
}
