/*
 * Parses a purchase's JSON text into fields and keeps the raw JSON and signature beside them.
 * Missing keys fall back to the opt* defaults (empty string, 0 or false), so only text that is not
 * valid JSON makes the constructor throw JSONException.
 */
package billing;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo {
    String type;
    String originalJson;
    String orderId;
    String packageName;
    String productId;
    long purchaseTime;
    int purchaseState;
    /**
     * Public and mutable, so it can be changed after parsing, independent of originalJson.
     */
    public String purchaseToken;
    String signature;

    String payload;
    String obfuscatedAccountId;
    int quantity;
    boolean acknowledged;



    public PurchaseInfo(String type, String originalJson, String signature) throws JSONException {
        this.type = type;
        this.originalJson = originalJson;
        JSONObject jsonObject = new JSONObject(this.originalJson);
        orderId = jsonObject.optString("orderId");
        packageName = jsonObject.optString("packageName");
        productId = jsonObject.optString("productId");
        purchaseTime = jsonObject.optLong("purchaseTime");
        purchaseState = jsonObject.optInt("purchaseState");
        // Takes "token" when present, else "purchaseToken", else the empty string.
        purchaseToken = jsonObject.optString("token",jsonObject.optString("purchaseToken"));

        obfuscatedAccountId = jsonObject.optString("obfuscatedAccountId");
        // 优先使用 obfuscatedProfileId，为空时使用 developerPayload
        String proId = jsonObject.optString("obfuscatedProfileId");
        String dPayload = jsonObject.optString("developerPayload");
        // optString returns "" for a missing key, and TextUtils.isEmpty treats "" as empty, so an
        // absent profile id falls through to the payload.
        payload = TextUtils.isEmpty(proId) ? dPayload : proId;

        quantity = jsonObject.optInt("quantity");
        acknowledged = jsonObject.optBoolean("acknowledged");

        this.signature = signature;
    }

    /**
     * @return 此购买的附加信息（obfuscatedProfileId，为空时为 developerPayload）。
     */
    public String getPayload() {
        return payload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getSignature() {
        return signature;
    }

    public String getProductId(){return productId;}


    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        // Includes the full raw JSON, not only the parsed fields.
        return "PurchaseInfo(type:" + type + "):" + originalJson;
    }
}
