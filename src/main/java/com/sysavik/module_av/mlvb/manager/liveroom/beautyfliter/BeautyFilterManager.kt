/*
 * Holds one shared EffectRenderer as an eagerly built singleton, and each setter passes one beauty
 * level, filter name, effect item or listener straight to it. applyAllLevels migrates the stored
 * values, reads them from BeautyFilterConfig and pushes each one to the renderer. It then clears a
 * stored effect whose expiry has passed on server time and queues the current effect as a beauty
 * animation. reset clears the renderer and reapplies the stored values. release frees the renderer
 * and resets the bundle playback service.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter

import android.content.Context
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.module_av.mlvb.bean.QueuedAnimation
import app.ixsator.IxsaTorBundleService
import activity.AppContext
import app.filter.Effect
import app.filter.EffectRenderer

class BeautyFilterManager {
    fun applyAllLevels() {
        // Runs before any stored value is read, so every getter below sees the migrated values.
        BeautyFilterConfig.migrateLegacyValues()

        setBlur(BeautyFilterConfig.getFilterValue(BeautyType.blur))
        setLight(BeautyFilterConfig.getFilterValue(BeautyType.light))
        setRed(BeautyFilterConfig.getFilterValue(BeautyType.red))
        setEye(BeautyFilterConfig.getFilterValue(BeautyType.eye))
        setFace(BeautyFilterConfig.getFilterValue(BeautyType.face))
        setChin(BeautyFilterConfig.getFilterValue(BeautyType.chin))
        setForehead(BeautyFilterConfig.getFilterValue(BeautyType.foreHead))
        setNose(BeautyFilterConfig.getFilterValue(BeautyType.nose))
        setMouth(BeautyFilterConfig.getFilterValue(BeautyType.mouth))
        setSharpen(BeautyFilterConfig.getFilterValue(BeautyType.sharpen))
        setPouch(BeautyFilterConfig.getFilterValue(BeautyType.pouch))
        setNasolabialFolds(BeautyFilterConfig.getFilterValue(BeautyType.nasolabialFolds))
        setCircleEye(BeautyFilterConfig.getFilterValue(BeautyType.circleEye))
        setVFace(BeautyFilterConfig.getFilterValue(BeautyType.vFace))
        setSmallFace(BeautyFilterConfig.getFilterValue(BeautyType.smallFace))
        setNarrowFace(BeautyFilterConfig.getFilterValue(BeautyType.narrowFace))
        setCheekBones(BeautyFilterConfig.getFilterValue(BeautyType.cheekBones))
        setLongNose(BeautyFilterConfig.getFilterValue(BeautyType.longNose))
        setFilterName(BeautyFilterConfig.getFilter().filterName())

        //处理特效过期
        val effect = BeautyFilterConfig.getEffect()
        // The duration is used as an expiry moment on server time. A value of zero or less never
        // expires. For example, a duration of 1000 with a server time of 2000 sets the stored
        // effect to "none". The effect object already read here is left unchanged.
        if(effect!=null &&effect.getDuration() > 0 && effect.getDuration() < ServerTimeService.getInstance().getServerTime()) {
            PrefUtils.putString("BeautyFilter_Effect", "none")
        }

        postBeautyEvent()
    }

    fun postBeautyEvent() {
        // The effect may be null. It is wrapped as a BEAUTY animation and handed to the bundle
        // service with no callback.
        val effectAnimation = QueuedAnimation(BeautyFilterConfig.getEffect(), QueuedAnimation.AnimationType.BEAUTY, 0L)
        IxsaTorBundleService.getInstance().play(effectAnimation, null)
    }
    /**
     * Assigned only in initRenderer. Every forwarding method below depends on it having been
     * built.
     */
    private lateinit var mRenderer: EffectRenderer

    companion object {
        /**
         * Created when the companion object is initialised, and that runs the init block below.
         */
        @Volatile
        private var instance: BeautyFilterManager = BeautyFilterManager()

        // 获取单例（类比 Java getInstance()）
        @JvmStatic
        fun getInstance(): BeautyFilterManager {
            return instance
        }
    }

    // init 代码块：初始化 SDK 和渲染器
    init {
        initSdk(AppContext.getContext())    // 初始化 SDK
        initRenderer(AppContext.getContext())  // 初始化渲染器
    }

    fun setSmallFace(level: Float) {
        mRenderer.setSmallFace(level)
    }
    fun reset() {
        // After the renderer is reset, applyAllLevels pushes every stored level, the filter and
        // the effect again.
        mRenderer.reset()

        //对美颜的值进行初始化
        applyAllLevels()
    }

    fun release() {
        mRenderer.release()
        // Also resets the shared bundle service that postBeautyEvent plays into.
        IxsaTorBundleService.getInstance().reset()
    }

    // 创建渲染器（非静态，依赖实例）
    fun initRenderer(context: Context?) {
        // A null context fails here with a NullPointerException. The renderer is built with a face
        // count of 4.
        mRenderer = EffectRenderer.Builder(context!!)
            .setFaceCount(4)
            .setMode(0)
            .build()
    }

    fun initSdk(context: Context?) {
        EffectRenderer.initSdk(context)
    }

    fun setBlur(level: Float) {
        mRenderer.setBlur(level)
    }

    fun setCheekBones(level: Float) {
        mRenderer.setCheekBones(level)
    }

    fun setFace(level: Float) {
        mRenderer.setFace(level)
    }

    fun setVFace(level: Float) {
        mRenderer.setVFace(level)
    }

    fun setCircleEye(level: Float) {
        mRenderer.setCircleEye(level)
    }

    fun setLight(level: Float) {
        mRenderer.setLight(level)
    }

    /**
     * Passes a texture id with its width and height to the renderer and returns the id it gives
     * back.
     */
    fun processTexture(tex: Int, w: Int, h: Int): Int {
        return mRenderer.processTexture(tex, w, h)
    }

    /**
     * type selects the effect slot, and PKEffectService uses slot 17 for its PK effects.
     */
    fun setEffectItem(effectItemName: Effect?, type: Int) {
        mRenderer.setEffectItem(effectItemName, type)
    }

    fun setEye(level: Float) {
        mRenderer.setEye(level)
    }

    fun setFilterName(filterName: String?) {
        mRenderer.setFilterName(filterName)
    }

    fun setChin(level: Float) {
        mRenderer.setChin(level)
    }

    fun setForehead(level: Float) {
        mRenderer.setForehead(level)
    }


    fun setMouth(level: Float) {
        mRenderer.setMouth(level)
    }

    /**
     * Passing null removes the listener, as stopPKEffect in PKEffectService does.
     */
    fun setOnEffectValueChangeListener(onEffectValueChangeListener: EffectRenderer.OnEffectValueChangeListener?) {
        mRenderer.setOnEffectValueChangeListener(onEffectValueChangeListener)
    }

    fun setNose(level: Float) {
        mRenderer.setNose(level)
    }

    fun setLongNose(level: Float) {
        mRenderer.setLongNose(level)
    }


    fun setNarrowFace(level: Float) {
        mRenderer.setNarrowFace(level)
    }

    fun setNasolabialFolds(level: Float) {
        mRenderer.setNasolabialFolds(level)
    }


    fun setPouch(level: Float) {
        mRenderer.setPouch(level)
    }

    fun setRed(level: Float) {
        mRenderer.setRed(level)
    }

    fun setSharpen(level: Float) {
        mRenderer.setSharpen(level)
    }

}
