package app.convert

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rich-text colour attributes: "#AARRGGBB" / "0x..." text to Long and back. */
class HexLongConverterTest {
  @Test
  fun colourTextDecodesToLongAndLargeValuesEncodeAsHex() {
    val hash = HexLongConverter()
    val prefixed = PrefixedHexConverter()
    assertEquals(0xFFFF0000L, hash.decode("#FFFF0000", Long::class.javaObjectType))
    assertEquals(31L, prefixed.decode("0x1f", Long::class.java))
    // wrong prefix, bad digits or another wanted type: left to the next converter
    assertNull(hash.decode("FFFF0000", Long::class.java))
    assertNull(hash.decode("#zz", Long::class.java))
    assertNull(prefixed.decode("0x", Long::class.java))
    assertNull(hash.decode("#ff", String::class.java))

    assertEquals("#FFFF0000", hash.encode(0xFFFF0000L))
    assertEquals("0xffff", prefixed.encode(0xFFFFL))
    assertNull(hash.encode(0xFFFEL))
    assertNull(hash.encode(12))
  }
}
