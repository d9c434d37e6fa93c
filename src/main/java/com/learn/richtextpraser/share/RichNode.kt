package com.learn.richtextpraser.share

/** A node of a parsed rich text tree, as the xml writer walks it. */
interface RichNode {
    /** Node name written for this node; null when it has none of its own. */
    fun getType(): String?

    fun getText(): String?

    /** Hands each attribute that has a value to the consumer as name and formatted text. */
    fun collectAttributes(consumer: (String, String) -> Unit)

    /** Hands each named list of child nodes to the consumer. */
    fun collectChildLists(consumer: (String, List<*>) -> Unit)
}
