/*
 * The 'tools' native library that com.sysavik.lib_jni.JNIUtil loads: the request signature salt, the
 * reversible encoding of the cached profile and the MD5 text digest. The digests and the Base64 coding
 * are Java's own (java.security.MessageDigest, java.util.Base64), called back through JNI.
 */
#include <jni.h>

/* The text's UTF-8 bytes; a null text throws NullPointerException, as text.getBytes() does in Java. */
static jbyteArray utf8_bytes(JNIEnv *env, jstring text) {
    if (text == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), NULL);
        return NULL;
    }
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, text, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

/* MessageDigest.getInstance(algorithm), fed with each of the count arrays in turn; the digest's bytes. */
static jbyteArray digest(JNIEnv *env, const char *algorithm, jbyteArray *parts, int count) {
    jclass md_class = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID get_instance = (*env)->GetStaticMethodID(env, md_class, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jmethodID update = (*env)->GetMethodID(env, md_class, "update", "([B)V");
    jmethodID do_digest = (*env)->GetMethodID(env, md_class, "digest", "()[B");
    jobject md = (*env)->CallStaticObjectMethod(env, md_class, get_instance, (*env)->NewStringUTF(env, algorithm));
    if ((*env)->ExceptionCheck(env)) return NULL;
    for (int i = 0; i < count; i++) {
        (*env)->CallVoidMethod(env, md, update, parts[i]);
        if ((*env)->ExceptionCheck(env)) return NULL;
    }
    return (jbyteArray) (*env)->CallObjectMethod(env, md, do_digest);
}

/* java.util.Base64.getEncoder() or getDecoder(). */
static jobject base64(JNIEnv *env, const char *factory, const char *type) {
    jclass base64_class = (*env)->FindClass(env, "java/util/Base64");
    jmethodID get = (*env)->GetStaticMethodID(env, base64_class, factory, type);
    return (*env)->CallStaticObjectMethod(env, base64_class, get);
}

/* The SHA-256 digest of the source bytes followed by the salt's UTF-8 bytes. */
JNIEXPORT jbyteArray JNICALL Java_com_sysavik_lib_1jni_JNIUtil_jniSalt(JNIEnv *env, jclass clazz, jbyteArray source, jstring salt) {
    jbyteArray parts[2] = {source, utf8_bytes(env, salt)};
    if ((*env)->ExceptionCheck(env)) return NULL;
    return digest(env, "SHA-256", parts, 2);
}

/* The bytes as Base64 text. */
JNIEXPORT jstring JNICALL Java_com_sysavik_lib_1jni_JNIUtil_jniEnCode(JNIEnv *env, jclass clazz, jbyteArray context) {
    jobject encoder = base64(env, "getEncoder", "()Ljava/util/Base64$Encoder;");
    jmethodID encode = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, encoder), "encodeToString", "([B)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, encoder, encode, context);
}

/* The bytes of Base64 text (jniEnCode's inverse). */
JNIEXPORT jbyteArray JNICALL Java_com_sysavik_lib_1jni_JNIUtil_jniDecode(JNIEnv *env, jclass clazz, jstring context) {
    jobject decoder = base64(env, "getDecoder", "()Ljava/util/Base64$Decoder;");
    jmethodID decode = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, decoder), "decode", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, decoder, decode, context);
}

/* The lower-case hex MD5 of the text's UTF-8 bytes. */
JNIEXPORT jstring JNICALL Java_com_sysavik_lib_1jni_JNIUtil_jniGetMD5(JNIEnv *env, jclass clazz, jstring md5) {
    jbyteArray parts[1] = {utf8_bytes(env, md5)};
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray sum = digest(env, "MD5", parts, 1);
    if (sum == NULL) return NULL;
    jbyte bytes[16];
    (*env)->GetByteArrayRegion(env, sum, 0, 16, bytes);
    static const char hex[] = "0123456789abcdef";
    char text[33];
    for (int i = 0; i < 16; i++) {
        text[2 * i] = hex[(bytes[i] >> 4) & 0xf];
        text[2 * i + 1] = hex[bytes[i] & 0xf];
    }
    text[32] = '\0';
    return (*env)->NewStringUTF(env, text);
}
