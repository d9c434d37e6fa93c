package com.sysavik.lib_jni

import com.sysavik.lib_common.util.Md5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The native 'tools' library, loaded in the Robolectric sandbox as the app loads it. */
@RunWith(RobolectricTestRunner::class)
class JNIUtilTest {
    /** The cached profile is kept as encrypt's text and read back with decrypt: every character survives. */
    @Test
    fun profileTextSurvivesEncodingAndDecoding() {
        val json = """{"nickname":"小明 \uD83C\uDF88","signature":"line\nnext"}"""
        val stored = JNIUtil.encrypt(json)
        assertFalse(stored.contains("nickname"))
        assertEquals(json, JNIUtil.decrypt(stored))
        assertEquals("", JNIUtil.decrypt(JNIUtil.encrypt("")))
    }

    /** getMd5 is the lower-case hex MD5 of the text's UTF-8 bytes, as the app's own Md5Util gives it. */
    @Test
    fun md5IsTheLowerCaseHexDigestOfTheUtf8Text() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", JNIUtil.getMd5(""))
        assertEquals(Md5Util.md5("密码 \uD83C\uDF88 Abc"), JNIUtil.getMd5("密码 \uD83C\uDF88 Abc"))
    }
}
