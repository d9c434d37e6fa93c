/*
 * Wraps a full-animation campaign resource as an effect and animation event, and turns its
 * per-language text, image and layout settings into SVGA dynamic content. The text, size and
 * line-count lookups each filter the resource's text map by the current app language, and
 * getCustomEntity combines them. Text keys become StaticLayouts sized to the matching SVGA bitmap,
 * and image keys either load a remote bitmap or fall back to text. The SVGA bitmap table is read
 * by reflection from the video entity, so only keys present there receive images, and remote
 * images are attached after the entity has been returned.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign

import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import app.im.comment.AnimateEvent
import app.im.comment.EffectEvent

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonFullAnimationResource
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

import java.lang.reflect.Field

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

/**
 * 消息获取特效（送特定礼物方式获得）
 */
class SpecialEffectsNotificationEvent(user: IMUserEntity, resource: CommonFullAnimationResource) :
    AbstractCampaignNotificationEvent<CommonFullAnimationResource>(
        CampaignNotificationSubType.SpecialEffects,
        user,
        resource
    ), EffectEvent, AnimateEvent {

    /**
     * 获取特效key
     */
    override fun getSvgaKey(): String? = resource?.key

    /**
     * 获取configure
     */
    override fun getConfigure(): Map<String, String>? {
        return resource?.configure
    }


    /**
     * Builds key to text for the current language; if several entries for one key share that
     * language the last one wins, and keys with no match are left out.
     */
    override fun getTextMap(): Map<String, String> {
        val realTextMap: MutableMap<String, String> = HashMap()
        val textMap = resource?.textMap
        if (textMap != null) {
            for (key in textMap.keys) {
                val textList = textMap[key] ?: continue
                for (textInfo in textList) {
                    if (TextUtils.equals(textInfo.language, LanguageUtil.getCurrentLanguage())) {
                        val value: String = textInfo.context
                        realTextMap[key] = value
                    }
                }
            }
        }
        return realTextMap
    }

    override fun getImgMap(): Map<String, String>? = resource?.imgMap

    override fun getImgMaps(): Map<String, String>? {
        return this.getImgMap()
    }

    override fun getTextMaps(): Map<String, String> {
        return getTextMap()
    }

    override fun getLayerPos(): Int = resource.layerPos

    override fun getPicType(): Int {
        return resource.picType
    }

    override fun getAlign(): String? = resource?.align

    /**
     * Halves the configured size, defaulting to 30, so 30 gives 15 and 44 gives 22; integer
     * division drops the remainder, so 45 also gives 22.
     */
    override fun getTextSize(): Int = (resource?.size ?: 30) / 2

    //添加类默认事件相关数据
    /**
     * 在event中传递，方便给定一个默认的优先级
     *
     * @return 动画优先级,数高优先级高，数大优先播放
     */
    override fun getPriority(): Int = 1
    /**
     * @return 播放radio点的时候，可以执行下个动画
     */
    override fun getRadio(): Float = 0.74f

    override fun getEventCreateTime(): Long = eventTime

    override fun getAnimateUrl(): String? = resource?.fullscreenAnimationUrl

    override fun getFullscreenAnimationUrl(): String? = resource?.fullscreenAnimationUrl

    override fun fullScreen(): Boolean {
        // Only a value of exactly 1 means full screen; 0 or any other value gives false.
        return resource != null && resource.fullScreen == 1
    }


    /*获取SVGA动态渲染数据*/
   override fun getCustomEntity(context: Context, videoItem: SVGAVideoEntity?, anchor: BasicUserEntity?):SVGADynamicEntity? {
        // Returns null only when there is no current-language text and the image map is null or
        // empty; text alone is enough to build an entity.
        if (getTextMap().isEmpty()) {
            if (getImgMap() == null) {
                return null
            }
            val imageMaps = getImgMap()
            if (imageMaps != null && imageMaps.isEmpty()) {
                return null
            }
        }
        val dynamicEntity = SVGADynamicEntity()
        try {
            var argMap: Field? = null
            if (videoItem != null) {
                // Reads the private imageMap field of the SVGA entity to learn its bitmap keys and
                // sizes; if the field is missing, the NoSuchFieldException handler runs and an
                // entity with no content is returned.
                argMap = SVGAVideoEntity::class.java.getDeclaredField("imageMap")
            }
            if (argMap != null) {
                argMap.isAccessible = true
            }

            // When videoItem is null argMap stays null, so an empty map is used in place of the
            // SVGA bitmaps.
            val imageMap = (argMap?.get(videoItem) as? HashMap<String, Bitmap>) ?: HashMap()
            val textMap: Map<String, String> = getTextMap()

            //遍历进行匹配
            for ((key, value) in textMap) {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    addDynamicText(imageMap, dynamicEntity, key, value)
                }
            }

            val imgMap = getImgMap()
            if (imgMap != null) {
                for ((key, value) in imgMap) {
                    // Image keys are used only when the SVGA has a bitmap of that name, so with a
                    // null videoItem no image entries apply; http or https values load remote
                    // bitmaps, and any other value is drawn as text.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && imageMap.containsKey(key)) {
                        if (value.startsWith("http://") || value.startsWith("https://")) {
                            addDynamicImage(context, dynamicEntity, key, value, getPicType())
                        } else {
                            addDynamicText(imageMap, dynamicEntity, key, value)
                        }
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return dynamicEntity
    }

    /**
     * Lays the value out as HTML text at the width of the SVGA bitmap with the same key, or at
     * screen width when there is none, so a 200-pixel-wide slot wraps text at 200 pixels.
     */
    private fun addDynamicText(imageMap: HashMap<String, Bitmap>, dynamicEntity: SVGADynamicEntity, key: String, value: String) {
        var viewWidth = ScreenUtils.getScreenWidth()
        val imageBitmap = imageMap[key]
        if (imageBitmap != null) {
            viewWidth = imageBitmap.getWidth()
        }
        val content = Html.fromHtml(value)
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the paint keeps its default text size unless a positive
        // per-key size is configured.
        val textPaint = TextPaint(1)
        val sizeList: Map<String, Int> = getTextMapSize()
        val size = sizeList[key]
        if (size != null && size > 0) {
            textPaint.textSize = size.toFloat()
        }
        // The inner getAlign() returns the resource's align string and the private overload maps
        // it to a Layout.Alignment; overflowing text is cut with an ellipsis at the end.
        val builder = StaticLayout.Builder.obtain(
            content,
            0,
            content.length,
            textPaint,
            viewWidth
        )
            .setAlignment(getAlign(getAlign()))
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
        val lineList: Map<String, Int> = getTextMapLine()
        val line = lineList[key]
        // A line count of 0 or below leaves the number of lines unlimited.
        if (line != null && line > 0) {
            builder.setMaxLines(line)
        }
        val staticLayout = builder.build()
        dynamicEntity.setDynamicText(staticLayout, key)
    }

    private fun addDynamicImage(
        context: Context,
        dynamicEntity: SVGADynamicEntity,
        key: String,
        value: String,
        picType: Int
    ) {
        // picType 1 loads the image cropped to a circle and any other value loads it as is; either
        // way the bitmap is set in the load callback, after getCustomEntity has returned.
        if (picType == 1) { //为1则为封面
            ImageLoadUtils.loadCircleBitmap(
                context,
                value,
                "0x",
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        dynamicEntity.setDynamicImage(resource, key)
                    }
                }
            )
        } else {
            ImageLoadUtils.loadBitmap(context, value, "0x", object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dynamicEntity.setDynamicImage(resource, key)
                }
            })
        }
    }

    /**
     * 根据后端配置align属性获取文本样式
     */
    private fun getAlign(align: String?): Layout.Alignment {
        // null, empty and unknown values all fall back to centered text.
        return when (align ?: "") {
            "left" -> Layout.Alignment.ALIGN_NORMAL
            "center" -> Layout.Alignment.ALIGN_CENTER
            "right" -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
    }

    /**
     * Uses the same current-language filter as getTextMap, but collects each entry's size for
     * addDynamicText.
     */
    override fun getTextMapSize(): Map<String, Int> {
        val realTextMap: MutableMap<String, Int> = HashMap()
        val textMap = resource?.textMap
        if (textMap != null) {
            for (key in textMap.keys) {
                val textList = textMap[key] ?: continue
                for (textInfo in textList) {
                    if (TextUtils.equals(textInfo.language, LanguageUtil.getCurrentLanguage())) {
                        val value: Int = textInfo.size
                        realTextMap[key] = value
                    }
                }
            }
        }
        return realTextMap
    }

    /**
     * Uses the same filter again, collecting the line counts that addDynamicText applies as max
     * lines.
     */
    fun getTextMapLine(): Map<String, Int> {
        val realTextMap: MutableMap<String, Int> = HashMap()
        val textMap = resource?.textMap
        if (textMap != null) {
            for (key in textMap.keys) {
                val textList = textMap[key] ?: continue
                for (textInfo in textList) {
                    if (TextUtils.equals(textInfo.language, LanguageUtil.getCurrentLanguage())) {
                        val value: Int = textInfo.lineNum
                        realTextMap[key] = value
                    }
                }
            }
        }
        return realTextMap
    }

    //取当前语言的富文本，找不到时取第一条
    override fun getRawContent(isEn: Boolean): String? {
        // Falls back to the first entry when no language matches; an empty list gives null.
        val textList = resource.richTextList
        for (textInfo in textList) {
            if (TextUtils.equals(
                    textInfo.language,
                    LanguageUtil.getCurrentLanguage()
                )
            ) {
                return textInfo.context
            }
        }
        return resource?.richTextList?.firstOrNull()?.context
    }


}
