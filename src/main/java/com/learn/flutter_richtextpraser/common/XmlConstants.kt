/*
 * Holds three fixed string names, read through the companion object without implementing the
 * interface.
 */
package com.learn.flutter_richtextpraser.common

interface XmlConstants {
    companion object {
        val parserXmlName = "ParserXml"
        val encodeXmlName = "Encode2Xml"
        val sameXmlName = "isSameXml"
    }
}
