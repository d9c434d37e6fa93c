/*
 * Issues the two server calls of a recharge, builds the pay-method list and reports to the
 * RechargeView. requestPrepay asks for a payment id for the product, tagged with the SDK channel
 * and version, and passes it to onPrepaySuccess. submitGooglePayCallback sends a purchase's
 * payment id, original JSON and signature and reports success through onPaySubmitted. Both
 * requests use the caller's lifecycle binding and IO-to-main scheduling, and both show loading.
 */
package com.sysavik.user.mine.account.recharge;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.sysavik.lib_common.bean.GoogleNotificationBodyReq;
import com.sysavik.lib_common.bean.GooglePayCallBackResp;
import com.sysavik.lib_common.bean.GooglePayPrepayReq;
import com.sysavik.lib_common.bean.GooglePayPrepayResp;
import com.sysavik.lib_common.bean.PayItem;
import com.sysavik.lib_common.bean.ProductItem;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.exception.ResponseException;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import java.util.ArrayList;

import app.video.ApiClient;
import billing.PurchaseInfo;
import net.zalvevia.combine.pay.core.PaySdkManager;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class RechargePresenter extends BasePresenter<RechargeView> {

    public void requestPrepay(ProductItem item, LifecycleTransformer<GooglePayPrepayResp> resultCallback) {
        // Without an SDK, the request is still sent, with an empty channel and an empty version.
        String channelName = "";
        String sdkVersion = "";
        if (PaySdkManager.Companion.getInstance().getSdk() != null){
            sdkVersion = PaySdkManager.Companion.getInstance().getSdk().getSdkVersion();
            channelName = PaySdkManager.Companion.getInstance().getSdk().getChannelName();
        }
        ApiClient.getHttpService().getGooglePayPaymentId(channelName, new GooglePayPrepayReq(
                sdkVersion,
                item.getProductId(),
                item.getTotalContribution(),
                item.getCurrency()
        )).compose(resultCallback)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<GooglePayPrepayResp>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        // ProductChange notifies the view but still returns false, so
                        // BaseObserver's usual error handling goes on. GooglePayLimit returns true
                        // and opens the limit dialog only when the response is a
                        // GooglePayPrepayResp.
                        if (response.code == ResponseException.ErrorCode.ProductChange.getCode()) {
                            view.onProductChanged();
                        }

                        if (response.code == ResponseException.ErrorCode.GooglePayLimit.getCode()) {
                            if (response instanceof GooglePayPrepayResp) {
                                view.onGetGooglePayPaymentIdLimit(((GooglePayPrepayResp) response).getRedirectPaymentUrl(), response.msg);
                            }
                            return true;
                        }

                        return false;
                    }

                    @Override
                    protected void onSuccess(GooglePayPrepayResp data) {
                        // The detail field is used as the payment id. The activity rejects it if
                        // it is empty.
                        view.onPrepaySuccess(data.getDetail(), item.getProductId(), item);
                    }
                }.setAutoShowLoading(true));
    }

    public void submitGooglePayCallback(PurchaseInfo purchase, LifecycleTransformer<GooglePayCallBackResp> resultCallback) {
        // Without an SDK, nothing is sent and the view gets no callback.
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            return;
        }
        ApiClient.getHttpService().googlePaySubmit(PaySdkManager.Companion.getInstance().getSdk().getChannelName(), new GoogleNotificationBodyReq(
                 PaySdkManager.Companion.getInstance().getSdk().buildPayLoad(purchase).getPaymentId(),
                 purchase.getOriginalJson(),
                 purchase.getSignature(),
                1)).compose(resultCallback)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<GooglePayCallBackResp>() {
                    @Override
                    protected void onSuccess(GooglePayCallBackResp data) {
                        view.onPaySubmitted(purchase, data);
                    }
                }.setAutoShowLoading(true).setShowErrorToast(true));
    }

    public void loadPayTypes() {
           // The list holds at most one item, built from the SDK version. With no SDK it stays
           // empty, and the click handler then ignores presses.
           ArrayList list = new ArrayList();
        ArrayList<PayItem> payItems = list;
        if (PaySdkManager.Companion.getInstance().getSdk() != null){
            payItems.add(new PayItem(PaySdkManager.Companion.getInstance().getSdk().getSdkVersion()));
        }
        view.showPayItems(payItems);
    }
}
