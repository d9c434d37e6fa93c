package com.sysavik.lib_common.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on address and url text.
 */
public class IpAddressUtils {

	/** A dotted IPv4 address, or an IPv6 literal as InetAddress.getHostAddress gives it. */
	public static boolean isIpAddress(String ip) {
		if (TextUtils.isEmpty(ip)) {
			return false;
		}
		return Patterns.IP_ADDRESS.matcher(ip).matches() || (ip.contains(":") && ip.matches("[0-9a-fA-F:.]+(%\\w+)?"));
	}

	public static boolean isUrl(String url) {
		return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
	}
}
