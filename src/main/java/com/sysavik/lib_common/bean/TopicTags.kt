/*
 * Pairs a piece of text with a flag saying whether it is a tag.
 */
package com.sysavik.lib_common.bean

data class TopicTags(var content: String, var isTag: Boolean)
