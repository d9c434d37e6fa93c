/*
 * Appends a fixed set of common query parameters to a URL. The set includes user id, app flag,
 * store, region and language, merged with any caller-supplied pairs. QueryMap carries the caller's
 * pairs and drops empty keys or values.
 */
package com.sysavik.lib_showme.utils;

import android.text.TextUtils;

import com.sysavik.lib_common.util.UrlUtils;

import region.RegionManager;

import settings.PreferenceManager;

import com.sysavik.lib_showme.service.profile.UserProfileCache;

import base.BaseBean;

import activity.AppContext;

import java.io.Serializable;
import java.util.HashMap;

public class ShowmeUrlUtil {

  /**
   * 通用的参数处理
   */
  private static HashMap<String, String> commonParams(QueryMap queryMap) {

    // With a non-null queryMap, its own map is filled in place. The common keys therefore
    // overwrite same-named caller entries and stay in that QueryMap afterwards.
    final HashMap<String, String> map = queryMap == null ? new HashMap<String, String>()
        : queryMap.map;
    map.put("userId", UserProfileCache.getInstance().getUserId2());
    map.put("isApp", "true");
    map.put("app_store", AppContext.getInstance().getAppStore());

    // App当前所在的地区（国家）
    map.put("region", RegionManager.getManager().getRegion());
    // App的当前语言
    map.put("lang", PreferenceManager.getInstance().getDefaultLang());
    return map;
  }

  public static class QueryMap implements Serializable, BaseBean {

    private static final long serialVersionUID = -5431639965092201469L;
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Empty or null keys are ignored by delete and put, and get returns null for them.
     */
    public void delete(String key) {
      if (TextUtils.isEmpty(key)) {
        return;
      }
      map.remove(key);
    }

    public String get(String key) {
      if (TextUtils.isEmpty(key)) {
        return null;
      }
      return map.get(key);
    }

    public void put(String key, String value) {
      // Empty values are not stored, so an empty value behaves the same as an absent key.
      if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
        return;
      }
      map.put(key, value);
    }
  }

  public static String appendCommonParams(String domain, QueryMap queryMap) {

    HashMap<String, String> params = commonParams(queryMap);

    // The domain gets an HTTP prefix through addHttpPrefix before the merged parameters are
    // appended.
    return UrlUtils.appendParams(UrlUtils.addHttpPrefix(domain), params);
  }
}
