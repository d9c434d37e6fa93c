/*
 * Two anchor operations, open and follow, that the end-of-show dialog invokes.
 */
package com.sysavik.module_av.officialchannel.dialog

interface AnchorActions {
    fun openAnchor(anchorId: String)
    fun followAnchor(anchorId: String)
}
