/*
 * Looks up strings stored as Android string resources whose names come from hashing the caller's
 * key. If the name can't be built, no resource has that name, or the resource can't be read, the
 * caller's default is returned instead.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ResourceStringResolver implements StringResolver {
    private final Context context;
    private final String packageName;

    ResourceStringResolver(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String resolveString(String stringKey, String defaultValue) {
        // The key becomes "agc_" plus the HexUtils encoding of the SHA-256 digest of its UTF-8
        // bytes; an empty result means hashing failed.
        String resourceKey = buildResourceKey(stringKey);
        if (TextUtils.isEmpty(resourceKey)) {
            return defaultValue;
        }

        int resourceId = context.getResources().getIdentifier(resourceKey, "string", packageName);
        // getIdentifier returns 0 when packageName has no string resource with that name.
        if (resourceId == 0) {
            return defaultValue;
        }

        try {
            return context.getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    private static String buildResourceKey(String stringKey) {
        try {
            return "agc_" + HexUtils.encode(
                    sha256(stringKey.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * A new MessageDigest is made on each call, so callers share no digest state; the SHA-256
     * result is always 32 bytes.
     */
    private static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(data);
    }
}
