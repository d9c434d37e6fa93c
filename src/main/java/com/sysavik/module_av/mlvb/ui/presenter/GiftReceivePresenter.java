/*
 * Backs the gift-receive dialog. Each load method makes one HTTP request, switches the result to
 * the main thread with ioToMainTransformer, and passes it to a display method on the inherited
 * dialog. consumePackage3 spends a package item. On success it may trace a gift, post a new
 * balance through updateCoinBalance, refresh the dialog with the consumed quantity, and forward
 * batch events to GiftBatchLogic. The four load methods hand their Disposable to the inherited
 * addDisposable, and consumePackage3 does not.
 */
package com.sysavik.module_av.mlvb.ui.presenter;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.LiveShowGiftReceiveSummaryResp;
import com.sysavik.lib_common.bean.LiveShowLuckyCoinPropsReceiveSummaryResp;
import com.sysavik.lib_common.bean.LiveShowPropsReceiveSummaryResp;
import com.sysavik.lib_common.bean.PackageConsumeBody;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.exception.ResponseException;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.view.dialog.CommonDialogPresenter;
import com.sysavik.lib_showme.im.event.imnotification.msg.giftbatch.GiftBatchLogic;
import com.sysavik.lib_showme.service.profile.CurrencyService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGiftReceive;

import java.util.HashMap;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import io.reactivex.disposables.Disposable;
import ui.toast.ToastUtils2;

public class GiftReceivePresenter extends CommonDialogPresenter<LiveRoomDialogGiftReceive> {

    /**
     * Requests the anchor's package items and hands the response's data field to
     * onPackageItemsLoaded.
     */
    public void loadAnchorPackage() {
        ApiClient.getHttpService().getAnchorPackageInfo()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<PackageItemsResV2>() {
                    @Override
                    protected void onSuccess(PackageItemsResV2 result) {
                        dialog.onPackageItemsLoaded(result.data);

                    }

                    // super.onSubscribe runs first so the base observer keeps its own setup, and
                    // then the Disposable is passed to the presenter's addDisposable.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //礼物
    public void loadGiftSummary(String startTime, String endTime) {
        // The start and end time strings go to the request unchanged. Only the response's detail
        // reaches showGiftSummary.
        ApiClient.getHttpService().getLiveShowGiftSummary(startTime, endTime)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveShowGiftReceiveSummaryResp>() {
                    @Override
                    protected void onSuccess(LiveShowGiftReceiveSummaryResp result) {
                        dialog.showGiftSummary(result.getDetail());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //获取幸运币道具汇总
    public void loadLuckyCoinSummary(String streamId) {
        // Lucky-coin props use the same showGiftSummary display as gifts, but take the response's
        // data field instead of a detail getter.
        ApiClient.getHttpService().getLiveShowLuckyCoinPropsSummary(streamId)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveShowLuckyCoinPropsReceiveSummaryResp>() {
                    @Override
                    protected void onSuccess(LiveShowLuckyCoinPropsReceiveSummaryResp result) {
                        dialog.showGiftSummary(result.data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //道具
    public void loadPropsSummary(String streamId) {
        // Props use their own display, showPropSummary, fed from the response's items.
        ApiClient.getHttpService().getLiveShowPropsSummary(streamId)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveShowPropsReceiveSummaryResp>() {
                    @Override
                    protected void onSuccess(LiveShowPropsReceiveSummaryResp result) {
                        dialog.showPropSummary(result.getItems());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * body is final because the success callback reads its quantity after the request completes.
     */
    public void consumePackage3(final PackageConsumeBody body) {
        ApiClient.getHttpService().consumePackage(body)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<PackConsumeRespV2>() {
                    // Adds reactions for two error codes before the base handling. An expired prop
                    // makes the dialog reload its gifts, and PropertyPresent shows that code's
                    // description as a toast. Any other code gets no extra reaction here.
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse) {

                        if (baseResponse.code == ResponseException.ErrorCode.PropExpired.getCode()) {
                            dialog.refreshGifts();
                        } else if (baseResponse.code == ResponseException.ErrorCode.PropertyPresent.getCode()) {
                            ToastUtils2.show(ResponseException.ErrorCode.PropertyPresent.description());
                        }

                        // Always delegates afterwards, so the base handling and its return value
                        // apply to every code, including the two handled above.
                        return super.handleBusinessError(baseResponse);
                    }

                    // Each step checks data and item for null on its own. A requested quantity of
                    // 0 is reported as 1 and any other value passes through: quantity 0 gives 1,
                    // and quantity 5 gives 5. The balance update runs only when
                    // getCashBackAmount() is above 0.
                    @Override
                    protected void onSuccess(PackConsumeRespV2 result) {
                        // TextUtils.equals is null-safe and case-sensitive, so only an item type
                        // of exactly "Gift" records a GiftContribution event.
                        if (result.data != null && result.data.getItem() != null
                                && TextUtils.equals("Gift", result.data.getItem().getItemType())) {
                            HashMap fields = new HashMap<>();
                            // The event carries the current user's id and nickname, read from the
                            // UserProfileCache singleton at trace time.
                            fields.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
                            fields.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
                            TraceManager.getInstance().trace(TraceEvent.GiftContribution, fields);
                        }

                        // A response without data or item skips the cashback and the refresh.
                        if (result.data != null && result.data.getItem() != null && result.data.getItem().getCashBackAmount() > 0) {
                            //消息返现
                            updateCoinBalance(result.data);
                        }
                        //处理打赏后刷新界面
                        if (result.data != null && result.data.getItem() != null)
                            dialog.onPackageConsumed(result.data, body.getQuantity() == 0 ? 1 : body.getQuantity());

                        //礼物连击
                        if (result.data != null && result.data.getEvent() != null && !result.data.getEvent().isEmpty()) {
                            // Only a non-null, non-empty event collection is forwarded, so a
                            // missing or empty one starts no batch handling.
                            GiftBatchLogic.INSTANCE.onImGiveGift(result.data.getEvent());
                        }
                    }

                });
    }

    /**
     * Requires data.getItem() to be non-null, which the success path checks before calling. The
     * item's balance is cast to long and posted to the currency service.
     */
    public void updateCoinBalance(PackConsumeRespV2Info data) {
        int coinType = data.getItem().getCoinType();
        // coinType 0 posts to the coin balance and 1 posts to the bean balance. Any other value
        // matches no case and posts nothing.
        switch (coinType) {
            case 0:
                CurrencyService.INSTANCE.postCoinBalance((long) data.getItem().getBalance());
                break;
            case 1:
                CurrencyService.INSTANCE.postBeanBalance((long) data.getItem().getBalance());
                break;
        }


    }
}
