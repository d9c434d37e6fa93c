/*
 * Shows the chosen product's amount and price, lists pay methods through the presenter and drives
 * a purchase through the SDK held by PaySdkManager. A press on the pay button reaches
 * startGooglePay, which registers a callback with the SDK. Restored purchases either lead to a
 * prepay request or, if any is in state 0, to a dialog that submits them. A successful prepay
 * starts the SDK payment with the server's payment id. An updated purchase in state 0 is
 * submitted, and once the server accepts it the purchase is consumed and the result goes back to
 * the caller. pendingConsume, needConsume and paymentId carry state between these callbacks.
 */
package com.sysavik.user.mine.account.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.GooglePayCallBackResp;
import com.sysavik.lib_common.bean.PayItem;
import com.sysavik.lib_common.bean.ProductItem;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.view.baseview.BaseUIActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.mine.account.adpter.RechargePayAdapter;

import java.util.List;

import activity.AppContext;
import billing.PurchaseInfo;
import app.json.JsonUtil;
import net.zalvevia.combine.pay.core.PaySdkManager;
import net.zalvevia.combine.pay.core.spi.ICombinePaySDK;
import router.RouterHolder;
import ui.toast.ToastUtils2;

public class RechargeActivity extends BaseUIActivity<RechargePresenter> implements RechargeView{
    @BindView(R2.id.tv_pay_amount)
    TextView mTvPayAmount;
    @BindView(R2.id.rv_pay)
    RecyclerView mRvPay;//支付方式
    @BindView(R2.id.bgv_pay)
    BackgroundView mBgvPay;//确定支付按钮
    @BindView(R2.id.tv_pay_confirm)
    TextView mTvPayConfirm;

    /**
     * Read from the "object" extra in initWithBundle. It feeds the button texts and every
     * startPrepay call.
     */
    private ProductItem productItem;
    /**
     * Set only when a payment is cancelled. From then on startGooglePay skips initialize and only
     * restores purchases.
     */
    private boolean pendingConsume;
    /**
     * Written by onPrepaySuccess and copied into the server response in onPaySubmitted. It stays
     * null if a purchase is submitted before any prepay succeeds in this activity.
     */
    private String paymentId;

    RechargePayAdapter payAdapter;

    /**
     * Recomputed on each restore result. It is true when some restored purchase has state 0.
     */
    private boolean needConsume = false;

    /**
     * Starts with request code 0. The caller can get 100001 (submitted, with a "pay_callback"
     * extra), 100002 (payment success) or 100005 (product changed).
     */
    public static void start(Activity activity, ProductItem productItem) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("object", productItem);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_recharge;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // The extra must be present: if it is missing, productItem is null and the lines below
        // throw.
        productItem = (ProductItem) getIntent().getSerializableExtra("object");
        payAdapter = new RechargePayAdapter();
        mRvPay.setLayoutManager(new LinearLayoutManager(this));
        mRvPay.setAdapter(payAdapter);
        mTvPayAmount.setText(String.format(
                getResources().getString(R.string.xb_with_num),
                NumberFormatUtils.format(productItem.getTotalContribution())));

        // A non-empty preformatted price wins. Otherwise the currency is appended right after the
        // sale price with no space.
        if (!productItem.getPrice().equals("")) {
            mTvPayConfirm.setText(String.format(getResources().getString(R.string.pay_now), productItem.getPrice()));
        } else {
            mTvPayConfirm.setText(String.format(getResources().getString(R.string.pay_now),
                    productItem.getSalePrice() + productItem.getCurrency()));
        }
        // loadPayTypes fills payAdapter synchronously through showPayItems. The click handler
        // ignores presses while the adapter is empty.
        getPresenter().loadPayTypes();

        // The listener routes each press through the single-click aspect before it calls
        // startGooglePay.
        mBgvPay.setOnClickListener(new RechargeClickListener(this));
    }

    /**
     * Does nothing without an SDK. After a cancellation it only restores purchases and relies on
     * the callback registered by the earlier initialize. Otherwise it registers the callback
     * below, and that callback carries the flow forward.
     */
    final void startGooglePay() {
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            return;
        }
        if (pendingConsume){
            PaySdkManager.Companion.getInstance().getSdk().restorePurchases();
            return;
        }
        PaySdkManager.Companion.getInstance().getSdk().initialize(this, new ICombinePaySDK.PayCallback(){

            @Override
            public void onPaymentSuccess() {
                // Returns the success code with no extras.
                setResult(100002);
                finish();
            }

            @Override
            public void onPaymentCancelled() {
                // With this flag set, the next button press restores purchases instead of
                // initializing again.
                pendingConsume = true;
                PaySdkManager.Companion.getInstance().getSdk().restorePurchases();
            }

            @Override
            public void onPaymentStarted() {
                // Posted to the UI thread and skipped once the activity is finishing or destroyed.
                // The start-failure text gets the SDK app id for both of its format arguments.
                RechargeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()){
                            return;
                        }
                        ToastUtils2.show(AppContext.getApplication().getString(R.string.google_pay_start_fail,
                                PaySdkManager.Companion.getInstance().getSdk().getAppId(),
                                PaySdkManager.Companion.getInstance().getSdk().getAppId()));
                    }
                });
            }

            @Override
            public void onPurchasesRestored(List<? extends PurchaseInfo> purchases) {
                RechargeActivity.this.runOnUiThread(new Runnable() {
                    // Submits every purchase in state 0 and then dismisses the dialog. The clicked
                    // view is not used.
                    private void submitPurchased(List<? extends PurchaseInfo> purchases,MessageDialog dialog, View view){
                        for (PurchaseInfo purchaseInfo : purchases) {
                            if (purchaseInfo.getPurchaseState() == 0){
                                submitPurchase(purchaseInfo);
                            }
                        }
                        dialog.dismiss();
                    }
                    @Override
                    public void run() {
                        // Reset on each run so that a true value left over from an earlier restore
                        // cannot open the dialog.
                        needConsume = false;
                        // An empty list goes straight to prepay, even if the activity is
                        // finishing. A non-empty list is handled only while the activity is alive.
                        if (purchases.isEmpty()) {
                            startPrepay(productItem);
                        } else if (!isFinishing() && !isDestroyed()){
                            // Stops at the first purchase in state 0. For example, states [1, 0,
                            // 2] set needConsume at the second entry.
                            for (PurchaseInfo purchaseInfo : purchases) {
                                int purchaseState = purchaseInfo.getPurchaseState();
                                if (0 == purchaseState){
                                    needConsume = true;
                                    break;
                                }
                            }

                            if (needConsume){
                                MessageDialog dialog = new MessageDialog(RechargeActivity.this);

                                // The message carries the user id. The cancel button is hidden, so
                                // confirming is the only button offered, and confirming submits
                                // the pending purchases.
                                dialog.setMessage(ResourceUtils.getString(R.string.google_pay_not_consume, UserProfileCache.getInstance().getUserId2()));
                                dialog.hideCancelButton();
                                dialog.setConfirmText(R.string.google_pay_confirm_consume);
                                dialog.setOnConfirmClickListener(view -> submitPurchased(purchases, dialog, view));
                                dialog.show();
                            } else {
                                startPrepay(productItem);
                            }
                        }
                    }
                });
            }

            @Override
            public void onPurchaseUpdated(PurchaseInfo purchaseInfo) {
                // Only state 0 is submitted here. Other states are ignored.
                int purchaseState = purchaseInfo.getPurchaseState();
                if (0 == purchaseState){
                    submitPurchase(purchaseInfo);
                }
            }

            @Override
            public void onPaymentFailed() {
                // Failure falls back to restoring purchases: unconsumed ones are offered for
                // submission, and an empty result starts a new prepay.
                PaySdkManager.Companion.getInstance().getSdk().restorePurchases();
            }
        });
    }

    private void startPrepay(ProductItem item) {
        // bindToLifecycle ties the request to this activity's lifecycle.
        getPresenter().requestPrepay(item, bindToLifecycle());
    }

    @Override
    public void showPayItems(List<PayItem> items) {
        payAdapter.setNewData(items);
    }
    @Override
    protected void setupToolBar(ToolBarView toolbar) {
        super.setupToolBar(toolbar);
        toolbar.setTitleText(getResources().getString(R.string.choice_pay_type));
    }


    /**
     * Called from the restore dialog and from onPurchaseUpdated. On success the presenter answers
     * with onPaySubmitted.
     */
    protected void submitPurchase(PurchaseInfo purchaseInfo) {
        getPresenter().submitGooglePayCallback(purchaseInfo, bindToLifecycle());
    }

    @Override
    public void onGetGooglePayPaymentIdLimit(String url, String msg) {
        // Confirming opens the given url through the "/web/activity" route and then closes the
        // dialog.
        if (!isFinishing() && !isDestroyed()){
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(msg);
            dialog.setOnConfirmClickListener(view -> {
                RouterHolder.getInstance().build("/web/activity")
                                .withString("url", url)
                                .navigation();
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onProductChanged() {
        // Only sets the result; the activity stays open.
        setResult(100005);
    }

    @Override
    public void onPaySubmitted(PurchaseInfo purchase, GooglePayCallBackResp data) {
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            return;
        }
        DebugMgr.getInstance().log("支付", "向后台提交充值成功，返回结果%s", JsonUtil.toJson(data));
        // The purchase is consumed only after the server accepted it. The response is then tagged
        // with the last prepay payment id and returned with code 100001.
        PaySdkManager.Companion.getInstance().getSdk().consumePurchase(purchase);
        data.currentPaymentId = paymentId;
        setResult(100001, getIntent().putExtra("pay_callback", data));
        finish();
    }

    @Override
    public void onPrepaySuccess(String paymentId, String productId, ProductItem item) {
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            return;
        }
        // Stored before the empty check, so an empty id still replaces the previous one.
        this.paymentId = paymentId;
        DebugMgr.getInstance().log("支付", "从后端获取订单ID: %s，向谷歌购买", paymentId);
        if (TextUtils.isEmpty(paymentId)){
            ToastUtils2.show("wrong paymentId , empty");
            return;
        }
        // The payload pairs the payment id with the sale price as a string. It is serialized to
        // JSON and passed with the product id.
        String jsonPayLoad = JsonUtil.toJson(new ICombinePaySDK.PayLoad(paymentId, item.getSalePrice()+ ""));
        PaySdkManager.Companion.getInstance().getSdk().startPayment(jsonPayLoad, productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            return;
        }
        // Forwards activity results so the SDK can finish flows it started from this activity.
        PaySdkManager.Companion.getInstance().getSdk().onActivityResult(RechargeActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK before super.onDestroy. Without an SDK, only super.onDestroy runs.
        if (PaySdkManager.Companion.getInstance().getSdk() == null){
            super.onDestroy();
            return;
        }
        PaySdkManager.Companion.getInstance().getSdk().release();
        super.onDestroy();
    }
}
