/*
 * Shows a full-screen pay prompt for a paid room, filled from a PayTipBuilder that carries the
 * host's avatar, pendant, name, level, room title, price and free-preview length. The builder's
 * showDialog waits until the activity is resumed, then creates and shows the fragment. When the
 * content view is created, the fragment binds the views and builds a price line with a coin icon
 * sized to the pay button's text. Free-look, pay and close taps are routed through BusRegistry to
 * PayTipListener handlers. Back presses and outside taps do not dismiss it, because isCancelable
 * is turned off.
 */
package com.sysavik.module_av.payroom.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.common.kt.launchWhenResumed
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogUserPayTipBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import kotlin.math.max

class PayTipDialogFragment : PayRoomBaseDialog<PayTipDialogFragment.PayTipBuilder>() {

    /**
     * Handlers are reached through BusRegistry.create rather than held by the dialog, and each
     * callback receives the dialog itself, for example to read getFreeLookSeconds.
     */
    interface PayTipListener : BaseDialogFragment.DismissListener {

        fun onFreeLookClick(dialog: PayTipDialogFragment)
        fun onPayClick(dialog: PayTipDialogFragment)
        fun onCloseClick(dialog: PayTipDialogFragment)
    }

    private var binding: AvDialogUserPayTipBinding? = null

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        isCancelable = false

        val binding = AvDialogUserPayTipBinding.bind(view)
        // The field must be set before buildPriceSpan runs, since that method reads the pay button
        // through it.
        this.binding = binding
        binding.upaPendantUserPayDialog?.setAvatarImage(builder?.headUrl, "style/4x", builder?.isLive ?: false)
        builder?.pendantSkinInfo?.let {
            binding.upaPendantUserPayDialog?.applyPendant(it)
        }

        binding.tvNameUserPayDialog?.text = builder?.anchorName
        binding.tvDescriptionUserPayDialog?.text = builder?.liveTitle

        buildPriceSpan()

        // Negative values are clamped, so -5 becomes 0 and hides the free-look label, while 30
        // shows the label with 30 formatted into the string.
        val freeLookSeconds = max(builder?.freeLookSecond ?: 0L, 0L)

        if (freeLookSeconds == 0L) {
            binding.tvFreeUserPayDialog?.visibility = View.GONE
        } else {
            binding.tvFreeUserPayDialog?.text = AppContext.applicationContext.resources.getString(R.string.payroom_free_to_look_second, freeLookSeconds)
            binding.tvFreeUserPayDialog?.visibility = View.VISIBLE
        }

        //等级徽章
        binding.tvIdentityTagUserPayDialog?.setText(MedalRenderer.buildUserLevel(builder?.anchorLevel?:1),TextView.BufferType.SPANNABLE)

        binding.tvFreeUserPayDialog?.clickWithTrigger {
            BusRegistry.create(PayTipListener::class.java).onFreeLookClick(this)
        }

        binding.tvPayUserPayDialog?.clickWithTrigger {
            BusRegistry.create(PayTipListener::class.java).onPayClick(this)
        }
        binding.ivCloseUserPayDialog?.clickWithTrigger {
            BusRegistry.create(PayTipListener::class.java).onCloseClick(this)
        }
        // After a 300 ms delay on the activity's lifecycle scope, the soft keyboard is hidden once
        // the activity is resumed.
        activity?.lifecycle?.getLifecycleScope()?.launch(Dispatchers.Main) {
            delay(300)
            launchWhenResumed(requireActivity()) {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
        }
    }

    private fun buildPriceSpan() {
        //收费金币图标
        val priceIcon = BitmapFactory.decodeResource(this.resources, R.drawable.icon_elecoin)
        // The icon is scaled by textSize / height on both axes, so with a 60 px tall icon and 40
        // px text the factor is about 0.667 and the result is 40 × 40.
        val height = priceIcon.height
        // This falls back to 20 px when the binding or the pay view is absent.
        val textSize = binding?.tvPayUserPayDialog?.textSize ?: 20f
        val newWidth = textSize
        val newHeight = textSize
        val scaleWidth = newWidth / height
        val scaleHeight = newHeight / height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // 创建新的图片
        val newPriceIcon = Bitmap.createBitmap(priceIcon, 0, 0, height, height, matrix, true)
        // The pay button text becomes the pay label, a 4 dp gap, the centred coin icon, another 4
        // dp gap, then the price, and an empty priceStr leaves only the label and icon.
        SpanUtils.with(binding?.tvPayUserPayDialog)
                //收费标签
                .append(StringUtils.getString(R.string.string_to_pay)).appendSpace(SizeUtils.dp2px(4f))
                //收费金币图标
                .appendImage(newPriceIcon, SpanUtils.ALIGN_CENTER).appendSpace(SizeUtils.dp2px(4f))
                //收费金额
                .append(builder?.priceStr?:"").create()
    }


    open class PayTipBuilder : BaseDialogFragment.Builder() {

        /**
         * The getter always returns the pay-tip layout, and assignments are ignored.
         */
        override var layoutId: Int
            get() = R.layout.av_dialog_user_pay_tip
            set(value) {}

        //试看时长
        var freeLookSecond = 0L
        var priceStr = ""

        //用户
        var anchorName = ""
        //用户等级
        var anchorLevel = 1
        //直播间标题/描述
        var liveTitle = ""
        //用户头像
        var headUrl = ""
        //是否正在直播
        var isLive = false
        //头像挂件
        var pendantSkinInfo: SkinInfo? = null

        /**
         * Both window dimensions always report MATCH_PARENT, and their setters discard values.
         */
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        /**
         * A new fragment is created on each call and shown only after the activity reaches the
         * resumed state.
         */
        override fun showDialog(activity: FragmentActivity) {
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                launchWhenResumed(activity) {
                    PayTipDialogFragment().showInActivity(activity, this@PayTipBuilder)
                }
            }
        }
    }

    /**
     * This returns 0 when no builder is set, and unlike the displayed value, a negative
     * freeLookSecond is returned unclamped.
     */
    fun getFreeLookSeconds() = builder?.freeLookSecond ?: 0L
}
