/*
 * Callback receiving the share info and a platform name, either of which may be null.
 */
package app.share.callback

import com.sysavik.lib_common.view.dialog.share.ShareInfo

interface ShareListener {
    fun onPlatformShare(info: ShareInfo?, platform: String?)
}
