/*
 * String helpers for URLs: adding an http scheme, appending query parameters, resolving a host to
 * an IP through HttpDnsManager, splitting a query into a map and taking a resource id from the
 * last path segment.
 */
package com.sysavik.lib_common.util;

import android.text.TextUtils;

import com.sysavik.lib_showme.app.HttpDnsManager;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 对于Url编码、HOST转换为IP
 */
public final class UrlUtils {
	/**
	 * 给一个url加上 http前缀
	 */
	public static String addHttpPrefix(String src) {
		if (src == null) {
			return "";
		}
		return (src.toLowerCase().startsWith("http")) ? src : "http://" + src;
	}

	public static String appendParams(String url, Map<String, String> params) {
		return buildUrl(url, params, false);
	}

	public static String buildUrl(String url, Map<String, String> params,
								   boolean encode) {
		// Throws on a null url; an empty map returns url unchanged. '?' is added only when url has
		// none, and '&' goes before each pair unless the text already ends in '&' or '?'; values
		// are UTF-8 encoded only when encode is true.
		Objects.requireNonNull(url);
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		if (!params.isEmpty()) {
			if ((url.lastIndexOf('?')) == -1) {
				sb.append('?');
			}
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if ((sb.charAt((sb.length() - 1)) != '&')
						&& (sb.charAt((sb.length() - 1)) != '?')) {
					sb.append('&');
				}
				sb.append(entry.getKey());
				sb.append("=");
				if (encode) {
					try {
						sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						throw new RuntimeException("UnsupportedEncodingException");
					}
				} else {
					sb.append(entry.getValue());
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 把host转换为ip进行返回，如果转换失败则返回host本身
	 *
	 * @param host 域名
	 * @return 域名的ip地址
	 */
	public static String resolveHostAddress(final String host) {
		// Empty host gives ""; a host containing "192.168" is returned unresolved; otherwise the
		// first resolved address is used only if IpAddressUtils accepts it, else the host itself.
		if (TextUtils.isEmpty(host)) {
			return "";
		}
		if (host.contains("192.168")) {
			return host;
		}
		String ip = host;
		List<InetAddress> addrs = HttpDnsManager.resolveAddresses(ip);
		if (addrs.size() > 0) {
			ip = addrs.get(0).getHostAddress();
			if (!IpAddressUtils.isIpAddress(ip)) {
				ip = host;
			}
		} else {
			ip = host;
		}
		return ip;
	}

	/**
	 * 解析url中的参数
	 */
	public static HashMap<String, String> parseQueryParams(final String uri) {
		// Returns null for an empty string, a malformed URL or no query. Pairs without a value are
		// skipped and text after a second '=' is dropped: "a=b=c&d" yields {a=b}.
		if (TextUtils.isEmpty(uri)) {
			return null;
		}
		URL url;
		try {
			url = new URL(uri);
			String query = url.getQuery();
			if (query == null) {
				return null;
			}
			String[] params = query.split("&");
			if (params.length > 0) {
				HashMap<String, String> parseParams = new HashMap<>();
				for (String param : params) {
					String[] keyAndValue = param.split("=");
					if (keyAndValue.length > 1) {
						parseParams.put(keyAndValue[0], keyAndValue[1]);
					}
				}
				return parseParams;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getResourceId(String url) {
		// Takes the last '/' segment up to its first '.', so ".../p/abc.jpg" gives "abc"; a string
		// of only slashes splits into no parts and returns the fallback text.
		String arrays[] = url.split("\\/");
		if (arrays.length > 0) {
			String resourceId = arrays[arrays.length - 1];
			return resourceId.split("\\.")[0];
		}
		return "URLUtils_getResourceId()_return_null";
	}
}
