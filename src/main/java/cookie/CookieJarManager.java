/*
 * Moves cookies between HTTP header values and a CookieJar. storeCookies parses each header with
 * HttpCookie.parse, fills in a missing path or domain from the URI, drops cookies whose path or
 * port does not fit the URI, and adds the rest to the store. getCookieHeaders asks the store for
 * the URI's cookies, filters them by path, secure flag and port, and joins the survivors into one
 * Cookie header value. Both directions share the static path and port helpers.
 */
package cookie;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CookieJarManager {
    /** 委托给具体的cookie存储容器 */
    private CookieJar store;

    public CookieJarManager(CookieJar cookieContainer) {
        this.store = cookieContainer;
    }

    /**
     * 检查 port 是否在 portList 中。
     *
     * @param portList 以逗号分隔的端口字符串
     * @param port     用于检查的端口
     * @return port 在 portList 中时为 true，否则为 false
     */
    private static boolean portMatches(String portList, int port) {
        // Entries are compared as exact strings with no trimming, so "80, 443" does not match 443
        // while "80,443" does.
        if (portList.contains(",")) {
            String[] ports = portList.split(",");
            String portString = Integer.toString(port);
            for (String ps : ports) {
                if (ps.equals(portString)) {
                    return true;
                }
            }
            return false;
        } else {
            return portList.equalsIgnoreCase(Integer.toString(port));
        }
    }

    /**
     * 返回 URI 的端口；未指定端口时 https 返回 443，其他返回 80。
     */
    private static int defaultPort(URI uri) {
        int result = uri.getPort();
        if (result == -1) {
            if ("https".equals(uri.getScheme())) {
                result = 443;
            } else {
                result = 80;
            }
        }
        return result;
    }

    /** 规范化路径，使其以“/”结尾（根除外）以便于执行查找。 */
    private static String normalizePath(String path) {
        // A null path becomes "/". Example: "/docs" becomes "/docs/", so a cookie path of "/doc"
        // (normalized to "/doc/") is not a prefix of it.
        if (path == null) {
            path = "";
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        return path;
    }

    /**
     * 检查
     * {@code (uri, cookie)} 的路径是否匹配。
     */
    private static boolean pathMatches(URI uri, HttpCookie cookie) {
        String path = normalizePath(uri.getPath());
        String cookiePath = normalizePath(cookie.getPath());
        return path.startsWith(cookiePath);
    }

    private String buildCookieHeader(List<HttpCookie> cookies) {
        // Sorts the caller's list in place; only cookies with the same name are reordered.
        Collections.sort(cookies, new CookiePathComparator());

        // Cookie: name1=value1; name2=value2; name3=value3; ...
        StringBuilder result = new StringBuilder();

        // First determine the smallest cookie version.
        int version = 1;
        // Starts at 1 and takes the smallest version, so one version-0 cookie drops the "$Version"
        // prefix for the whole header.
        for (HttpCookie cookie : cookies) {
            if (cookie.getVersion() < version) {
                version = cookie.getVersion();
            }
        }

        if (version == 1) {
            // Add the version if it is 1.
            result.append("$Version=\"1\"; ");
        }

        for (int i = 0; i < cookies.size(); i++) {
            HttpCookie cookie = cookies.get(i);
            if (i != 0) {
                result.append("; ");
            }
            // HttpCookie.toString renders each cookie in the form that matches its own version.
            result.append(cookie.toString());
        }

        return result.toString();
    }

    /**
     * 对给定 URI 的 Cookie 标头进行解析和存储。
     *
     * @param uri
     *          cookie 的源 URI。不可能是 {@code null} 。
     * @param cookieHeaders
     *          包含一个或多个 cookie 的 Cookie 标头列表。不可能是 {@code null} 。
     */
    public void storeCookies(URI uri, List<String> cookieHeaders) {

        for (String headerValue : cookieHeaders) {
            // A malformed header makes parse throw IllegalArgumentException, which leaves this
            // method and skips the remaining headers.
            List<HttpCookie> cookies = HttpCookie.parse(headerValue);
            for (HttpCookie cookie : cookies) {
                if (cookie.getPath() == null) {
                    // 未指定路径时使用 uri 的路径
                    cookie.setPath(normalizePath(uri.getPath()));
                } else if (!pathMatches(uri, cookie)) {
                    // A cookie whose explicit path is not a prefix of the request path is dropped.
                    continue;
                }
                if (cookie.getDomain() == null) {
                    // 未指定域名时使用 uri 的主机名
                    cookie.setDomain(uri.getHost());
                }
                String ports = cookie.getPortlist();
                int port = defaultPort(uri);
                // A cookie with no port list is accepted for any port.
                if ((ports == null || ports.isEmpty()) || portMatches(ports, port)) {
                    store.add(uri, cookie);
                }
            }
        }
    }

    /**
     * 检索给定 URI 的 cookies。
     *
     * @param uri
     *          检索 cookies 的 URI。不可能是 {@code null} 。
     *
     * @return
     *          包含一个 {@code Cookie} 标头字段值的列表，表示适用于此 URI 的 cookies；
     *          如果没有 cookies，则为空的不可变列表
     */
    public List<String> getCookieHeaders(URI uri) {
        // Secure cookies are sent only when the scheme is https, in any letter case.
        boolean secureLink = "https".equalsIgnoreCase(uri.getScheme());
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        for (HttpCookie cookie : store.get(uri)) {
            if (pathMatches(uri, cookie) &&
                    (secureLink || !cookie.getSecure())
            ) {
                String ports = cookie.getPortlist();
                int port = defaultPort(uri);
                if (ports == null || ports.isEmpty() || portMatches(ports, port)) {
                    cookies.add(cookie);
                }
            }
        }
        // Returns the immutable empty list when nothing matches, otherwise a mutable one-element
        // list, so buildCookieHeader never sees an empty list.
        return cookies.isEmpty() ? Collections.<String>emptyList() : new ArrayList<String>(Collections.singletonList(buildCookieHeader(cookies)));
    }

    /** 根据其路径以特定顺序对 cookie 进行排序。 */
    private static class CookiePathComparator implements Comparator<HttpCookie> {
        @Override
        public int compare(HttpCookie c1, HttpCookie c2) {
            if (c1 == c2) {
                return 0;
            }
            if (c1 == null) {
                return -1;
            }
            if (c2 == null) {
                return 1;
            }

            // 同名 cookie 中路径更具体的排在前面
            if (!c1.getName().equals(c2.getName())) {
                return 0;
            }
            String path1 = normalizePath(c1.getPath());
            String path2 = normalizePath(c2.getPath());
            // Example: for the same name, "/a/b/" against "/a/" gives -1, so the longer path sorts
            // first; unrelated paths compare as equal.
            if (path1.startsWith(path2)) {
                return -1;
            } else if (path2.startsWith(path1)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
