package com.sysavik.module_av.weltevo

import com.sysavik.module_av.square.ui.activity.PostDetailActivity
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** showme://post_detail_page?id=..: a square post, optionally at a comment or with its comment (1) or gift (2) dialog open. */
class PostDetailPageEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        PostDetailActivity.launch(
            context.getContext(), parameter.getString("id"), parameter.getString("commentId"),
            parameter.getString("openDialogType"), parameter.getString("entryPoint")
        )
    }

    override fun route(): String = "showme://post_detail_page/"
}
