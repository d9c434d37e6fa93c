/*
 * Shows top banners. A common banner event is resolved to the rich text matching the device
 * language and added as danmaku. A noble banner event is queued on the view, and pause and resume
 * hide or show the danmaku view.
 */
package floatcontrol

import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonBannerNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource
import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopDanmakuView

/**
 * 功能描述：公告横幅
 */
class FloatTopDanmakuController(private val floatView: FloatViewTopDanmakuView?) :
    FloatViewController<FloatViewTopDanmakuView>(floatView) {
    /**
     * Read once at construction, so a language change afterwards is not picked up by this
     * controller.
     */
    private val language: String = LanguageUtil.getLanguage()

    fun pauseDanmaku() {
        floatView!!.hideDanmakuView()
    }

    fun resumeDanmaku() {
        floatView!!.showDanmakuView()
    }

    override fun init() {

    }

    override fun clearQueue() {

    }

    fun showBanner(event: CommonBannerNotificationEvent) {
        // Throws ClassCastException if the event's resource is not a CommonTopDialogResource.
        val commonTopDialogResource = event.resource as CommonTopDialogResource
        var commonTopDialogRichTextResource =
            commonTopDialogResource.richTextList.firstOrNull { it.language.equals(language, true) }
        if (commonTopDialogRichTextResource == null) {
            // Falls back to the first entry when no entry's language matches case-insensitively.
            // An empty list throws here.
            commonTopDialogRichTextResource = commonTopDialogResource.richTextList[0]
        }
        floatView!!.addDanmaku(commonTopDialogRichTextResource)
    }

    fun showNobleBanner(event: NobleBannerNotificationEvent) {
        floatView?.enqueueNobleBanner(event)
    }
}
