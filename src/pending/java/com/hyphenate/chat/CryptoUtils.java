/*
 * Converts strings to and from a hex-encoded form that is encrypted in two layers.
 * encryptBase64String first encrypts the UTF-8 bytes with the EMEncryptProvider taken from
 * EMClient, then AES-encrypts that result with a key built from the hex constant sKey and
 * hex-encodes it; decryptBase64String undoes the two layers in reverse order. initAES must run
 * before either instance method, because mEncryptProvider starts out null. The two AES methods
 * report failures by logging and returning null rather than throwing.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.util.EMLog;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final String TAG = CryptoUtils.class.getSimpleName();

    private static final String sKey = "REPLACE_WITH_HEX_KEY";
    private EMEncryptProvider mEncryptProvider;

    /**
     * Expects both text and key as hex strings, and returns null if either is empty. It uses the
     * same sixteen zero-byte IV as AES256Encode, so output from one can be read by the other.
     */
    public static String AES256Decrypt(String text, String key) {
        if (TextUtils.isEmpty(key)) {
            EMLog.e(TAG, "AES256Decrypt TextUtils.isEmpty(keyString) = " + key);
            return null;
        }
        if (TextUtils.isEmpty(text)) {
            EMLog.e(TAG, "AES256Decrypt TextUtils.isEmpty(text) = " + text);
            return null;
        }

        try {
            SecretKeySpec skeySpec = getKey(key);
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            // A non-hex character makes Integer.valueOf throw inside toByte, and the catch below
            // turns that into a null result.
            byte[] encrypted1 = toByte(text);

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "AES256Decrypt error = " + e.toString());
            return null;
        }
    }

    /**
     * Unlike AES256Decrypt, this takes raw bytes and returns lowercase hex. A null array or an
     * empty key gives null, and any cipher failure is logged and also gives null.
     */
    public static String AES256Encode(byte[] dataByteArray, String keyString) throws NullPointerException {
        if (TextUtils.isEmpty(keyString)) {
            return null;
        }
        if (dataByteArray == null) {
            return null;
        }
        try {
            SecretKeySpec sKeySpec = getKey(keyString);
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            //设置向量，AES 为 16bytes. 4*4 bytes
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES");
            //设置为加密模式
            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec, ivParameterSpec);
            //执行加密操作
            byte[] encryptedBytes = cipher.doFinal(dataByteArray);
            String encryptedString = bytes2Hex(encryptedBytes);
            return encryptedString;

        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "AES256Encode error = " + e.toString());
            return null;
        }
    }

    /**
     * Builds two lowercase hex digits per byte. Masking with 0xFF turns byte -1 into 255, so it
     * prints "ff" rather than a sign-extended value, and a single digit such as "5" for byte 5 is
     * padded to "05". An empty array gives an empty string.
     */
    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    // 转化成AES秘钥
    private static SecretKeySpec getKey(String password) throws UnsupportedEncodingException {
        // AES-256 needs exactly 32 key bytes, so the decoded hex is copied in and the remaining
        // bytes stay zero. For example, a 20-digit hex key yields 10 real bytes followed by 22
        // zero bytes, and any digits past the 64th are cut off.
        byte[] keyByteArray = new byte[32];
        Arrays.fill(keyByteArray, (byte) 0x00);

        byte[] temByte = toByte(password);
        System.arraycopy(temByte, 0, keyByteArray, 0, Math.min(temByte.length, 32));

        SecretKeySpec skeySpec = new SecretKeySpec(keyByteArray, "AES");
        return skeySpec;
    }

    /**
     * 将hex字符串转换成字节数组
     **/
    private static byte[] toByte(String hexString) {
        // Reads two characters per byte using integer division, so an odd-length string loses its
        // last digit: "abc" becomes the single byte 0xab. Integer.valueOf followed by byteValue
        // maps "ff" to -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public String decryptBase64String(String tempPwd) {
        try {
            EMLog.e(TAG, "decryptBase64String tempPwd = " + "***********");

            // If the hex text cannot be AES-decrypted, tempText is null and the getBytes call
            // below throws. That lands in the catch, and the method returns null.
            String tempText = CryptoUtils.AES256Decrypt(tempPwd, sKey);

            // If initAES has not run, mEncryptProvider is null, and this call also ends in the
            // catch with a null result.
            byte[] decByteArr = mEncryptProvider.decrypt(tempText.getBytes("UTF-8"), "");

            String decText = new String(decByteArr, "UTF-8");
            return decText;
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "decryptBase64String error = " + e.toString());
        }

        return null;
    }

    public String encryptBase64String(String decText) {
        try {
            byte[] decByteArr = decText.getBytes("UTF-8");

            // Runs the provider layer before AES, the reverse of decryptBase64String, so the AES
            // layer is the outer one and its hex form is what the method returns.
            byte[] codedByteArr = mEncryptProvider.encrypt(decByteArr, "");

            String text = CryptoUtils.AES256Encode(codedByteArr, sKey);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e(TAG, "encryptBase64String error = " + e.toString());
        }

        return null;
    }

    public void initAES() {
        // Takes the provider from the EMClient singleton and keeps it for every later encrypt and
        // decrypt call on this instance.
        mEncryptProvider = EMClient.getInstance().getEncryptProvider();
    }
}
