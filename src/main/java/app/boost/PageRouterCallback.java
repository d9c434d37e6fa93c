package app.boost;

import java.util.Map;

/**
 * Receives the route requests of Flutter pages: a page of Flutter's own, or a native page.
 */
public interface PageRouterCallback {
    void onFlutterPage(String url, String uniqueId, Map<String, Object> params);

    void onNativePage(String url, Map<String, Object> params);
}
