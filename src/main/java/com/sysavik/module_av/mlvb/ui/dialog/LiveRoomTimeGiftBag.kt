/*
 * Shows a centered, full-height dialog that pages through timed gift bag offers for a live room,
 * with a page indicator and a loading spinner. On setup it gets the view model and initializes the
 * pay SDK. When the SDK's init callback reports success or failure, it shows the spinner and asks
 * the view model to validate the room. Each delivery of the view model's giftBag LiveData rewrites
 * the price text, builds a new adapter, sizes the indicator and restores the chosen page.
 * Page-change callbacks forward scroll and selection to the indicator.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import billing.PurchaseInfo
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mlvb.ui.adapter.LiveRoomTimeGiftBagAdapter
import com.sysavik.module_av.mlvb.ui.viewmodel.VMTimeGiftBag
import com.sysavik.module_av.mlvb.utils.ScaleAlphaPageTransformer
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_liveroom_time_gift_bag.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvevia.combine.pay.core.PaySdkManager
import net.zalvevia.combine.pay.core.PaySdkProvider
import net.zalvevia.combine.pay.core.spi.ICombinePaySDK
import net.telrira.lib.getMainScope
import logging.Logger2
import logging.LoggerFactory

class LiveRoomTimeGiftBag : LiveRoomDialogFragment() {
    private var adapter: LiveRoomTimeGiftBagAdapter? = null
    private var viewModel: VMTimeGiftBag? = null
    /**
     * Recomputed on each delivery as the index of the item whose id equals selectedId. It keeps
     * its previous value when no item matches.
     */
    private var selectedPosition = 0
    private var selectedId = 0
    private val logger: Logger2 = LoggerFactory.getLogger("LiveRoomTimeGiftBag")

    /**
     * Passed both to validateRoom and to the adapter. It is empty unless set elsewhere.
     */
    private var roomId: String = ""

    /**
     * Passed unchanged to each new adapter.
     */
    private var scene: String = "1"

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_time_gift_bag
    }


    private fun initGooglePay() {
        // Without an SDK the method returns early, so the spinner is not shown and validateRoom is
        // not called from here.
        if (null == PaySdkManager.instance.sdk) return
        // If the fragment has no context, initialization is skipped.
        PaySdkManager.instance.sdk?.initialize(context ?: return,object :
            ICombinePaySDK.PayCallback {
            override fun onPaymentStarted() {
            }

            override fun onPaymentSuccess() {
                if (null == PaySdkManager.instance.sdk) return
                logger.log("initGooglePay_initBillingSuccess_初始化成功")
                // The success and failure callbacks both run this same block, so the gift bag list
                // is requested whatever the outcome of billing setup.
                getMainScope().launch(Dispatchers.Main) {
                    showLoading()
                    viewModel?.validateRoom(roomId ?: "")
                }
            }

            override fun onPaymentFailed() {
                logger.log("initGooglePay_initBillingFailure")
                getMainScope().launch(Dispatchers.Main) {
                    showLoading()
                    viewModel?.validateRoom(roomId ?: "")
                }
            }

            override fun onPaymentCancelled() {
            }

            override fun onPurchaseUpdated(purchase: PurchaseInfo?) {
            }

            override fun onPurchasesRestored(purchases: List<PurchaseInfo>) {
            }
        })
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        viewModel = ViewModelProvider(this)[VMTimeGiftBag::class.java]
        initGooglePay()
        viewModel?.giftBag?.observe(this) {
            logger.log("timeGiftBagMsgLiveData")
            it?.data?.let { items ->
                if (items.isEmpty()) {
                    dismiss()
                    return@let
                }
                getMainScope().launch(Dispatchers.Main) {
                    items.forEachIndexed { newIndex, item ->
                        if (item.id != null) {
                            if (item.id == selectedId) {
                                selectedPosition = newIndex
                            }
                        }
                        if (item.settleType == 2) {
                            // Store price when available, otherwise the order cost in USD
                            val purchasePrice: String? = item.androidProdId?.let { it1 ->
                                PaySdkProvider.currentSdk()?.createOrder("", it1)
                            }
                            // Example: richPrice "Only {price}" with no store price and orderCost
                            // 4.99 gets "{price}" replaced by the time_gift_bag_pruchase string
                            // formatted with "4.99USD".
                            val theme = if (purchasePrice != null && purchasePrice != "") {
                                item.richPrice?.replace("{price}", String.format(resources.getString(R.string.time_gift_bag_pruchase),purchasePrice))
                            } else {
                                item.richPrice?.replace("{price}", String.format(resources.getString(R.string.time_gift_bag_pruchase),"${item.orderCost}USD"))
                            }
                            // Overwrites richPrice on the item object itself, so the list handed
                            // to the adapter carries the rewritten text.
                            item.richPrice = theme
                        }
                        logger.log("timeGiftBagBugMsgLiveData_purchaseProductDetail")
                    }
                    logger.log("timeGiftBagBugMsgLiveData_startAdapter")
                    hideLoading()
                    // A fresh adapter is built from a copy of the list on every delivery,
                    // replacing any earlier one.
                    adapter = LiveRoomTimeGiftBagAdapter(this@LiveRoomTimeGiftBag, items.toMutableList(), roomId, scene)
                    rp_time_gift_bag.setPageTransformer(ScaleAlphaPageTransformer())
                    // Keeps up to three pages on each side attached, so the transformer can scale
                    // and fade the neighbouring pages.
                    rp_time_gift_bag.offscreenPageLimit = 3
                    (rp_time_gift_bag.getChildAt(0) as? RecyclerView)?.clipToPadding = false
                    rp_time_gift_bag.adapter = adapter
                    adapter?.itemCount?.let { size ->
                        updateIndicator(size)
                        // The jump is made without animation. It runs only after the indicator has
                        // been given the page count.
                        rp_time_gift_bag.setCurrentItem(selectedPosition, false)
                    }
                }
            }
        }
        // Mirrors ViewPager2 scrolling and selection onto the indicator so both stay in step.
        rp_time_gift_bag.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator_view.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicator_view.onPageSelected(position)
            }
        })
        iv_close.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    override fun getHeight(): Int {
        // Fills the screen height, and getGravity centers the content.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    fun updateIndicator(size: Int) {
        // The unselected color is white at low alpha, and -0x1 is opaque white for the selected
        // slider.
        indicator_view.setSliderColor(0x33FFFFFF, -0x1)
        // The slider width comes from the d_6 dimension. It is skipped when there is no context.
        context?.resources?.getDimension(R.dimen.d_6)?.let { indicator_view.setSliderWidth(it.toInt()) }
        indicator_view.setSlideMode(2)
        indicator_view.setIndicatorStyle(0)
        indicator_view.setPageSize(size)
        // The indicator must be notified after the page size changes for the new count to take
        // effect.
        indicator_view.notifyDataChanged()
    }

    /**
     * Called before validateRoom. Hidden again only when a non-empty list arrives.
     */
    fun showLoading(){
        lv_loading.startLoading()
        lv_loading.visibility = View.VISIBLE
    }

    fun hideLoading(){
        lv_loading.stopLoading()
        lv_loading.visibility = View.GONE
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
