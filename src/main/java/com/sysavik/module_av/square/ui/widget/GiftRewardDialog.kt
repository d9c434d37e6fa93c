/*
 * A dialog that lets the user reward one piece of square content with a gift: pick a gift from a
 * grid, choose how many, confirm, then send it to the related user. initData2 disables the send
 * button, wires the clicks, subscribes to the currency balances and the VMGiftReward streams, and
 * builds the grid. Tapping a gift stores it as the binder's selectedGift, resets the quantity to 1
 * and enables the send button. Sending may first pass through a confirmation dialog, then hands a
 * SquareGiftBean to the view model. A success calls the listener and dismisses; an
 * insufficient-balance code opens a top-up prompt.
 */
package com.sysavik.module_av.square.ui.widget

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.contribute.ComboLevel
import app.span.ClickableImageSpan
import app.span.SpanBuilder
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.SquareGiftBean
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.gift.GiftQuantityDialog
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogLeadCharge
import com.sysavik.module_av.square.ui.binder.GiftSendBinder
import com.sysavik.module_av.square.vm.VMGiftReward
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder
import ui.toast.ToastUtils2
import activity.ActivityStack

/**
 * Dialog for rewarding square content with a gift.
 */
class GiftRewardDialog() : EmptyPresenterCommonDialogFragment() {

    // The ids are kept in the arguments, which the system restores when it recreates the dialog.
    constructor(contentId: String, relatedId: String) : this() {
        // Both ids are read back from these argument keys by the getters below.
        arguments = Bundle().apply {
            putString("contentId", contentId)
            putString("relatedId", relatedId)
        }
    }

    /**
     * Read on every access. A missing key yields an empty string, but requireArguments throws if
     * no arguments were ever set.
     */
    private val contentId get() = requireArguments().getString("contentId").orEmpty()
    private val relatedId get() = requireArguments().getString("relatedId").orEmpty()

    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var giftBinder: GiftSendBinder
    private lateinit var vmGiftReward: VMGiftReward
    /**
     * Created on first use by showQuantityInput and reused after that, so its listeners are
     * attached only once.
     */
    private var inputDialog: CommentsInputDialog? = null
    /**
     * Called with the bean the view model reports as rewarded, just before the dialog dismisses
     * itself.
     */
    private var onGiftSelected: ((SquareGiftBean) -> Unit)? = null
    /**
     * Number of gifts to send. showQuantity is its only writer and only ever passes 1, a positive
     * preset, or a typed value from 1 to ComboLevel.getQuantityMax().
     */
    private var quantity = 1

    override fun getLayoutId() = R.layout.dialog_gift_reward

    override fun initData2(savedInstanceState: Bundle?) {
        showQuantity(quantity)
        // Default send button disabled
        val sendBtn = requireView().findViewById<BackgroundView>(R.id.gift_send)
        // Stays disabled until updateSendButton runs on the first gift selection.
        sendBtn.isEnabled = false
        bindClickListeners()
        observeViewModel()
        setupGiftList()
    }

    override fun getDimAmount(): Float = 0.4f

    fun setOnGiftSelectedListener(listener: ((SquareGiftBean) -> Unit)?) {
        onGiftSelected = listener
    }

    // ==================== Observers ====================

    private fun observeViewModel() {
        val currencyService = CurrencyService
        // The balances arrive later through the two LiveData observers below, each shown with
        // formatCount.
        currencyService.queryMyCurrency()

        currencyService.coinBalance.observe(this) { balance ->
            showGiftMoney(balance)
        }
        currencyService.beanBalance.observe(this) { balance ->
            showElebean(balance)
        }

        // Scoped to this fragment, so the view model lives as long as the dialog.
        vmGiftReward = ViewModelProviders.of(this).get(VMGiftReward::class.java)
        vmGiftReward.rewardResult.observe(this) { result ->
            onGiftSelected?.invoke(result)
            dismiss()
        }
        vmGiftReward.giftList.observe(this) { items ->
            updateList(items)
        }
        // The triple is (error code, cost type, message). Both insufficient-balance codes open the
        // same top-up prompt with the cost type; any other code only shows the message as a toast.
        vmGiftReward.giftSendResult.observe(this) { triple ->
            val code = triple.first
            val costType = triple.second
            val msg = triple.third
            if (code == ResponseException.ErrorCode.NoMoney.code) {
                showDialogTopUp(costType)
            } else if (code == ResponseException.ErrorCode.NoEleBean.code) {
                showDialogTopUp(costType)
            } else {
                ToastUtils2.show(msg)
            }
        }
        // The list is requested for the related user, and the result reaches updateList through
        // the giftList observer.
        vmGiftReward.getGiftList(relatedId)
    }

    // ==================== Gift Send ====================

    private fun sendGift(giftSendInfo: GiftSendInfoEntity) {
        // Blocks rewarding your own content: when the current user is the related user, only a
        // toast is shown.
        if (UserProfileCache.instance.userId2 == relatedId) {
            ToastUtils2.showResource(R.string.toast_square_reward_self)
            return
        }
        val userId = UserProfileCache.instance.userId2

        // Quantity is the current field value. amount takes the per-unit contributions, while the
        // confirmation text shows the total.
        val squareGiftBean = SquareGiftBean(
            contentId,
            giftSendInfo.coinType,
            giftSendInfo.id,
            quantity,
            userId,
            relatedId,
            "ANDROID",
            giftSendInfo.thumbnailUrl,
            fullscreenAnimationUrl = giftSendInfo.fullscreenAnimationUrl,
            giftName = giftSendInfo.name,
            giftVersion = giftSendInfo.version,
            amount = giftSendInfo.contributions
        )
        vmGiftReward.sendGift(squareGiftBean)
    }

    // ==================== Gift List ====================

    private fun setupGiftList() {
        giftBinder = GiftSendBinder().apply {
            // On each selection the grid is redrawn so the highlight moves, the quantity goes back
            // to 1, and the send button is restyled for the gift's batch support.
            setOnItemClickListener { data, pos ->
                selectedGift = data
                this.adapter.notifyDataSetChanged()
                // Posting waits for the layout pass after notifyDataSetChanged, so
                // findViewByPosition sees the rebound child. It returns null if that row is not
                // laid out.
                requireView().findViewById<View>(R.id.rv_gift).post {
                    val view = (requireView().findViewById<RecyclerView>(R.id.rv_gift)).layoutManager?.findViewByPosition(pos)
                    giftBinder.playSendAnimation(view)
                }
                showQuantity(1)
                updateSendButton(data.isBatchSupport)
            }
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this@GiftRewardDialog)
            .addBinder(giftBinder)
            .build()
        // Four gifts per row.
        requireView().findViewById<RecyclerView>(R.id.rv_gift).layoutManager = GridLayoutManager(requireContext(), 4)
        requireView().findViewById<RecyclerView>(R.id.rv_gift).adapter = adapter
    }

    private fun updateList(gifts: List<Any>) {
        adapter.setList(gifts)
    }

    // ==================== Currency ====================

    private fun showGiftMoney(value: Long) {
        requireView().findViewById<TextView>(R.id.coin_count).text = NumberFormatUtils.formatCount(value)
    }

    private fun showElebean(value: Long) {
        requireView().findViewById<TextView>(R.id.elebean_count).text = NumberFormatUtils.formatCount(value)
    }

    // ==================== Quantity ====================

    private fun showQuantity(value: Int) {
        // Keeps the field and its label in step. Every quantity change goes through here.
        quantity = value
        requireView().findViewById<TextView>(R.id.gift_send_quantity_tv).text = "$quantity"
    }

    // ==================== Click Listeners ====================

    private fun bindClickListeners() {
        requireView().findViewById<BackgroundView>(R.id.gift_send_quantity_container).setThrottledClickListener { onQuantityClicked() }
        requireView().findViewById<BackgroundView>(R.id.gift_send).setThrottledClickListener { onSendClicked() }

        // Tapping either balance opens the same recharge route that navigateRecharge uses for that
        // currency.
        requireView().findViewById<TextView>(R.id.coin_count).setThrottledClickListener {
            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
        }
        requireView().findViewById<TextView>(R.id.elebean_count).setThrottledClickListener {
            RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
        }
    }

    private fun onQuantityClicked() {
        showQuantityPopWindow()
    }

    private fun onSendClicked() {
        showRewardConfirm()
    }

    // ==================== Reward Confirm ====================

    private fun showRewardConfirm() {
        // With no gift selected, tapping send does nothing.
        val gift = giftBinder.selectedGift ?: return
        // The confirmation is shown only while this preference is false or absent; otherwise the
        // gift is sent at once by the last line.
        if (!PrefUtils.getBoolean("has_shown_topic_reward_tips", false)) {
            val messageSpans = ArrayList<SpannableString>()
            messageSpans.add(SpanBuilder(getString(R.string.tv_post_rewards) + " ").build())
            // Finds the gift's position so its grid thumbnail can be copied into the message as an
            // inline image. If the cell is off screen, the image is skipped.
            val idx = adapter.items.indexOfFirst { it == gift }
            if (idx >= 0) {
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_gift).layoutManager
                val view = layoutManager?.findViewByPosition(idx)
                val thumbnailView = view?.findViewById<View>(R.id.gift_thumbnail)
                if (thumbnailView != null) {
                    val bitmap = thumbnailView.drawToBitmap()
                    val drawable = BitmapDrawable(resources, bitmap)
                    // Scales the image to d_16 pixels high and keeps its aspect ratio with integer
                    // math. For example, if d_16 is 48 px, a 120×80 bitmap gets width 48*120/80 =
                    // 72.
                    drawable.setBounds(
                        0,
                        0,
                        AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_16) * drawable.intrinsicWidth / drawable.intrinsicHeight,
                        AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_16)
                    )
                    val span = ClickableImageSpan(drawable)
                    messageSpans.add(span.toSpannable())
                }
            }
            // The quantity ends the first line; the cost icon and total go on the second.
            messageSpans.add(SpanBuilder("${NumberFormatUtils.formatNumber(quantity)}\n").build())

            // coinType 0 shows the coin icon; any other value shows the bean icon.
            val costSpan = ClickableImageSpan(if (gift.coinType == 0) R.drawable.icon_live_gift_money else R.drawable.elebean_icon4, R.dimen.d_16)
            messageSpans.add(costSpan.toSpannable())

            // Total cost is per-unit contributions times quantity, for example 10 × 66 = 660.
            val costTotal = NumberFormatUtils.formatAmount(gift.contributions * quantity)
            messageSpans.add(SpanBuilder("$costTotal").setTextColorRes(R.color.cFD085E).build())

            // Inside this branch the flag read with default false was false. Reading it again with
            // default true gives true when the key is absent and false when it was stored as
            // false, and that value seeds checkNotice.
            CommonAlertDialog(
                CommonAlertDialog.CommonAlertData(
                    titleRes = R.string.tv_square_reward_confirm,
                    richDesc = messageSpans,
                    negativeRes = R.string.communicate_delete_friend_consider,
                    positiveRes = R.string.confirm,
                    positiveBlock = {
                        sendGift(gift)
                    },
                    checkNotice = PrefUtils.getBoolean("has_shown_topic_reward_tips", true),
                    showNoticeBlock = TopicRewardTipsSetter
                )
            ).showInActivity(requireActivity(), true)
            // Returning here means the gift is sent only from positiveBlock, never twice.
            return
        }

        sendGift(gift)
    }

    // ==================== Quantity Input ====================

    private fun showQuantityPopWindow() {
        val context = requireContext()
        context.setTheme(R.style.AppThemeLight)
        val popWindow = GiftQuantityDialog(context)
        popWindow.setListener(::onQuantityItemClicked)
        popWindow.setOnDismissListener(::onQuantityDismiss)
        popWindow.highlightQuantity(quantity)
        // Anchored to the quantity container with the END|BOTTOM gravity, offset by d_60
        // horizontally and d_50 vertically.
        popWindow.showAtLocation(
            requireView().findViewById<BackgroundView>(R.id.gift_send_quantity_container),
            Gravity.END or Gravity.BOTTOM,
            AppContext.instance.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_60),
            AppContext.instance.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_50)
        )

        // The arrow stays selected while the popup is open; onQuantityDismiss clears it.
        requireView().findViewById<ImageView>(R.id.gift_send_quantity_iv).isSelected = true
    }

    /**
     * Positive counts are presets and applied directly. Zero or less opens free-form input
     * instead.
     */
    private fun onQuantityItemClicked(count: Int) {
        if (count > 0) {
            showQuantity(count)
        } else {
            showQuantityInput()
        }
    }

    private fun onQuantityDismiss() {
        requireView().findViewById<ImageView>(R.id.gift_send_quantity_iv).isSelected = false
    }

    private fun showQuantityInput() {
        if (inputDialog == null) {
            inputDialog = CommentsInputDialog(context, com.sysavik.lib_showme.R.style.InputDialog)
            inputDialog?.setInputHint(ResourceUtils.getString(com.sysavik.lib_showme.R.string.av_room_gift_send_quantity_hint))
            inputDialog?.setConfirmText(ResourceUtils.getString(com.sysavik.lib_showme.R.string.confirm))
            // Four characters allow at most 9999 before the ComboLevel cap below is checked.
            inputDialog?.setMaxLength(4)
            inputDialog?.setOnConfirmListener { msg, _ ->
                try {
                    // This local shadows the field. Empty or non-numeric text such as "abc"
                    // throws, is caught, and leaves the quantity unchanged.
                    val quantity = msg.toInt()
                    if (quantity > ComboLevel.getQuantityMax()) {
                        ToastUtils2.show(
                            ResourceUtils.getString(com.sysavik.lib_showme.R.string.av_room_gift_send_quantity_limit, ComboLevel.getQuantityMax())
                        )
                        return@setOnConfirmListener
                    }
                    // Zero is ignored silently, so the previous quantity stays.
                    if (quantity <= 0) {
                        return@setOnConfirmListener
                    }
                    showQuantity(quantity)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        inputDialog?.show()
    }

    // ==================== Recharge ====================

    private fun showDialogTopUp(costType: Int) {
        // Built on the activity at the top of the stack. The cost type from the failed send is
        // passed through setState.
        val dialogLeadCharge = LiveRoomDialogLeadCharge(ActivityStack.getInstance().getTopActivity())
        dialogLeadCharge.setType(0)
        dialogLeadCharge.setChargeListener(::navigateRecharge)
        dialogLeadCharge.setState(costType)
    }

    private fun navigateRecharge(payType: Int) {
        // Pay type 0 opens coin recharge and 1 opens bean recharge. Any other value does nothing.
        when (payType) {
            0 -> RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
            1 -> RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
        }
    }

    // ==================== Send Button ====================

    private fun updateSendButton(isBatchSupported: Boolean) {
        requireView().findViewById<BackgroundView>(R.id.gift_send).isEnabled = true
        requireView().findViewById<BackgroundView>(R.id.gift_send).setColor(resources.getColor(R.color.cFD085E))
        // A gift that supports batches gets the first and third radii set to 0 so that side of the
        // button squares off. Otherwise all four radii are d_19.
        requireView().findViewById<BackgroundView>(R.id.gift_send).setCornerRadii(
            if (isBatchSupported) {
                0f
            } else {
                AppContext.instance.context.resources.getDimension(R.dimen.d_19)
            },
            AppContext.instance.context.resources.getDimension(R.dimen.d_19),
            if (isBatchSupported) {
                0f
            } else {
                AppContext.instance.context.resources.getDimension(R.dimen.d_19)
            },
            AppContext.instance.context.resources.getDimension(R.dimen.d_19)
        )
        // The quantity picker is shown only for gifts that support batches, so other gifts are
        // always sent with the quantity of 1 set on selection.
        requireView().findViewById<BackgroundView>(R.id.gift_send_quantity_container).setVisibleOrGone(isBatchSupported)
    }
}
