/*
 * A Gson TypeAdapterFactory that swaps in a ciphering adapter for classes annotated @Encrypt or
 * @Decrypt. EncryptedAdapter turns an object into JSON through JsonUtil, encrypts that text as RSA
 * or AES with a key from SignatureStore, and writes the result raw into the output.
 * DecryptedAdapter does the reverse: it reads the whole remaining input, decrypts it unless it
 * already starts with "{", and parses it through JsonUtil. Each adapter works in one direction
 * only and throws RuntimeException if used for the other.
 */
package com.sysavik.lib_common.service.cipherservice.secret;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sysavik.lib_common.http.exception.EncryptException;
import com.sysavik.lib_common.service.debugservice.DebugMgr;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;

import app.crypto2.AesUtil;
import app.crypto2.RsaUtil;
import app.json.JsonUtil;
import account.signature.SignatureStore;

/**
 * <PRE>
 * desc  : 拦截json序列化，根据@Encrypt标签对数据进行加密，再合成json字符串
 * </PRE>
 */
public class JsonSecretTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        Encrypt encrypt = rawType.getAnnotation(Encrypt.class); //尝试获取加密注解
        // @Encrypt is checked first, so a class with both annotations enabled gets only the
        // encrypting adapter; an annotation with enable false counts as absent.
        if (encrypt != null && encrypt.enable()) {
            return new EncryptedAdapter<T>(rawType, encrypt.type());
        }
        Decrypt decrypt = rawType.getAnnotation(Decrypt.class); //尝试获取解密注解
        if (decrypt != null && decrypt.enable()) {
            return new DecryptedAdapter<T>(rawType, decrypt.type());
        }
        // Returning null tells Gson this factory does not handle the type, so the next factory in
        // the chain is asked.
        return null;
    }

    static class EncryptedAdapter<T> extends TypeAdapter<T> {
        private Class<? super T> rawType;
        private String cipherType;

        EncryptedAdapter(Class<? super T> rawType, String cipherType) {
            this.rawType = rawType;
            this.cipherType = cipherType;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            String msg = "错误的使用了加密注解到解密业务，对象类型:" + rawType.getName();
            DebugMgr.getInstance().log("密文", msg);
            throw new RuntimeException(msg);
        }

        @Override
        public void write(JsonWriter out, T t) throws IOException {
            if (t == null) {
                out.nullValue();
                return;
            }
            String json = JsonUtil.toJson(t);
            if (t instanceof EncryptableBean) {
                if (!((EncryptableBean) t).isEncryptedEnable()) {
                    DebugMgr.getInstance().log("密文", "接口无需加密，对象类型:" + t.getClass()
                            .getName() + "，加密类型：" + cipherType);
                    // jsonValue writes the string verbatim, so the plain JSON is embedded as a
                    // nested object rather than a quoted string.
                    out.jsonValue(json);
                    return;
                }
            }
            DebugMgr.getInstance()
                    .log("密文", "接口加密，对象类型:" + t.getClass().getName() + "，加密类型：" + cipherType);
            try {
                // Any type other than RSA or AES, for example "DES", matches default and leaves
                // json as plain text, which is then written unencrypted.
                switch (cipherType) {
                    case "RSA":
                        json = RsaUtil.encryptRsaBase64(SignatureStore.getInstance().getSkSignature(), json);
                        break;
                    case "AES":
                        json = AesUtil.encryptAesBase64(SignatureStore.getInstance().getAkSignature(), json);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                DebugMgr.getInstance()
                        .log("密文", "接口加密，对象类型:" + t.getClass().getName() + "，加密类型：" + cipherType + "，加密出错"+e.getMessage());
                // Any cipher failure is rethrown as EncryptException carrying the original
                // message; the cause itself is not kept.
                throw new EncryptException(e.getMessage());
            }
            // The encrypted text is also written verbatim by jsonValue, unquoted.
            out.jsonValue(json);
        }
    }

    static class DecryptedAdapter<T> extends TypeAdapter<T> {
        private Class<? super T> rawType;
        private String cipherType;

        DecryptedAdapter(Class<? super T> rawType, String cipherType) {
            this.rawType = rawType;
            this.cipherType = cipherType;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            Reader json = null;
            try {
                // Reflection reaches the Reader that JsonReader keeps in its private field named
                // in, so the raw body can be read as one string.
                Field f = in.getClass().getDeclaredField("in");
                f.setAccessible(true);
                json = (Reader) f.get(in);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new RuntimeException("解密时从JsonReader中获取私有Reader失败:" + e);
            }
            if (json != null) {
                StringBuilder sb = new StringBuilder();
                char buf[] = new char[4096];
                int len = -1;
                // Drains the reader to its end in 4096-char chunks, so the whole payload must fit
                // in memory.
                while ((len = json.read(buf)) != -1) {
                    sb.append(new String(buf, 0, len));
                }
                String str = sb.toString();
                // Only text whose first character is "{" is taken as plain JSON; anything else,
                // including a leading space or "[", goes through the cipher.
                if (!str.startsWith("{")) {
                    DebugMgr.getInstance()
                            .log("密文", "接口解密，对象类型:" + rawType.getName() + "，解密类型：" + cipherType);
                    try {
                        switch (cipherType) {
                            case "RSA":
                                // Decryption uses getPkSignature for RSA but getAkSignature for
                                // AES, the same AES key that EncryptedAdapter uses to encrypt.
                                str = RsaUtil.decryptRsaBase64(SignatureStore.getInstance().getPkSignature(), str);
                                break;
                            case "AES":
                                str = AesUtil.decryptAesBase64(SignatureStore.getInstance().getAkSignature(), str);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        DebugMgr.getInstance()
                                .log("密文", "接口解密，对象类型:" + rawType.getName() + "，解密类型：" + cipherType + "，解密出错"+e.getMessage());
                        throw new EncryptException(e.getMessage());
                    }
                }
                return JsonUtil.fromJson(str, (java.lang.reflect.Type) rawType);
            } else {
                DebugMgr.getInstance()
                        .log("密文", "接口解密，对象类型:" + rawType.getName() + "JsonReader中无法获取Reader变量");
            }
            // Reached only when the reflected field is null: parsing falls back to JsonUtil on the
            // JsonReader itself, with no decryption.
            return JsonUtil.fromReader(in, rawType);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            String msg = "错误的使用了解密注解到加密业务，对象类型:" + rawType.getName();
            DebugMgr.getInstance().log("密文", msg);
            throw new RuntimeException(msg);
        }
    }
}
