/*
 * Turns a text command that starts with "proxy" into a proxy value sent to Flutter, and returns
 * true when the command was consumed.
 */
package com.sysavik.lib_showme.utils;

import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender;

public class ProxyCommandUtil {

  public static boolean handleProxyCommand(String content) {
    // This check must come before the general prefix test, because "proxy null" also starts with
    // "proxy"; here an empty string clears the proxy.
    if (content.startsWith("proxy null")) {
      FlutterEventSender.getInstance().sendProxy("");
      return true;
    }

    if (content.startsWith("proxy")) {
      FlutterEventSender.getInstance().sendProxy(content.toUpperCase());
      return true;
    }

    return false;
  }
}
