/*
 * Backs the gift-sending dialog with network calls and pushes each result into the attached
 * dialog. These calls consume a package item, load gift groups (a filtered set or the full set),
 * load the user's package contents and load the wish list. On a successful consume it also records
 * a trace event for Gift items, updates the cached coin or bean balance when there is cashback,
 * tells the dialog the quantity that was used and forwards any batch gift events.
 */
package com.sysavik.lib_showme.gift;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.GiftGroupItems;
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

import java.util.HashMap;

import app.video.ApiClient;

import io.reactivex.disposables.Disposable;

import logging.Logger2;
import logging.LoggerFactory;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import ui.toast.ToastUtils2;

public class GiftSendPresenter extends CommonDialogPresenter<LiveRoomDialogGiftSendNew> {
    /**
     * Logs the raw gift-group responses from loadGiftPackage and loadWishList.
     */
    private Logger2 logger = LoggerFactory.getLogger("DialogGiftPresenter");


    public void consumePackage2(PackageConsumeBody body) {
        ApiClient.getHttpService().consumePackage(body)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<PackConsumeRespV2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response2) {
                        // An expired prop makes the dialog reload its gift list, and a
                        // PropertyPresent code shows that code's own description as a toast. Both
                        // cases then fall through to the base handler, whose return value decides
                        // what happens next.
                        if (response2.code == ResponseException.ErrorCode.PropExpired.getCode()) {
                            dialog.requestGiftList();
                        } else if (response2.code == ResponseException.ErrorCode.PropertyPresent.getCode()) {
                            ToastUtils2.show(ResponseException.ErrorCode.PropertyPresent.description());
                        }
                        return super.handleBusinessError(response2);
                    }

                    @Override
                    protected void onSuccess(PackConsumeRespV2 response) {
                        // Only Gift items are traced. The response may carry no data or no item,
                        // so the lines that follow check for null before reading them.
                        if (response.data != null && response.data.getItem() != null && TextUtils.equals("Gift", response.data.getItem().getItemType())) {
                            // The trace carries the current user's id and nickname from
                            // UserProfileCache.
                            HashMap param = new HashMap<>();
                            param.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
                            param.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
                            //记录上報
                            TraceManager.getInstance().trace(TraceEvent.GiftContribution, param);
                        }
                        // Cashback is applied only when the amount is positive. addCashBack relies
                        // on getItem() being non-null, which this check ensures.
                        if (response.data != null && response.data.getItem() != null && response.data.getItem().getCashBackAmount() > 0) {
                            addCashBack(response.data);
                        }
                        if (response.data != null && response.data.getItem() != null)
                            dialog.onPackageConsumed(response.data, body.getQuantity() == 0 ? 1 : body.getQuantity());
                        // Batch gift events are forwarded only when the list exists and is not
                        // empty.
                        if (response.data != null && response.data.getEvent() != null && !response.data.getEvent().isEmpty())
                            GiftBatchLogic.INSTANCE.onImGiveGift(response.data.getEvent());
                    }
                });
    }

    /**
     * isGiftPackage chooses which dialog list receives the groups: setGiftGroups when it is true,
     * setGiftGroupsAll when it is false. page, noble, lat and lon are passed to the request
     * unchanged.
     */
    public void loadGiftPackage(String page, int noble, double lat, double lon, boolean isGiftPackage) {
        ApiClient.getHttpService().getGiftPackage(page, noble, lat, lon)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<GiftGroupItems>() {
                    @Override
                    protected void onSuccess(GiftGroupItems giftGroupItems) {
                        logger.info("getGiftPackage response:" + giftGroupItems);
                        if (isGiftPackage)
                            dialog.setGiftGroups(giftGroupItems.getItems());
                        else dialog.setGiftGroupsAll(giftGroupItems.getItems());
                    }
                    @Override
                    public void onSubscribe(Disposable c) {
                        super.onSubscribe(c);
                        addDisposable(c);
                    }
                });
    }

    // 请求背包数据
    public void loadPackageInfo(String userId, int page, int pageSize) {
        // A logged-out user sends no request; the dialog gets null instead, so setPackageItems
        // must accept null.
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            dialog.setPackageItems(null);
            return;
        }

        ApiClient.getHttpService().getPackageInfo(userId, page, pageSize)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<PackageItemsResV2>() {

                    @Override
                    protected void onSuccess(PackageItemsResV2 itemsRes) {
                        dialog.setPackageItems(itemsRes.data);
                    }

                    @Override
                    public void onSubscribe(Disposable c) {
                        super.onSubscribe(c);
                        addDisposable(c);
                    }
                });
    }

    /**
     * The result goes to the same setGiftGroupsAll target as loadGiftPackage with isGiftPackage
     * false, so whichever response arrives last replaces that list.
     */
    public void loadWishList(String tagName, int order) {
        ApiClient.getHttpService().getWishListAvailable(tagName, order)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<GiftGroupItems>() {
                    @Override
                    protected void onSuccess(GiftGroupItems giftGroupItems) {
                        logger.info("getGiftPackage response:" + giftGroupItems);
                        dialog.setGiftGroupsAll(giftGroupItems.getItems());
                    }
                    @Override
                    public void onSubscribe(Disposable c) {
                        super.onSubscribe(c);
                        addDisposable(c);
                    }
                });
    }

    /**
     * Coin type 0 posts the item's balance as the coin balance, and 1 posts it as the bean
     * balance. Any other type changes nothing. The caller must ensure that data.getItem() is
     * non-null.
     */
    public void addCashBack(PackConsumeRespV2Info data) {
        switch (data.getItem().getCoinType()) {
            case 0:
                CurrencyService.INSTANCE.postCoinBalance((long) data.getItem().getBalance());
                break;
            case 1:
                CurrencyService.INSTANCE.postBeanBalance((long) data.getItem().getBalance());
                break;
        }
    }
}
