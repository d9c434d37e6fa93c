/*
 * Holds the audience multi-link enabled flag as observable state, starting false.
 */
package com.sysavik.module_av.multilink.viewmodel

import com.sysavik.lib_common.util.SafeLiveData
import net.telrira.lib.ObservableViewModel

class AudienceMultiLinkPluginViewModel : ObservableViewModel() {
    val multiLinkEnabled = SafeLiveData(false)
}
