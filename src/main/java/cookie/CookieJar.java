/*
 * Declares storage for cookies keyed by URI, plus EMPTY, a shared jar that discards every add and
 * always returns an immutable empty list.
 */
package cookie;

import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * cookie容器接口
 */
public interface CookieJar {
    /** 添加cookie */
    void add(URI uri, HttpCookie cookie);
    /** 获取cookie */
    List<HttpCookie> get(URI uri);


    CookieJar EMPTY = new CookieJar() {
        @Override
        public void add(URI uri, HttpCookie cookie) {

        }

        @Override
        public List<HttpCookie> get(URI uri) {
            return Collections.emptyList();
        }
    };
}
