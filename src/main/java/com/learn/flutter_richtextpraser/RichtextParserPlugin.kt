/*
 * Ties the XmlParser channel to the engine's lifetime: attaching opens it on the engine's
 * messenger, and detaching clears it.
 */
package com.learn.flutter_richtextpraser

import io.flutter.embedding.engine.plugins.FlutterPlugin

class RichtextParserPlugin: FlutterPlugin {

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    XmlParser.setupChannel(flutterPluginBinding)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // After this, XmlParser requests resolve at once to their failure value.
    XmlParser.setupChannel(null)
  }
}
