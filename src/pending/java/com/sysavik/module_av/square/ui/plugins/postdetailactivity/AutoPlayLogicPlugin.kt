package com.sysavik.module_av.square.ui.plugins.postdetailactivity

import com.sysavik.module_av.square.ui.activity.PostDetailActivity

/**
 * The post page's auto-play plugin (the page's only plugin). What it plays on setup is not in the
 * sources, so it keeps the base plugin's hooks, as its post-list sibling does.
 */
class AutoPlayLogicPlugin(activity: PostDetailActivity) : BasePostDetailActivityPlugin(activity)
