/*
 * Keeps three signature strings both in memory and in preferences under fixed keys, through one
 * lazily created shared instance. Getters fill an empty in-memory value from preferences, setters
 * write to both, and clearing blanks both.
 */
package account.signature;

import android.text.TextUtils;

import com.sysavik.lib_common.util.PrefUtils;

/**
 * 描述: 签名保存
 */
public class SignatureStore {

    private final String skKeyName = "sk_sig";
    private final String pkKeyName = "pk_sig";
    private final String akKeyName = "ak_sig";

    private String skSignature;
    /**
     * Only this field is volatile, so a write from one thread is visible to readers on others; the
     * sk and ak fields are plain fields.
     */
    private volatile String pkSignature;
    private String akSignature;

    public static SignatureStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder class only on the first getInstance call, so the instance is
     * created lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final SignatureStore INSTANCE = new SignatureStore();
    }

    private SignatureStore() {
    }

    public String getSkSignature() {
        // Null and "" both count as unset, so an unset key makes preferences be read again on
        // every call, falling back to "".
        if (TextUtils.isEmpty(skSignature)) {
            skSignature = PrefUtils.getString(skKeyName, "");
        }
        return skSignature;
    }

    public String getPkSignature() {
        if (TextUtils.isEmpty(pkSignature)) {
            pkSignature = PrefUtils.getString(pkKeyName, "");
        }
        return pkSignature;
    }

    public String getAkSignature() {
        if (TextUtils.isEmpty(akSignature)) {
            akSignature = PrefUtils.getString(akKeyName, "");
        }
        return akSignature;
    }

    public void setSkSignature(String skSignature) {
        this.skSignature = skSignature;
        PrefUtils.putString(skKeyName, skSignature);
    }

    /**
     * Updates memory only and leaves the stored value alone, so a new process reads back whatever
     * setPkSignature last stored.
     */
    public void cachePkSignature(String pkSignature) {
        this.pkSignature = pkSignature;
    }

    public void setPkSignature(String pkSignature) {
        this.pkSignature = pkSignature;
        PrefUtils.putString(pkKeyName, pkSignature);
    }

    public void setAkSignature(String akSignature) {
        this.akSignature = akSignature;
        PrefUtils.putString(akKeyName, akSignature);
    }

    /**
     * 清除当前保存的所有签名
     */
    public void clearSignatures() {
        PrefUtils.putString(skKeyName, "");
        PrefUtils.putString(pkKeyName, "");
        PrefUtils.putString(akKeyName, "");
        // Nulling after writing "" makes the next getter read preferences again and get "".
        skSignature = null;
        pkSignature = null;
        akSignature = null;
    }
}
