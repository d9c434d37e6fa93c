/*
 * Returns a view-state mutation that sets only its linkType field.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType

internal fun linkTypeUpdater(linkType: SytaToType): AudienceMultiLinkPlugin.SytaToViewState.() -> Unit = { this.linkType = linkType }
