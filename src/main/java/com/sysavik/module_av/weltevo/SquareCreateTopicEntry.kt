package com.sysavik.module_av.weltevo

import com.sysavik.module_av.square.ui.activity.CreateTopicActivity
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** showme://square_create_topic: the screen that writes a new square post (the square's post icon). */
class SquareCreateTopicEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        CreateTopicActivity.start(context.getContext())
    }

    override fun route(): String = "showme://square_create_topic/"
}
