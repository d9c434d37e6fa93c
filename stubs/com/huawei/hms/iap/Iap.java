// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; Huawei in-app purchases are not available here: every request fails with IapApiException (60054, not supported)
// and a purchase result always reads as failed, so nothing is ever paid.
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

public final class Iap {
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_NOT_SUPPORTED = 60054;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new Unavailable();
    }

    public static IapClient getIapClient(Context context) {
        return new Unavailable();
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
