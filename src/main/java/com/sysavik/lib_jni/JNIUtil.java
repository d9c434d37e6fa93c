/*
 * Thin static wrapper over the native library 'tools', which the static block loads when the class
 * is first used. Each public helper passes its argument to one private native method and returns
 * the result; getSignature instead reads the app's signing data through PackageManager.
 */
package com.sysavik.lib_jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class JNIUtil {
    static {
        System.loadLibrary("tools");
    }

    /**
     * Native methods implemented by the 'tools' native library.
     */
    private native static String jniEnCode(byte[] context);

    private native static byte[] jniDecode(String context);

    private native static String jniGetMD5(String md5);

    private native static String setJniKey(String ck);

    private native static byte[] jniSalt(byte[] source, String salt);

    private native static int calculateByJNI(int a);

    /**
     * 加密
     */
    public static String encrypt(String content) {
        // Encodes the string with the platform default charset before handing the bytes to native
        // code.
        return JNIUtil.jniEnCode(content.getBytes());

    }

    /**
     * 解密
     */
    public static String decrypt(String content) {
        // The native result is turned back into text with the default charset.
        return new String(JNIUtil.jniDecode(content));
    }

    public static String getMd5(String MD5) {
        return JNIUtil.jniGetMD5(MD5);
    }

    /**
     * 设置Key
     */
    public static String setKey(String ck) {
        return JNIUtil.setJniKey(ck);
    }

    public static int getSignature(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Returns the hash code of the first signature, or -1 below if the lookup throws.
            return packageInfo.signatures[0].hashCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static byte[] salt(byte[] source, String salt) {
        return jniSalt(source, salt);
    }
}
