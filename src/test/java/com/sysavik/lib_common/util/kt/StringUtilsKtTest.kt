package com.sysavik.lib_common.util.kt

import org.junit.Assert.assertEquals
import org.junit.Test

/** Text helpers used by the coloured html text: numbered replacement of each match. */
class StringUtilsKtTest {

    @Test
    fun replaceIndexedNumbersEachMatch() {
        assertEquals("a0b1", "a%sb%s".replaceIndexed("%s") { it.toString() })
    }

    @Test(timeout = 5_000)
    fun replaceIndexedWithEmptySearchMatchesLikeReplace() {
        assertEquals("ab".replace("", "-"), "ab".replaceIndexed("") { "-" })
    }
}
