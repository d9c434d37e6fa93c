/*
 * Hosts a doodle gift sender: the user picks a gift from the list and draws on DrawGiftView, and
 * the drawn points are priced and turned into a contribution body for the listener. The gift list,
 * toolbar, drawing view and send bar callbacks are all wired in initViews. Most of them forward
 * into the drawing view or update the toolbar and send bar. Coin and bean balances come from
 * CurrencyService through forever observers, which afterLoadData adds and releasePresenter
 * removes. After a send, the caller must call unlockSendBar or closeAndReset, because the send
 * button stays disabled and loading stays visible until then.
 */
package com.sysavik.lib_showme.gift

import activity.ActivityStack
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import app.aspect.LoginChecker
import app.event.ClearEvent
import com.sysavik.lib_common.bean.DoddleGiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.dialog.CommonDataDialog
import com.sysavik.lib_common.view.dialog.CommonDialogPresenter
import com.sysavik.lib_common.view.dialog.LoadingDialog
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.gift.adapter.GiftContributeHelper
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.view.widget.DrawGiftView
import org.greenrobot.eventbus.EventBus
import logging.LoggerFactory
import ui.toast.ToastUtils2

/**
 * 涂鸦礼物发送窗口
 */
class DoddleGiftDialog constructor(
    context: Context,
    isDarkTheme: Boolean,
    giftArea: Int
) : CommonDataDialog<CommonDialogPresenter<*>>(context, isDarkTheme) {

    private val logger = LoggerFactory.getLogger("DoddleGiftDialog")

    private var doddleToolbar: DoddleToolbarPresenter? = null
    private var giftListView: GiftListPresenter? = null
    private var sendBarView: GiftSendBarPresenter? = null

    private var anchorId: String? = null
    private var liveCode: String? = null
    /**
     * setLiveInfo sets this when a different anchor replaces a known one, and afterLoadData
     * consumes it once by clearing the drawing.
     */
    private var anchorChanged: Boolean = false

    private val giftAdapter = GiftContributeHelper(giftArea)

    private var loadingDialog: LoadingDialog? = null;
    private var coinBalanceObserver:Observer<Long>?=null
    private var beanBalanceObserver:Observer<Long>?=null;

    /**
     * updateGiftList passes this to showGifts on each call, so changing it alone does not refresh
     * the list.
     */
    private var selectedEntity: GiftSendInfoEntity? = null;
    fun setSelectedEntity(entity: GiftSendInfoEntity?) {
        this.selectedEntity = entity;
    }

    /**
     * onGiftSent receives the body built from the current drawing. onCancel fires on back press
     * and on the toolbar close action, in both cases after the drawing is cleared.
     */
    interface GiftActionListener {
        fun onGiftSent(giftContributeBody: DoddleGiftContributeBody);
        fun onCancel()
    }

    /**
     * Any observers still registered are removed first, so repeated calls never leave an extra
     * pair attached to the forever LiveData. Since observeForever is not tied to a lifecycle,
     * these stay active until unregisterObservers runs.
     */
    private fun registerObservers() {
        if (coinBalanceObserver != null) {
            unregisterObservers()
        }
        // Shows the coin balance with thousands separators; null values are skipped.
        coinBalanceObserver = Observer { balance ->
            balance ?: return@Observer
            sendBarView?.showCountText(NumberFormatUtils.formatNumWithComma(balance));
        };
        // Passes the bean balance to showFormattedTime unchanged.
        beanBalanceObserver = Observer { balance ->
            sendBarView?.showFormattedTime(balance);
        };
        coinBalanceObserver?.let { CurrencyService.coinBalance.observeForever(it); }
        beanBalanceObserver?.let { CurrencyService.beanBalance.observeForever(it); }
    }

    private fun unregisterObservers() {
        coinBalanceObserver?.let { CurrencyService.coinBalance.removeObserver(it) }
        beanBalanceObserver?.let { CurrencyService.beanBalance.removeObserver(it) }
        coinBalanceObserver = null;
        beanBalanceObserver = null;
    }

    fun showDefaultLoading() {
        showLoading(null)
    }

    /**
     * Creates the loading dialog lazily on the top activity and reuses it while the field is set.
     * dismissLoading always resets the field, so a show after a dismiss builds a new one from the
     * current top activity.
     */
    private fun obtainLoadingDialog(): LoadingDialog {
        if (loadingDialog == null) {
            ActivityStack.getInstance().getTopActivity()?.let {
                loadingDialog = LoadingDialog(it);
            }
        }
        return loadingDialog as LoadingDialog;
    }

    fun showLoading(message: String?) {
        loadingDialog = obtainLoadingDialog();
        loadingDialog?.setTips(message);
        loadingDialog?.showWithoutFocus();
    }

    fun dismissLoading() {
        // The field ends null in both branches: a showing dialog is dismissed and dropped, and a
        // hidden one is just dropped.
        loadingDialog = loadingDialog.takeIf { it?.isShowing == true }?.let {
            it.dismiss()
            null
        }
    }

    var actionListener: GiftActionListener? = null
        private set
    fun setOnActionListener(actionListener: GiftActionListener?) {
        this.actionListener = actionListener;
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_dialog_doodle_gift_send;
    }
    override fun isBlockingDialog(): Boolean {
        return true;
    }

    override fun getHeight2(): Int {
        return -1
    }

    override fun loadData() {
    }

    override fun createPresenter(): CommonDialogPresenter<*>? {
        return null;
    }

    override fun initViews(context: Context) {
        // The toolbar and the gift list are both inflated into gift_listContainer. The send bar
        // starts hidden with sending disabled until enough points are drawn.
        val toolbarView = DoddleToolbarView(getContext(), cancelable);
        doddleToolbar = toolbarView.inflate(findViewById(R.id.gift_listContainer))

        giftListView = GiftListView(getContext(), cancelable, false).inflate(findViewById(R.id.gift_listContainer))

        sendBarView = GiftSendBarView(getContext(), cancelable, true)
            .inflate(findViewById<LinearLayout?>(R.id.gift_send_bar_container));
        sendBarView?.setSendButtonEnabled(false)
        sendBarView?.setVisible(false);

        // 内容初始化完成后调整 DrawGiftView 尺寸
        giftListContainer?.post { doddle_view?.adjustLayoutSize(giftListContainer.height) }

        /**
         * 礼物点击
         */
        giftListView?.listener = object: GiftListPresenter.GiftListListener {
            override fun onRefresh() {}
            override fun onGiftSelected(entity: GiftSendInfoEntity?) {}
            override fun onGraffitiGift(entity: GiftSendInfoEntity?) {
                logger.info("onDoddleGiftSelect");
                entity?.let {
                    // Only coinType 0 and 1 carry a price. For 0, contributions goes to the first
                    // slot, and for 1 it goes to the second. So a type 1 gift worth 50 loads as
                    // (0, 50), and any other type loads as (0, 0).
                    doddle_view.loadGiftIcon(
                        entity.id.toString(),
                        entity.thumbnailUrl,
                        if (entity.coinType == 0) entity.contributions.toLong() else 0,
                        if (entity.coinType == 1) entity.contributions.toLong() else 0
                    )
                }
            }
            override fun onGrowGift(entity: GiftSendInfoEntity?) {}
            override fun onLoadStart() {}
            override fun onLoadEnd() {}
        };

        /**
         * 工具栏操作
         */
        doddleToolbar?.setOnActionListener(object: DoddleToolbarPresenter.ActionListener {
            override fun clear() {
                doddle_view.resetState(false);
            }
            // The points are cleared before the listener is told, so a canceled drawing is not
            // kept for the next show.
            override fun close() {
                doddle_view.clearPoints();
                actionListener?.onCancel()
            }
            override fun undo() {
                doddle_view.undoLastGroup();
            }
        })

        /**
         * 涂鸦回调
         */
        findViewById<DrawGiftView>(R.id.doddle_view)?.setListener(object : DrawGiftView.PlaybackListener {
            override fun onPlaybackEnd() {}
            override fun onPointsReady() {}
            // Icon loading drives the shared loading dialog, and a failed load also shows a
            // network error toast.
            override fun onIconLoading() {
                showDefaultLoading()
            }

            override fun onIconLoaded() {
                dismissLoading()
            }

            override fun onIconLoadFailed() {
                ToastUtils2.showResource(R.string.network_error)
                dismissLoading()
            }

            // 手势涂鸦结束
            override fun onCountChanged(totalPointLen: Long) {
                findViewById<LinearLayout>(R.id.layout_doddle_empty_points_tips)?.let {
                    it.visibility = if (totalPointLen > 0) View.GONE else View.VISIBLE;
                }
                doddleToolbar?.setUndoClearEnabled(totalPointLen > 0)
                sendBarView?.setSendButtonEnabled(totalPointLen >= 10);
                doddleToolbar?.setCastCount(totalPointLen);
            }
            // Index 0 is shown as the coin total and index 1 as the bean total, matching the two
            // price slots passed to loadGiftIcon.
            override fun onTotalChanged(totalPrice: Array<Long>) {
                doddleToolbar?.setElecoinCount(NumberFormatUtils.formatNumWithComma(totalPrice[0]))
                doddleToolbar?.setElebeanCount(NumberFormatUtils.formatNumWithComma(totalPrice[1]))
            }
            override fun onCountsChanged(giftCounts: ArrayMap<String, Int>) {
                giftListView?.showGiftCounts(giftCounts);
            }
        })

        /**
         * 发送礼物按钮
         */
        sendBarView?.comboListener = object : GiftSendBarPresenter.ComboListener {
            // For a logged-out user, a ClearEvent is posted and nothing is built or sent.
            override fun onComboCount(count: Int) {
                if (!LoginChecker.isLoggedIn()) {
                    EventBus.getDefault().post(ClearEvent());
                    return;
                }
                // The body combines the per-gift counts and the points JSON from the drawing view,
                // using the helper that received the anchor info in setLiveInfo.
                val giftBody = giftAdapter.buildContributeBody(
                    doddle_view.giftCounts,
                    doddle_view.giftPointsJson
                )
                actionListener?.onGiftSent(giftBody);
                // The send button stays disabled and loading shows until unlockSendBar or
                // closeAndReset is called.
                sendBarView?.setSendButtonEnabled(false)

                showDefaultLoading();
            }

            override fun onComboEnd() {
            }
        }
    }

    /**
     * Combo input is enabled only while this window has focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        sendBarView?.setComboEnabled(hasFocus);
    }

    override fun onBackPressed() {
        doddle_view?.clearPoints();
        actionListener?.onCancel();
    }

    override fun releasePresenter() {
        super.releasePresenter();
        unregisterObservers()
    }

    /**
     * Observers are registered before the currency query so its results reach the send bar. A
     * pending anchor change clears the old drawing here, once.
     */
    override fun afterLoadData() {
        super.afterLoadData()
        registerObservers()
        CurrencyService.queryMyCurrency();
        if (anchorChanged) { doddle_view?.clearPoints(); anchorChanged = false; }
    }

    /**
     * The first call only records the anchor. A later call with a different id marks the drawing
     * to be cleared on the next afterLoadData.
     */
    fun setLiveInfo(mAnchorId: String, liveCode: String) {
        if (this.anchorId != null && !TextUtils.equals(this.anchorId, mAnchorId)) {
            anchorChanged = true;
        }
        this.anchorId = mAnchorId;
        this.liveCode = liveCode;
        giftAdapter.setAnchorInfo(mAnchorId, liveCode);
    }

    /**
     * The helper and the list view receive the same list, and selectedEntity is passed as the
     * list's selection.
     */
    fun updateGiftList(updateList: List<GiftSendInfoEntity>) {
        giftAdapter.updateGifts(updateList)
        giftListView?.showGifts(updateList, selectedEntity)
    }

    /**
     * Re-enables the send button after a send finishes.
     */
    fun unlockSendBar() {
        dismissLoading();
        sendBarView?.setSendButtonEnabled(true);
    }

    /**
     * The drawing is cleared before dismissing, so the next show starts blank.
     */
    fun closeAndReset() {
        dismissLoading()
        doddle_view.clearPoints()
        dismiss();
    }

    /**
     * Loading is dismissed before the isShowing check, so it closes even when this dialog is
     * already hidden. super.dismiss runs only while showing.
     */
    override fun dismiss() {
        dismissLoading()
        if (!isShowing) return
        super.dismiss()
    }
}

// Extension property for DrawGiftView
private val Dialog.doddle_view
    get() = findViewById<DrawGiftView>(R.id.doddle_view)

/**
 * Both extension properties look the view up by id on each access, with no caching.
 */
private val Dialog.giftListContainer
    get() = findViewById<LinearLayout>(R.id.gift_listContainer)
