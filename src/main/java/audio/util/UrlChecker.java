/*
 * Treats a string as a URL when it begins with "http" or "www".
 */
package audio.util;

public class UrlChecker {
    public static boolean isUrl(String url) {
        return url.startsWith("http") || url.startsWith("https") || url.startsWith("www");
    }
}
