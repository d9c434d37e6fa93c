/*
 * Callbacks RechargePresenter makes into its screen: the pay-method list, a prepay payment id, a
 * purchase the server accepted, a redirect url with a message when the payment id is limited, and
 * a product change.
 */
package com.sysavik.user.mine.account.recharge;

import com.sysavik.lib_common.bean.GooglePayCallBackResp;
import com.sysavik.lib_common.bean.PayItem;
import com.sysavik.lib_common.bean.ProductItem;
import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

import billing.PurchaseInfo;

public interface RechargeView extends BaseView {
    void showPayItems(List<PayItem> items);

    void onPrepaySuccess(String paymentId, String productId, ProductItem item);

    void onPaySubmitted(PurchaseInfo purchaseInfo, GooglePayCallBackResp data);

    void onGetGooglePayPaymentIdLimit(String url, String msg);

    void onProductChanged();
}
