/*
 * Tests RichTextCodec, which turns rich text node trees into plain maps and lists and back.
 * encodeValue writes a node as a map whose "@nodename@" entry names its type, and decodeValue uses
 * that entry to rebuild the node with its fields and children. The first test round-trips a label
 * holding styled text and a link; the second gives decodeValue looser input and checks what
 * encodeValue drops.
 */
package richtext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import richtext.RichTextCodec.ActionNode
import richtext.RichTextCodec.DimenNode
import richtext.RichTextCodec.LabelNode
import richtext.RichTextCodec.RichTextTextNode

class RichTextCodecTest {
  @Test
  fun labelWithTextAndLinkSurvivesMapRoundTrip() {
    val label = LabelNode().apply {
      addChild(RichTextTextNode().apply {
        content = "Hi "
        fontColor = 0xFFFF0000L
        fontSize = DimenNode().apply { size = "14" }
        isBold = true
      })
      addChild(ActionNode().apply {
        uri = "showme://user_details/?uid=42"
        addChild(RichTextTextNode().apply { content = "Bob" })
      })
    }

    @Suppress("UNCHECKED_CAST")
    val map = RichTextCodec.encodeValue(label) as Map<String, Any?>
    // The label's type is written as RichTextLabelNode, not the class name LabelNode.
    assertEquals("RichTextLabelNode", map["@nodename@"])

    val back = RichTextCodec.decodeValue(map) as LabelNode
    val text = back.childNodes!![0] as RichTextTextNode
    assertEquals("Hi ", text.content)
    assertEquals(0xFFFF0000L, text.fontColor)
    assertEquals("14", text.fontSize!!.size)
    assertEquals(true, text.isBold)
    val link = back.childNodes!![1] as ActionNode
    assertEquals("showme://user_details/?uid=42", link.uri)
    assertEquals("Bob", (link.childNodes!!.single() as RichTextTextNode).text)
  }

  @Test
  fun decodeWidensIntegersAndHandlesUntaggedOrUnknownMaps() {
    // values from the platform channel may arrive as Integer
    val text = RichTextCodec.decodeValue(
      mapOf("@nodename@" to "RichTextTextNode", "content" to "x", "fontColor" to 255, "maxChars" to 20)
    ) as RichTextTextNode
    assertEquals(255L, text.fontColor)
    assertEquals(20L, text.maxChars)

    val plain = mapOf("k" to "v")
    assertSame(plain, RichTextCodec.decodeValue(plain))
    assertNull(RichTextCodec.decodeValue(mapOf("@nodename@" to "NoSuchNode")))
    // Inside a list an unknown node becomes null in its place, so two entries in give two entries
    // out.
    assertEquals(listOf(1, null), RichTextCodec.decodeValue(listOf(1, mapOf("@nodename@" to "NoSuchNode"))))

    // only plain values and nodes are encoded; other objects are dropped
    assertNull(RichTextCodec.encodeValue(Any()))
    assertTrue(RichTextCodec.encodeValue(listOf("a", 1L)) == listOf("a", 1L))
  }
}
