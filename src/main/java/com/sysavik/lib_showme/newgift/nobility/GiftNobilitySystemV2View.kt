/*
 * Draws the nobility section of the gift panel: a nobility-system entry, a coin-nobility entry
 * with its amount and level icon, and a recharge-draw SVGA entry. The base class builds the
 * presenter through createPresenter, and onViewCreated then wires the clicks. The two entry clicks
 * go back out through presenter.notifyTypeClick with 1 or 2. A recharge-draw click opens a web
 * route and sends a trace event from a background coroutine. updateNobilityInfo is the main state
 * path. coinStatus sets the amount and which icon shows, nobleType sets the label and level icon,
 * and RechangeDrawService.endDate decides whether the draw animation runs.
 */
package com.sysavik.lib_showme.newgift.nobility

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionGiftNotilitySystemV2Binding
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import com.sysavik.lib_showme.utils.SvgaUtil
import app.dialog.BaseBindingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import net.weltevo.runtime.Router
import router.RouterHolder
import com.bumptech.glide.request.transition.Transition

/**
 * 礼物面板贵族系统样式V2 View
 * 用于展示贵族系统和币贵族信息
 */
class GiftNobilitySystemV2View(context: Context) :
    BaseBindingView<GiftNobilitySystemV2Presenter, AvLiveroomFunctionGiftNotilitySystemV2Binding>(context) {

    private var anchorId = ""
    /**
     * Starts as NormalRoom and is replaced by setRoomType after the arrow visibility has been set.
     */
    private var roomType = LiveShowEntity.RoomType.NormalRoom

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_function_gift_notility_system_v2
    }

    override fun createPresenter(): GiftNobilitySystemV2Presenter {
        return GiftNobilitySystemV2Presenter(this)
    }

    override fun onViewCreated() {
        setupClickListeners()
    }

    override fun onRefresh() {
    }

    /**
     * zh-CN and zh-TW each get their own asset. Any other language code, including an unrecognised
     * one, falls back to the default file.
     */
    private fun getRechargeDrawPath(): String {
        return when (LanguageUtil.getLanguage()) {
            "zh-CN" -> "svga/rechargedraw/av_recharge_draw_cn.svga"
            "zh-TW" -> "svga/rechargedraw/av_recharge_draw_tw.svga"
            else -> "svga/rechargedraw/av_recharge_draw.svga"
        }
    }

    /**
     * 根据状态调整贵族系统容器的边距
     */
    fun setSystemContainerVisible(status: Boolean) {
        // true removes the top margin. false applies the d_8 dimension, whose float pixel value is
        // truncated by toInt.
        if (status) {
            binding?.rlNobilitySystemContainer?.let {
                it.setMarginTop(0)
            }
        }else {
            binding?.rlNobilitySystemContainer?.let {
                it.setMarginTop(context.resources.getDimension(R.dimen.d_8).toInt())
            }
        }

    }

    /**
     * 设置币贵族金额是否可见
     */
    fun setCoinNumVisible(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden amount frees its layout space.
        if (isShow) {
            binding?.tvCoinNobilityNum?.visibility = View.VISIBLE
        } else {
            binding?.tvCoinNobilityNum?.visibility = View.GONE
        }
    }

    /**
     * 更新币贵族信息
     */
    fun updateNobilityInfo(nobilityCoinResponseInfo: NobilityCoinResponseInfo) {
        // Status 1 shows "0" with the VIP icon. Status 2 shows coinTotal with the level icon.
        // Status 3 shows, for example, coinTotal 500 as "500(" + noble_freezing text + ")" at 0.8
        // alpha with the VIP icon. Any other status leaves the container, text and icons as they
        // were. The !! accesses throw if binding is null.
        when (nobilityCoinResponseInfo.coinStatus) {
            1 -> {
                binding?.rlCoinNobilityContainer?.visibility = View.VISIBLE
                binding?.tvCoinNobilityNum?.alpha = 1.0f
                binding?.tvCoinNobilityNum?.text = "0"
                binding!!.ivNobilityVip.visibility = View.VISIBLE
                binding!!.ivNobilityLevel.visibility = View.GONE
            }

            2 -> {
                binding?.rlCoinNobilityContainer?.visibility = View.VISIBLE
                binding?.tvCoinNobilityNum?.alpha = 1.0f
                binding?.tvCoinNobilityNum?.text = "${nobilityCoinResponseInfo.coinTotal}"
                binding!!.ivNobilityVip.visibility = View.GONE
                binding!!.ivNobilityLevel.visibility = View.VISIBLE
            }

            3 -> {
                binding?.rlCoinNobilityContainer?.visibility = View.VISIBLE
                binding?.tvCoinNobilityNum?.alpha = 0.8f
                binding?.tvCoinNobilityNum?.text =
                    "${nobilityCoinResponseInfo.coinTotal}" + "(" + context.resources.getString(
                        R.string.noble_freezing
                    ) + ")"
                binding!!.ivNobilityVip.visibility = View.VISIBLE
                binding!!.ivNobilityLevel.visibility = View.GONE
            }
        }
        // A nobleType with no matching enum yields null. The else branch then forces the VIP icon
        // and the generic label, overriding the icon choice made by coinStatus. A matching type
        // keeps the coinStatus icon choice.
        val nobilityType = EnumUtils.fromValue(
            ShowmeConstants.NobleType::class.java,
            nobilityCoinResponseInfo.nobleType
        )
        if (nobilityType != null) {
            binding!!.tvNobilityLevel.text = context.resources.getString(nobilityType.nobleTypeStrRes)
            // The icon load is asynchronous. Types with no branch here keep whatever background
            // ivNobilityLevel already had.
            when (nobilityType) {
                ShowmeConstants.NobleType.King -> setNobilityIcon(R.drawable.av_live_icon_king)
                ShowmeConstants.NobleType.Duke -> setNobilityIcon(R.drawable.av_live_icon_duke)
                ShowmeConstants.NobleType.Count -> setNobilityIcon(R.drawable.av_live_icon_count)
                ShowmeConstants.NobleType.Viscount -> setNobilityIcon(R.drawable.av_live_icon_viscount)
                ShowmeConstants.NobleType.Knight -> setNobilityIcon(R.drawable.av_live_icon_knight)
                ShowmeConstants.NobleType.Swords -> setNobilityIcon(R.drawable.av_live_icon_swords)
                else -> {}
            }
        } else {
            binding!!.ivNobilityVip.visibility = View.VISIBLE
            binding!!.ivNobilityLevel.visibility = View.GONE
            binding!!.tvNobilityLevel.text = context.resources.getString(R.string.gift_ele_nobility)
        }
        //充值抽奖活动入口
        if (RechangeDrawService.endDate.value!! > ServerTimeUtil.getInstance()
                .serverTime
        ) {
            binding?.rechargeDraw?.visibility = View.VISIBLE
            binding?.rechargeDraw?.let {
                if (!it.isAnimating)
                SvgaUtil.playSvga(it, getRechargeDrawPath(), 0, null)
            }
        } else {
            // Stopping as well as hiding prevents the animation from running on a hidden view.
            binding?.rechargeDraw?.visibility = View.GONE
            binding?.rechargeDraw?.stopAnimation()
        }
    }


    /**
     * 设置主播ID
     */
    fun setAnchorId(mAnchorId: String) {
        this.anchorId = mAnchorId
    }

    /**
     * 设置贵族图标
     */
    fun setNobilityIcon(@DrawableRes res: Int) {
        // The drawable is set as the background, not the image source, once loading finishes. It
        // can therefore land after later calls and is applied even while ivNobilityLevel is GONE.
        ImageLoadUtils.loadResIntoTarget(context, res, object : DrawableTarget() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                super.onResourceReady(resource, transition)
                binding!!.ivNobilityLevel.background = resource

            }
        })
    }

    fun setRoomType(value: LiveShowEntity.RoomType) {
        binding?.ivCoinNobilityMore?.let {
            // INVISIBLE keeps the arrow's space in official channel rooms, so the layout does not
            // shift.
            if (value == LiveShowEntity.RoomType.OfficialChannelRoom) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
            }
        }
        this.roomType = value
    }

    /**
     * 显示币贵族数量
     */
    fun showCoinCount(count: Long) {
        // Restores full alpha and replaces the text. This clears the frozen look left by status 3,
        // but the icons and level label stay unchanged.
        binding?.rlCoinNobilityContainer?.visibility = View.VISIBLE
        binding?.tvCoinNobilityNum?.alpha = 1.0f
        binding?.tvCoinNobilityNum?.text = count.toString()
    }

    private fun setupClickListeners() {
        // 贵族系统点击
        binding?.rlNobilitySystemContainer?.setOnClickListener { view ->
            presenter.notifyTypeClick(1)
        }

        // 币贵族点击
        binding?.rlCoinNobilityContainer?.setOnClickListener { view ->
            presenter.notifyTypeClick(2)
        }
        // Opens live_web as a dialog, using the URL read from AppConfig when the click happens.
        // Tracing follows afterwards and is not awaited.
        binding?.rechargeDraw?.setOnClickListener {
            Router("showme://live_web", context)
                .putParams(
                    mapOf(
                        "url" to AppConfig.getInstance().getString("recharge_draw_url"),
                        "type" to "dialog"
                    )
                )
                .open()
            // Runs on Dispatchers.Default, so the router lookup, the cast and the JSON
            // serialisation happen off the main thread.
            getMainScope().launch(Dispatchers.Default) {
                // Serialised to JSON as the trace payload, sent under the pendant key
                // newUserRechargeDraw.
                val bannerMap = HashMap<String, String>()
                bannerMap["bannerType"] = "礼物面板"
                (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick("newUserRechargeDraw", JSON.toJSONString(bannerMap))
            }
        }
    }
}
