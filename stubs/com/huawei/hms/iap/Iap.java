// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; Huawei in-app purchases are not available here: every request fails with IapApiException (60054, not supported)
// and a purchase result always reads as failed, so nothing is ever paid. Only a test's own call (answerPaidForTest) makes
// the store answer paid: a checkout then pays at once, and the purchase is owned until it is consumed.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class Iap {
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_NOT_SUPPORTED = 60054;

    private static volatile boolean paid;
    /** The purchase data of the purchases paid and not yet consumed. */
    private static final List<String> owned = new ArrayList<>();

    private Iap() {
    }

    /** For tests only (nothing in the app calls it): the store answers paid while {@code value} holds. */
    public static void answerPaidForTest(boolean value) {
        paid = value;
    }

    public static IapClient getIapClient(Activity activity) {
        return paid ? new Paying() : new Unavailable();
    }

    public static IapClient getIapClient(Context context) {
        return paid ? new Paying() : new Unavailable();
    }

    /** The store as a test set it: a checkout pays the product at once, for the payload the app gave. */
    private static final class Paying implements IapClient {
        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return Task.forResult(new IsEnvReadyResult());
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            return Task.forException(new IapApiException(new Status(ORDER_STATE_NOT_SUPPORTED, "no product prices here")));
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            String data;
            try {
                data = new JSONObject().put("orderId", UUID.randomUUID().toString()).put("productId", req.getProductId())
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("quantity", 1)
                        .put("developerPayload", req.getDeveloperPayload()).put("purchaseToken", UUID.randomUUID().toString()).toString();
            } catch (JSONException e) {
                return Task.forException(e);
            }
            synchronized (owned) {
                owned.add(data);
            }
            Intent checkout = new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", "");
            return Task.forResult(new PurchaseIntentResult(new Status(0, "paid", checkout)));
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            synchronized (owned) {
                for (String data : owned) {
                    if (data.contains("\"" + req.getPurchaseToken() + "\"")) {
                        owned.remove(data);
                        return Task.forResult(new ConsumeOwnedPurchaseResult());
                    }
                }
            }
            return Task.forException(new IapApiException(new Status(ORDER_STATE_FAILED, "no such purchase")));
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            OwnedPurchasesResult result = new OwnedPurchasesResult();
            synchronized (owned) {
                for (String data : owned) {
                    result.getInAppPurchaseDataList().add(data);
                    result.getInAppSignature().add("");
                }
            }
            return Task.forResult(result);
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            return new PurchaseResultInfo(data.getIntExtra("returnCode", ORDER_STATE_FAILED), null,
                    data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
        }
    }

    private static final class Unavailable implements IapClient {
        private static <T> Task<T> fail() {
            return Task.forException(new IapApiException(new Status(ORDER_STATE_NOT_SUPPORTED, "HMS IAP is not available")));
        }

        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return fail();
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            return fail();
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return fail();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            return fail();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return fail();
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            return new PurchaseResultInfo(ORDER_STATE_FAILED, "HMS IAP is not available");
        }
    }
}
