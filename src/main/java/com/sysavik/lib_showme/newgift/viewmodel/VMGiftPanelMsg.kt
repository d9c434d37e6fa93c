/*
 * A view model for a gift panel that fetches gift lists, growth gifts, backpack items, backpack
 * version data and quick-gift send info. Each fetch runs in viewModelScope and posts its result to
 * its own MutableLiveData for observers. A null result is dropped, so observers keep their last
 * value. The exception is packageItems, which is set to null for logged-out users. Consuming a
 * backpack item posts the result, traces gift contributions, refreshes the coin or bean balance on
 * cash back and passes any event to GiftBatchLogic.
 */
package com.sysavik.lib_showme.newgift.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.GiftGrowListItems
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.PackageConsumeBody
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.bean.response.ResponseGiftListInfo
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info
import com.sysavik.lib_common.bean.response.pack.PackageVersionRespInfo
import com.sysavik.lib_common.http.exception.ResponseException.ErrorCode
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.im.event.imnotification.msg.giftbatch.GiftBatchLogic
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import ui.toast.ToastUtils2
import app.video.ApiClient

class VMGiftPanelMsg : ObservableViewModel() {

    val giftList = MutableLiveData<ResponseGiftListInfo>()
    val growGiftList = MutableLiveData<GiftGrowListItems>()
    /**
     * Nullable so that a logged-out user can be shown an empty backpack rather than stale items.
     */
    val packageItems = MutableLiveData<PackageItemsResV2Info?>()


    /**
     * Carries the consume response with sendQuantity already filled in by consumePackage.
     */
    val consumeResult = MutableLiveData<PackConsumeRespV2Info>()

    val toastMessage = MutableLiveData<String>()
    val sendInfo = MutableLiveData<GiftSendInfoEntity>()

    val packageVersion = MutableLiveData<PackageVersionRespInfo>()

    fun consumePackage(body: PackageConsumeBody) {
        viewModelScope.launch {

            // Errors are split by code: PropExpired goes through toastMessage for the observer to
            // show, PropertyPresent shows its fixed description, and any other code toasts the
            // server message directly. When parseResponse yields null, nothing below runs.
            val result = ApiClient.getCoroutinesService().consumePackageV2(body).parseResponse { errorCode, msg ->
                when (errorCode) {
                    ErrorCode.PropExpired.code -> {
                        toastMessage.postValue(msg)
                    }
                    ErrorCode.PropertyPresent.code -> {
                        ToastUtils2.show(ErrorCode.PropertyPresent.description());
                    }
                    else -> ToastUtils2.show(msg)
                }
            }?.data

            result?.let { consumeInfo ->

                consumeInfo.item?.let {

                    // Only items whose itemType is exactly "Gift" are traced, tagged with the
                    // current user's id and nickname.
                    if (TextUtils.equals("Gift", consumeInfo.item.itemType)) {
                        val traceParams = HashMap<TraceEventField, Any>()
                        traceParams[TraceEventField.accessorId] = UserProfileCache.getInstance().userId2
                        traceParams[TraceEventField.accessorNickname] = UserProfileCache.getInstance().nickname

                        TraceManager.getInstance().trace(TraceEvent.GiftContribution, traceParams)

                    }
                }

                // The balance is refreshed only when the item returns positive cash back, using
                // the balance carried on the item.
                if (consumeInfo.item != null && consumeInfo.item.cashBackAmount > 0) {
                    updateCoinBalance(consumeInfo.item)
                }

                // A quantity of 0 counts as one send, so 0 gives 1 and 5 stays 5. It is set before
                // posting so observers see it.
                consumeInfo.sendQuantity = if (body.quantity == 0) 1 else body.quantity

                consumeResult.postValue(consumeInfo)

                // Events that are null or empty are not forwarded to the batch gift logic.
                consumeInfo.event?.let{ event ->
                    if(event.isNotEmpty()){
                        GiftBatchLogic.onImGiveGift(event);
                    }

                }
            }
        }
    }

    fun getGiftList(anchorId: String, giveType: Int, lng: Double, lat: Double, isUpdateCurrent: Boolean) {
        viewModelScope.launch {
            val result = ApiClient.getCoroutinesService().giftListMsg(anchorId, giveType, lng, lat).dataOrNull()

            result?.let {
                // Stores the caller's flag on the response so the observer can tell whether to
                // refresh the current view.
                it.isUpdateCurrent = isUpdateCurrent
                giftList.postValue(it)
            }
        }
    }

    fun getGrowGiftList(giftId: String) {
        viewModelScope.launch {
            val result = ApiClient.getCoroutinesService().growGiftListMsg(giftId).parseResponse()

            result?.let {
                growGiftList.postValue(it)
            }
        }
    }

    fun getPackageInfo(anchorId: String, giveType: Int, isOfficial: Int) {
        viewModelScope.launch {

            // Checked before any network call, and the view is cleared by posting null.
            if (!UserProfileCache.getInstance().isLoggedIn()) {
                packageItems.postValue(null)
                return@launch
            }

            val result = ApiClient.getCoroutinesService().giftPackageListMsgV2(anchorId, giveType, isOfficial).dataOrNull()
            result?.let {
                packageItems.postValue(it)
            }
        }
    }

    fun getPackageRedPointInfo() {
        viewModelScope.launch {
            val result = ApiClient.getCoroutinesService().giftPackageVersionMsg().dataOrNull()
            result?.let {
                packageVersion.postValue(it)
            }
        }
    }

    fun getQuickGift(anchorId: String) {
        viewModelScope.launch {
            // The request body is a JSON object whose only key is anchorId.
            val params = mapOf("anchorId" to anchorId).toJsonRequestBody();
            val result = ApiClient.getCoroutinesService().quickGiftInfo(params).dataOrNull()
            result?.run {
                sendInfo.postValue(this)
            }
        }
    }

    /**
     * A coinType of 0 updates the coin balance and 1 updates the bean balance. Any other type is
     * ignored. The balance is converted to Long before posting.
     */
    fun updateCoinBalance(detail: PackageInfoEntity) {
        when (detail.coinType) {
            0 ->
                CurrencyService.postCoinBalance(detail.balance.toLong())
            1 ->
                CurrencyService.postBeanBalance(detail.balance.toLong())
        }
    }

}
