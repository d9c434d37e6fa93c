/*
 * String-in, string-out AES helpers: the Base64 wrappers call the byte-level methods, which build
 * a new Cipher on each call, so calls share no state. The characters of the key string, as bytes,
 * form the AES key directly. Plaintext is encoded as UTF-8 before encryption.
 */
package app.crypto2;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES工具类
 */
public class AesUtil  {
    /**
     * The key comes first here, but it is the second argument of decryptAes.
     */
    public static String decryptAesBase64(String aesKey, String encryptedString)
        throws Exception {

      return decryptAes(decodeBase64(encryptedString),  aesKey);
    }

    public static String decryptAes(byte[] data, String aesKey) throws Exception {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's bytes must be 16, 24 or 32 long, or Cipher.init throws
            // InvalidKeyException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec((aesKey).getBytes(), "AES"));
            // doFinal removes the PKCS5 padding. A wrong key or corrupted input usually ends in
            // BadPaddingException, which reaches the caller.
            byte[] decryptBytes = cipher.doFinal(data);

            return new String(decryptBytes);
    }

    public static String encryptAesBase64(String aesKey, String encryptedString)
        throws Exception {

      // NO_WRAP gives one line with no line breaks, matching the flag decryptAesBase64 decodes
      // with.
      return encodeBase64(encryptAes(encryptedString, aesKey));
    }

    public static byte[] encryptAes(String data, String aesKey) throws Exception {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((aesKey).getBytes(), "AES"));
            // PKCS5 padding always adds 1 to 16 bytes. For example, 5 plaintext bytes become 16
            // bytes of ciphertext, and 16 bytes become 32.
            byte[] result = cipher.doFinal(data.getBytes("utf-8"));
            return result;
    }

    private static byte[] decodeBase64(String coded_string) {
        return Base64.decode(coded_string, Base64.NO_WRAP);
    }

    private static String encodeBase64(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
}
