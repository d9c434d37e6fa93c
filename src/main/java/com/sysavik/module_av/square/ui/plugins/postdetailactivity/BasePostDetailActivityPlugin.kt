/*
 * Base for plugins tied to a PostDetailActivity. Subclasses may override onPostDetailSetup, whose
 * default does nothing.
 */
package com.sysavik.module_av.square.ui.plugins.postdetailactivity

import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.module_av.square.ui.activity.PostDetailActivity

abstract class BasePostDetailActivityPlugin(val activity: PostDetailActivity) :
    BaseActivityPlugin<PostDetailActivity>(activity) {

    open fun onPostDetailSetup() {

    }
}
