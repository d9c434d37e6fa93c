/*
 * Loads a PK game effect into slot 17 of the shared BeautyFilterManager renderer and reports the
 * score that effect exposes. startPKEffect prefers a server-listed bundle whose file is already on
 * disk. If there is none, it falls back to a built-in bundle for PK type 2 or 3. loadCloudBundle
 * fetches that list in the background, calls downloadEffect for each item, then swaps the cached
 * list under a lock, while startPKEffect works on a copy. stopPKEffect removes the score listener
 * and puts an empty effect into slot 17.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk

import com.sysavik.lib_common.bean.pk.PKEffect
import com.sysavik.lib_common.bean.request.RequestGETPKEffect
import com.sysavik.lib_common.bean.response.pk.ResponsePKEffect
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.lib_showme.service.kalle.KalleService
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient
import app.filter.Effect
import app.filter.EffectRenderer

object PKEffectService {
    val logger: Logger2 = LoggerFactory.getLogger("PKEffectService")

    private val gestureEffectItem = Effect(
        "PK特效",
        "graphics/gesture_pk_game.bundle",
        17
    )

    private val emotionEffectItem = Effect(
        "PK表情特效",
        "graphics/emotion_pk_game.bundle",
        17
    )

    /**
     * 存储服务器返回的pk特效
     */
    private val effectList: MutableList<PKEffect> = ArrayList()

    fun startPKEffect(onPKScoreChangeListener: OnPKScoreChangeListener?, pkType: Int) {


        logger.info("startPKEffect")


        //如果需要服务器下发的
        val effectItem = findEffect(synchronized(effectList) { effectList.toList() }, pkType)
        if (effectItem == null) {
            logger.info("加载的是本地的PK特效")
            // Any other pkType with no server match sets no effect, yet the score listener below
            // is still installed.
            when (pkType) {
                2 -> {
                    BeautyFilterManager.getInstance().setEffectItem(gestureEffectItem, 17)
                }

                3 -> {
                    BeautyFilterManager.getInstance().setEffectItem(emotionEffectItem, 17)
                }
            }
        } else {
            logger.info("加载的是服务器下发的PK特效")
            // The bundle path is the PK effect folder joined with the name whose file findEffect
            // has already confirmed exists.
            val effect = Effect(
                "PK特效",
                AppStorage.effectPkPath+effectItem.resourceBundleName,
                17
            )

            BeautyFilterManager.getInstance().setEffectItem(effect, 17)
        }



        // Watches the value score_var_22 of the effect in slot 17 (the PK effect set above) and
        // forwards each change as a PK score.
        BeautyFilterManager.getInstance()
            .setOnEffectValueChangeListener(object : EffectRenderer.OnEffectValueChangeListener(
                17,
                "score_var_22"
            ) {
                override fun onValueChange(score: Double) {

                    logger.info("onValueChange:" + score)
                    // With a null listener, the scores are only logged.
                    if (onPKScoreChangeListener != null) {
                        onPKScoreChangeListener.onScoreChanged(score)
                    }
                }
            })
    }

    /**
     * 下载服务器端最新配置
     */
    fun loadCloudBundle() {
        GlobalScope.launch {
            // A missing body or detail leaves the cached list unchanged.
            ApiClient.getCoroutinesService().getPKEffect(RequestGETPKEffect(0)).bodyOrNull()?.let { response->
                response.detail?.let { detail->
                    detail.forEach { item->
                        KalleService.getInstance().downloadEffect(
                            item.resourceBundleURL,
                            item.resourceBundleName
                        )
                    }
                    // The list is replaced just after downloadEffect is called for each item.
                    // findEffect skips any entry whose file is not yet on disk.
                    synchronized(effectList) {
                        effectList.clear()
                        effectList.addAll(detail)
                    }
                }
            }
        }
    }

    private fun findEffect(
        effectList: List<PKEffect>, pkType: Int
    ): PKEffect? {
        // The first entry in list order with a matching, non-null pkType and an existing file
        // wins. For pkType 3 with two such entries where the first file is missing, the second is
        // returned.
        for (effect in effectList) {
            val effectPkType = effect.pkType;
            if (effectPkType != null) {
                if (effectPkType == pkType) {
                    if(FileCopier.isFileExists(AppStorage.effectPkPath + effect.resourceBundleName))
                    {
                        return effect;
                    }
                }
            }
        }
        return null;
    }

    fun stopPKEffect() {
        logger.info("startPKEffect")
        BeautyFilterManager.getInstance().setOnEffectValueChangeListener(null)
        //停止手势特效
        BeautyFilterManager.getInstance().setEffectItem(Effect(), 17)
    }


    interface OnPKScoreChangeListener {
        //当比分调整
        fun onScoreChanged(value: Double)
    }
}
