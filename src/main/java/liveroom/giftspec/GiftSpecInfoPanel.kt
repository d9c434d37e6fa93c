/*
 * Shows either a caller-supplied gift info view or a one-time tip inside one container, and hides
 * it again. addToContainer and showTipsIfNeeded each make the container visible and append a
 * child. clearContainer hides the container and removes every child, and it also runs when the
 * tip's button is pressed. That press stores true under knowTipKey, so the tip is not shown again.
 */
package liveroom.giftspec

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionGiftSpecInfoV2Binding
import com.sysavik.lib_showme.gift.giftinfo.GiftInfo
import app.dialog.BaseBindingView

class GiftSpecInfoPanel(context: Context) :
    BaseBindingView<SpecGiftView, AvLiveroomFunctionGiftSpecInfoV2Binding>(context) {

    /**
     * A preference key. showTipsIfNeeded reads it and only onKnowClicked sets it to true.
     */
    private val knowTipKey: String = "KEY_IM_UN_ADD_RANK_TIPS_KNOW"

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_function_gift_spec_info_v2
    }

    /***
     * 显示游戏提示
     */
    fun addToContainer(view: GiftInfo) {
        // This cast requires each GiftInfo passed in to be a View; any other implementation throws
        // ClassCastException.
        val realView = view as View
        realView.isClickable = true
        binding?.giftGameInfoContainer?.visibility = View.VISIBLE
        binding?.giftGameInfoContainer?.addView(realView, view.getGiftInfoLayoutParams())
    }

    override fun createPresenter(): SpecGiftView {
        return SpecGiftView(this)
    }

    override fun onViewCreated() {
    }

    override fun onRefresh() {
    }

    /***
     * 清理容器
     */
    fun clearContainer() {
        binding?.giftGameInfoContainer?.visibility = View.GONE
        binding?.giftGameInfoContainer?.removeAllViews()
    }

    fun showTipsIfNeeded() {
        if (PrefUtils.getBoolean(knowTipKey, false)) {
            return
        }
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.im_un_add_rank_tips, binding?.giftGameInfoContainer, false)
        view.isClickable = true
        view.findViewById<View>(R.id.btnKnow).setOnClickListener { v -> onKnowClicked(v) }
        // The cast holds because inflating with the container as parent, without attaching, gives
        // params of the container's type, which must be FrameLayout.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        layoutParams.bottomMargin = ScreenUtils.getDimensionPixel(com.sysavik.lib_showme.R.dimen.d_6)
        binding?.giftGameInfoContainer?.visibility = View.VISIBLE
        binding?.giftGameInfoContainer?.addView(view, layoutParams)
    }

    private fun onKnowClicked(v: View) {
        PrefUtils.putBoolean(knowTipKey, true)
        clearContainer()
    }
}
