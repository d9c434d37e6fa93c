/*
 * Shows a limited-time gift bag inside a live room and runs its purchase flow. initWithBundle
 * reads the bag from the fragment arguments, then builds the price, the item grids and the images,
 * starts a one-second countdown and sends a show trace. A click on the buy container goes to the
 * view model, whose LiveData answers drive the next step. Coin bags (settleType 1) finish at once,
 * while store bags (settleType 2) go through the pay SDK: initialize, restore purchases, then
 * submit and consume. The loading view, the buy container's clickability and the buy image's alpha
 * together act as shared button state, and the countdown, the observers and updateBuyButton all
 * write to them.
 */
package com.sysavik.module_av.mlvb.ui.fragment.timegiftbag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBagInfo
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.adapter.TimeGiftBagAdapter
import com.sysavik.module_av.mlvb.ui.viewmodel.VMTimeGiftBag
import com.sysavik.showme.av.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.toast.ToastUtils2

import app.aspect.LoginChecker
import app.event.ResetEvent
import org.greenrobot.eventbus.EventBus as EventDispatcher

import billing.PurchaseInfo

import richtext.param.ParamContext

import router.RouterHolder

import net.zalvevia.combine.pay.core.PaySdkProvider
import net.zalvevia.combine.pay.core.spi.ICombinePaySDK
import net.telrira.lib.getMainScope

import logging.Logger2
import logging.LoggerFactory

open class LiveRoomTimeGiftBagFragment : EmptyPresenterBaseFragment() {
    /**
     * Bag shown by this fragment, taken from the "ResponseTimeGiftBagInfo" argument; its
     * limitRecharge value is changed in place to 2 after a successful purchase.
     */
    internal var giftBagInfo: ResponseTimeGiftBagInfo? = null
    /**
     * Adapter for the first grid; a second, local adapter is made only when there are five items.
     */
    private var adapter: TimeGiftBagAdapter? = null
    /**
     * Current timer; startCountdown cancels any earlier one before it builds a new one.
     */
    private var countdown: QuartzCountdown? = null
    private var viewModel: VMTimeGiftBag? = null

    /**
     * Set only by the SDK callback that marks initialization as done, so later initGooglePay calls
     * only restore purchases instead of initializing again.
     */
    internal var googlePayInited: Boolean = false
    internal var pendingPurchase = false
    internal var dialog: MessageDialog? = null

    private var position = ""
    /**
     * Used as room_id in the show trace and passed to enterRoom when buying.
     */
    private var userId = ""
    private var enterSource = ""

    internal val logger: Logger2 = LoggerFactory.getLogger("LiveRoomTimeGiftBagFragment")

    override fun getLayoutId(): Int {
        return R.layout.av_fragment_time_gift_bag;
    }

    /**
     * Stops the timer before the view goes away, because its tick and stop callbacks call
     * requireView().
     */
    override fun onDestroyView() {
        this.cancelCountdown();
        super.onDestroyView();
    }

    /**
     * Observers are registered before the arguments are read; they only fire later, after the view
     * model answers a buy request.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        this.viewModel = ViewModelProvider(this).get(VMTimeGiftBag::class.java)
        this.viewModel?.bugInfo?.observe(this, Observer {
            // Coin settlement needs no store step, so the server answer already means success: a
            // limitRecharge of 1 becomes 2 (bought) and updateBuyButton(true) disables the button
            // and posts a ResetEvent.
            if (this.giftBagInfo?.settleType == 1) {
                ToastUtils2.show(this.context?.resources?.getString(R.string.time_gift_bag_successfully_bug_it))
                if (this.giftBagInfo?.limitRecharge == 1) {
                    this.giftBagInfo?.limitRecharge = 2;
                }
                this.updateBuyButton(true)
            } else if (this.giftBagInfo?.settleType == 2) {
                // The store flow starts only when the answer carries both a record id and a
                // product id; if either is null the loading view stays until the message observer
                // hides it.
                it.recordId?.let { recordId ->
                    it.productId?.let { productId ->
                        this.initGooglePay(recordId, productId)
                    }
                }
            }
        });
        // Fires after googlePaySubmit is accepted: the purchase is consumed through the current
        // pay SDK, then the same success UI as a coin purchase is shown.
        this.viewModel?.purchase?.observe(this, Observer {
            val paySdk = PaySdkProvider.currentSdk()
            paySdk?.consumePurchase(it)

            ToastUtils2.show(this.context?.resources?.getString(R.string.time_gift_bag_successfully_bug_it))
            if (this.giftBagInfo?.limitRecharge == 1) {
                this.giftBagInfo?.limitRecharge = 2;
            }
            this.updateBuyButton(true)
        });
        // Any message from the view model ends the loading state and makes the buy container
        // clickable again.
        this.viewModel?.message?.observe(this, Observer {
            this.hideLoading()
        })

        val bundle = this.arguments
        if (bundle != null) {
            this.position = bundle.get("position") as String
            this.userId = bundle.get("userID") as String
            this.enterSource = bundle.get("enterSource") as String
            this.giftBagInfo =
                bundle.getSerializable("ResponseTimeGiftBagInfo") as ResponseTimeGiftBagInfo?
        }

        // Runs before the countdown, so a bag that already has limitRecharge 2 opens showing the
        // bought state.
        this.updateBuyButton(false)

        this.startCountdown();
        this.setupGiftLists();
        this.trackGiftShow();
        // The coin price is built as coinCost plus the currency label for coinType (1 or any other
        // value), but it is left INVISIBLE; only the rich-text store price of settleType 2 is
        // shown.
        if (this.giftBagInfo?.settleType == 1) {
            if (this.giftBagInfo?.coinType == 1) {
                this.requireView().findViewById<RichTextView>(R.id.tv_bug_price).text =
                    this.giftBagInfo?.coinCost.toString() + this.context?.resources?.getString(R.string.elecoin2);
            } else {
                this.requireView().findViewById<RichTextView>(R.id.tv_bug_price).text =
                    this.giftBagInfo?.coinCost.toString() + this.context?.resources?.getString(R.string.my_elebean_title);
            }
            this.requireView().findViewById<RichTextView>(R.id.tv_bug_price).visibility = View.INVISIBLE
        } else if (this.giftBagInfo?.settleType == 2) {
            val reqContext = this.context
            if (reqContext != null) {
                // Renders richPrice as rich text with link and WebP image support; an absent
                // richPrice is rendered as an empty string.
                TextViewRenderer.apply2TextView(
                    this.requireView().findViewById(R.id.tv_bug_price),
                    this.giftBagInfo?.richPrice ?: "",
                    ParamContext(UrlLauncher(reqContext), WebpRichTextImageBuilder(reqContext))
                )
                this.requireView().findViewById<RichTextView>(R.id.tv_bug_price).visibility = View.VISIBLE
            }
        }

        val images = this.giftBagInfo?.images
        if (images != null) {
            for (imageInfo in images) {
                // Only images whose lang starts with the current app language are used: type 1
                // fills the background and type 2 fills the buy button.
                if (imageInfo.imageType == 1) {
                    if (imageInfo.lang?.startsWith(LanguageUtil.getLanguage()) == true) {
                        ImageLoadUtils.load(
                            imageInfo.imageUrl,
                            this.requireView().findViewById<ImageView>(R.id.iv_time_gift_bag_bg)
                        )
                    }
                } else if (imageInfo.imageType == 2 && imageInfo.lang?.startsWith(LanguageUtil.getLanguage()) == true) {
                    // A non-empty imageNewUrl is used for the buy button only for store-settled
                    // bags; otherwise imageUrl is loaded.
                    if (imageInfo.imageNewUrl != null && imageInfo.imageNewUrl.isNotEmpty() && this.giftBagInfo?.settleType == 2) {
                        ImageLoadUtils.load(
                            imageInfo.imageNewUrl,
                            this.requireView().findViewById<ImageView>(R.id.iv_buy)
                        )
                    } else {
                        ImageLoadUtils.load(
                            imageInfo.imageUrl,
                            this.requireView().findViewById<ImageView>(R.id.iv_buy)
                        )
                    }
                }
            }
        }
        this.view?.setBackgroundResource(R.color.transparent)
        // Buying is started from the whole buy container, not from the image alone.
        this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container)
            .clickWithTrigger {
                this.buyGift()
            }
    }

    /**
     * A null purchase returns without calling the view model; otherwise the purchase goes to
     * googlePaySubmit, whose answer comes back through the purchase observer.
     */
    internal fun consumePurchase(purchase: PurchaseInfo?) {
        this.viewModel?.googlePaySubmit(purchase ?: return)
    }

    /**
     * Chooses the grid shape from the item count. For example, 6 items give 3 columns (two rows of
     * three), 4 give 2 columns (two rows of two), and 3, 2 or 1 fit in one row and also raise the
     * buy button margin. Any other count, including none, uses 3 columns.
     */
    private fun setupGiftLists() {
        this.adapter = TimeGiftBagAdapter()

        // The second grid starts hidden and is shown again only for the five-item case below.
        this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_two).visibility =
            View.GONE

        when (this.giftBagInfo?.items?.size) {
            6 -> {
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 3)
            }
            5 -> {
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 3)
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_two).layoutManager =
                    GridLayoutManager(this.context, 2)
            }
            4 -> {
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 2)
            }

            3 -> {
                this.adjustBuyButtonMargin();
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 3)
            }

            2 -> {
                this.adjustBuyButtonMargin();
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 2)
            }
            1 -> {
                this.adjustBuyButtonMargin();
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 1)
            }
            else -> {
                this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).layoutManager =
                    GridLayoutManager(this.context, 3)
            }
        }

        // Both icon values are copied to the first adapter only; the second grid's adapter does
        // not get them.
        this.adapter?.iconBack = this.giftBagInfo?.iconBack ?: "";
        this.adapter?.iconBackValue = this.giftBagInfo?.iconBackValue ?: "";
        this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_one).adapter =
            this.adapter

        // Five items are shown as a row of three and a second row of two
        if (this.giftBagInfo?.items?.size == 5) {
            this.adapter?.setNewData(this.giftBagInfo?.items?.subList(0, 3))

            val rvTwoAdapter = TimeGiftBagAdapter()
            this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_two).adapter =
                rvTwoAdapter
            rvTwoAdapter.setNewData(this.giftBagInfo?.items?.subList(3, 5))
            this.requireView().findViewById<RecyclerView>(R.id.rv_gift_type_two).visibility =
                View.VISIBLE
        } else {
            // Counts above six are cut to the first six, which fill the two rows of three from the
            // else branch above.
            if (this.giftBagInfo?.items?.size!! > 6) {
                this.adapter?.setNewData(this.giftBagInfo?.items?.subList(0, 6))
            } else {
                this.adapter?.setNewData(this.giftBagInfo?.items)
            }
        }
    }

    /**
     * Either re-queries purchases on an SDK that is already set up, or initializes the SDK with a
     * callback that carries recordId and productId into the later steps.
     */
    private fun initGooglePay(recordId: String, productId: String) {
        this.logger.info("initGooglePay_初始化谷歌支付环境");
        if (this.googlePayInited) {
            this.logger.info("initGooglePay_已初始化，直接查询仓库");
            PaySdkProvider.currentSdk()?.restorePurchases();
            return
        }

        val context = this.context
        if (context != null) {
            // Nothing happens when the fragment has no context, and no callback is registered.
            PaySdkProvider.currentSdk()?.initialize(context, object : ICombinePaySDK.PayCallback {
                override fun onPaymentSuccess() {
                    logger.info("initGooglePay_initBillingFailure")
                    // The handler is launched on Dispatchers.Main because it works with this
                    // fragment's UI.
                    getMainScope().launch(Dispatchers.Main, block = GooglePayStartFailure(this@LiveRoomTimeGiftBagFragment))

                }

                override fun onPaymentCancelled() {
                    logger.info("initGooglePay_initBillingSuccess_初始化成功")
                    // This is the only place that sets googlePayInited; the restorePurchases call
                    // then leads to onPurchasesRestored.
                    googlePayInited = true
                    PaySdkProvider.currentSdk()?.restorePurchases();
                }

                override fun onPaymentFailed() {
                    logger.info("initGooglePay_onPurchaseFailAlreadyOwn")
                    // Purchases are queried again and the loading state is cleared so the user can
                    // retry.
                    PaySdkProvider.currentSdk()?.restorePurchases();
                    this@LiveRoomTimeGiftBagFragment.hideLoading()
                }

                override fun onPaymentStarted() {
                    logger.info("initGooglePay_onPurchaseFail")
                    getMainScope().launch(Dispatchers.Main, block = PurchaseCancelHandler(this@LiveRoomTimeGiftBagFragment))
                }

                override fun onPurchaseUpdated(purchase: PurchaseInfo?) {
                    logger.info("initGooglePay_onPurchaseSuccess_" + purchase!!.purchaseState)
                    // Updates for other products are ignored. For example, an update whose
                    // productId matches with purchaseState 0 is submitted through consumePurchase,
                    // while any other state only hides the loading view.
                    if (purchase.productId == productId) {
                        if (purchase.purchaseState == 0) {
                            this@LiveRoomTimeGiftBagFragment.consumePurchase(purchase);
                        } else {
                            this@LiveRoomTimeGiftBagFragment.hideLoading()
                        }
                    }
                }

                // The restored list is handed with recordId and productId to
                // InventoryQueryHandler, which runs on the main dispatcher.
                override fun onPurchasesRestored(purchases: List<PurchaseInfo>) {
                    logger.info("initGooglePay_onQueryInventorySuccess")
                    getMainScope().launch(
                        Dispatchers.Main,
                        block = InventoryQueryHandler(
                            this@LiveRoomTimeGiftBagFragment,
                            purchases,
                            recordId,
                            productId
                        )
                    )
                }
            })
        }

    }


    /**
     * Does nothing unless the user is logged in; otherwise it shows loading, which also blocks
     * further clicks, and asks the view model for a settlement record. The answer arrives through
     * the bugInfo observer.
     */
    internal fun buyGift() {
        if (LoginChecker.isLoggedIn()) {
            this.showLoading2()
            this.giftBagInfo?.id?.let {
                viewModel?.enterRoom(it.toInt(), userId, enterSource)
            }
        }
    }

    /**
     * Remaining time is measured to endTimeLong when showRule is 1 and to showTimeEndLong
     * otherwise. For example, an end of 1,000,000 ms with server time 940,000 ms gives 60,000 ms,
     * ticked every 1,000 ms. A past or missing end leaves the duration at 0.
     */
    private fun startCountdown() {
        var duration = 0L;
        if (this.giftBagInfo?.showRule == 1) {
            this.giftBagInfo?.endTimeLong?.toLong()?.let { endTime ->
                if (endTime > ServerTimeUtil.getInstance().serverTime) {
                    duration = endTime - ServerTimeUtil.getInstance().serverTime;
                }
            }
        } else {
            this.giftBagInfo?.showTimeEndLong?.toLong()?.let { showTimeEnd ->
                if (showTimeEnd > ServerTimeUtil.getInstance().serverTime) {
                    duration = showTimeEnd - ServerTimeUtil.getInstance().serverTime;
                }
            }
        }

        this.logger.info("startGiftTime_duration: $duration");

        this.cancelCountdown()
        this.countdown = QuartzCountdown.QuartzCountdownBuilder()
            .duration(duration)
            .interval(1000L)
            .setListener(object : QuartzCountdown.Listener {
                // When time runs out the countdown text is replaced by the finished message, the
                // remaining time is hidden and the button is dimmed to 0.6 and made unclickable.
                override fun onStopped(quartzCountdown: QuartzCountdown) {
                    logger.info("startGiftTime_onStopped")
                    this@LiveRoomTimeGiftBagFragment.requireView()
                        .findViewById<TextView>(R.id.tv_gift_time_msg).text =
                        this@LiveRoomTimeGiftBagFragment.context?.resources?.getString(R.string.union_time_finish)
                    this@LiveRoomTimeGiftBagFragment.requireView()
                        .findViewById<TextView>(R.id.tv_end_time).visibility = View.GONE
                    this@LiveRoomTimeGiftBagFragment.requireView().findViewById<LinearLayout>(R.id.ll_time).visibility =
                        View.VISIBLE
                    this@LiveRoomTimeGiftBagFragment.requireView()
                        .findViewById<FrameLayout>(R.id.fl_buy_container).isClickable = false;
                    this@LiveRoomTimeGiftBagFragment.requireView()
                        .findViewById<ImageView>(R.id.iv_buy).alpha = 0.6f;
                    cancelCountdown()
                }

                // Each second, a bag still open to purchase (limitRecharge 0 or 1) shows the
                // remaining time, and limitDisplay 0 keeps the time row's space but hides it. Any
                // other limitRecharge goes to updateBuyButton, which shows the bought state when
                // it is 2.
                override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                    if (this@LiveRoomTimeGiftBagFragment.giftBagInfo?.limitRecharge == 0 || this@LiveRoomTimeGiftBagFragment.giftBagInfo?.limitRecharge == 1) {
                        if (this@LiveRoomTimeGiftBagFragment.giftBagInfo?.limitDisplay == 0) {
                            this@LiveRoomTimeGiftBagFragment.requireView()
                                .findViewById<LinearLayout>(R.id.ll_time).visibility =
                                View.INVISIBLE
                        } else {
                            this@LiveRoomTimeGiftBagFragment.requireView()
                                .findViewById<LinearLayout>(R.id.ll_time).visibility =
                                View.VISIBLE
                        }
                        this@LiveRoomTimeGiftBagFragment.requireView()
                            .findViewById<TextView>(R.id.tv_end_time).text =
                            DateUtils3.formatTime(remainMs, true)
                        this@LiveRoomTimeGiftBagFragment.requireView()
                            .findViewById<TextView>(R.id.tv_end_time).visibility = View.VISIBLE;

                        this@LiveRoomTimeGiftBagFragment.requireView()
                            .findViewById<TextView>(R.id.tv_gift_time_msg).text =
                            this@LiveRoomTimeGiftBagFragment.context?.resources?.getString(R.string.time_gift_bag_count_down)
                        // The button is re-enabled only while the loading view is GONE, so a tick
                        // during a pending purchase does not make it clickable again.
                        if (this@LiveRoomTimeGiftBagFragment.requireView()
                                .findViewById<V3LoadingView>(R.id.lv_loading).visibility == View.GONE
                        ) {
                            this@LiveRoomTimeGiftBagFragment.requireView()
                                .findViewById<FrameLayout>(R.id.fl_buy_container).isClickable =
                                true;
                            this@LiveRoomTimeGiftBagFragment.requireView()
                                .findViewById<ImageView>(R.id.iv_buy).alpha = 1.0f;
                        }
                    } else {
                        this@LiveRoomTimeGiftBagFragment.updateBuyButton(false)
                    }
                }
            }, false).build()

        this.countdown?.start()
    }

    /**
     * Accessor id and nickname are added only for logged-in users; a missing id or name is sent as
     * the text "null" because toString is called on a nullable value.
     */
    private fun trackGiftShow() {
        val json: MutableMap<String, String> = HashMap();
        if (LoginChecker.isLoggedIn()) {
            json["accessor_id"] = UserProfileCache.getInstance().uid;
            json["accessor_nickname"] = UserProfileCache.getInstance().nickName;
        }
        json["gift_package_id"] = this.giftBagInfo?.id.toString();
        json["gift_package_name"] = this.giftBagInfo?.name.toString();
        json["room_id"] = this.userId;
        json["enterSource"] = this.enterSource;

        // The trace service is found through the router path and the map is sent as a JSON string.
        val service = RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService;
        service.tracePendantClick("TimeLimitGiftPackageShow", JSON.toJSONString(json));
    }

    /**
     * hideLoading runs first and restores a clickable, fully opaque button; a limitRecharge of 2
     * then overrides that with the bought text and a disabled, dimmed button.
     */
    internal fun updateBuyButton(isNotify: Boolean) {
        this.hideLoading();
        if (this.giftBagInfo?.limitRecharge == 2) {
            this.requireView().findViewById<TextView>(R.id.tv_gift_time_msg).text =
                this.context?.resources?.getString(R.string.time_gift_bag_successfully_bug_it)
            this.requireView().findViewById<TextView>(R.id.tv_end_time).visibility = View.GONE
            this.requireView().findViewById<LinearLayout>(R.id.ll_time).visibility =
                View.VISIBLE
            this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).isClickable =
                false;
            this.requireView().findViewById<ImageView>(R.id.iv_buy).alpha = 0.6f;
        }
        // When isNotify is true, a ResetEvent is posted on the default event bus after a purchase,
        // for subscribers outside this fragment.
        if (isNotify) {
            EventDispatcher.getDefault().post(ResetEvent())
        }
    }

    /**
     * Sets the buy container's bottom margin to the d_45 dimension; assigning the params back
     * makes the view lay itself out again with the new margin.
     */
    fun adjustBuyButtonMargin() {
        val layoutParams =
            this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = AppContext.context.resources.getDimensionPixelSize(
            com.sysavik.lib_showme.R.dimen.d_45
        )
        this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).layoutParams =
            layoutParams
    }

    /**
     * Blocks further buy clicks while the loading spinner runs; hideLoading undoes both.
     */
    fun showLoading2() {
        this.requireView().findViewById<V3LoadingView>(R.id.lv_loading).startLoading()
        this.requireView().findViewById<V3LoadingView>(R.id.lv_loading).visibility = View.VISIBLE
        this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).isClickable = false;
    }

    fun hideLoading() {
        this.requireView().findViewById<V3LoadingView>(R.id.lv_loading).stopLoading()
        this.requireView().findViewById<V3LoadingView>(R.id.lv_loading).visibility = View.GONE
        this.requireView().findViewById<FrameLayout>(R.id.fl_buy_container).isClickable = true
        this.requireView().findViewById<ImageView>(R.id.iv_buy).alpha = 1.0f;
    }

    /**
     * Stops and releases the current timer; the field is kept, so calls from onStopped and from
     * onDestroyView both reach the same object.
     */
    fun cancelCountdown() {
        this.countdown?.let {
            it.stop()
            this.countdown?.release()
        }
    }
}
