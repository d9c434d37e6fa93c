/*
 * Maps this module's data-binding layouts to their binding classes, in both directions. In
 * getDataBinder, a layout resource id is turned into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP, the view's tag is checked against the one tag expected for that
 * layout, and only on a match is the binding class built. getLayoutId goes from a tag string to a
 * layout resource id through LayoutTagIds. collectDependencies returns three further mappers that
 * are used alongside this one, and convertBrIdToString looks names up in BrIdNames.
 */
package com.sysavik.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.databinding.ActivityHengFuUiBindingImpl;
import com.sysavik.module_main.databinding.HolderRichTextItemBindingImpl;
import com.sysavik.module_main.databinding.MainActivityChangeEnvBindingImpl;
import com.sysavik.module_main.databinding.MainActivityCrashBindingImpl;
import com.sysavik.module_main.databinding.MainActivityDebugConfigBindingImpl;
import com.sysavik.module_main.databinding.MainActivityDebugMockApiBindingImpl;
import com.sysavik.module_main.databinding.MainActivityJumpWebBindingImpl;
import com.sysavik.module_main.databinding.MainActivityRichTextBindingImpl;
import com.sysavik.module_main.databinding.MainActivitySlogBindingImpl;
import com.sysavik.module_main.databinding.MainItemDebugMockApiItemBindingImpl;
import com.sysavik.module_main.databinding.MainItemSlogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept in a nested class so the map is built on the first call to getLayoutId rather than when
   * the outer class loads.
   */
  private static class LayoutTagIds {
    static final HashMap<String, Integer> tagToLayoutId;
    static {
      // Keys are the tags that a bound layout's root view carries, for example
      // "layout/main_item_slog_0" maps to R.layout.main_item_slog. The capacity of 11 matches the
      // eleven entries below.
      tagToLayoutId = new HashMap<String, Integer>(11);
      tagToLayoutId.put("layout/activity_heng_fu_ui_0", R.layout.activity_heng_fu_ui);
      tagToLayoutId.put("layout/holder_rich_text_item_0", R.layout.holder_rich_text_item);
      tagToLayoutId.put("layout/main_activity_change_env_0", R.layout.main_activity_change_env);
      tagToLayoutId.put("layout/main_activity_crash_0", R.layout.main_activity_crash);
      tagToLayoutId.put("layout/main_activity_debug_config_0", R.layout.main_activity_debug_config);
      tagToLayoutId.put("layout/main_activity_debug_mock_api_0", R.layout.main_activity_debug_mock_api);
      tagToLayoutId.put("layout/main_activity_jump_web_0", R.layout.main_activity_jump_web);
      tagToLayoutId.put("layout/main_activity_rich_text_0", R.layout.main_activity_rich_text);
      tagToLayoutId.put("layout/main_activity_slog_0", R.layout.main_activity_slog);
      tagToLayoutId.put("layout/main_item_debug_mock_api_item_0", R.layout.main_item_debug_mock_api_item);
      tagToLayoutId.put("layout/main_item_slog_0", R.layout.main_item_slog);
    }
  }
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, which leaves
   * 0 free to mean that a layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYHENGFUUI = 1;

  private static final int LAYOUT_HOLDERRICHTEXTITEM = 2;

  private static final int LAYOUT_MAINACTIVITYCHANGEENV = 3;

  private static final int LAYOUT_MAINACTIVITYCRASH = 4;

  private static final int LAYOUT_MAINACTIVITYDEBUGCONFIG = 5;

  private static final int LAYOUT_MAINACTIVITYDEBUGMOCKAPI = 6;

  private static final int LAYOUT_MAINACTIVITYJUMPWEB = 7;

  private static final int LAYOUT_MAINACTIVITYRICHTEXT = 8;

  private static final int LAYOUT_MAINACTIVITYSLOG = 9;

  private static final int LAYOUT_MAINITEMDEBUGMOCKAPIITEM = 10;

  private static final int LAYOUT_MAINITEMSLOG = 11;

  /**
   * The reverse of the codes above, mapping a layout resource id to its internal code. Both
   * getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heng_fu_ui, LAYOUT_ACTIVITYHENGFUUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_rich_text_item, LAYOUT_HOLDERRICHTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_change_env, LAYOUT_MAINACTIVITYCHANGEENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_crash, LAYOUT_MAINACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_debug_config, LAYOUT_MAINACTIVITYDEBUGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_debug_mock_api, LAYOUT_MAINACTIVITYDEBUGMOCKAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_jump_web, LAYOUT_MAINACTIVITYJUMPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_rich_text, LAYOUT_MAINACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_slog, LAYOUT_MAINACTIVITYSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_debug_mock_api_item, LAYOUT_MAINITEMDEBUGMOCKAPIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_slog, LAYOUT_MAINITEMSLOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavik.commonlib.DataBinderMapperImpl());
    result.add(new com.sysavik.lib_showme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the lookup yields 0, skips the block and ends in null, so this
    // mapper declines layouts it does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout must have a tagged root view, and a null tag throws before any case is
      // chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, layoutId R.layout.main_item_slog gives
      // code 11, and the tag "layout/main_item_slog_0" then builds a MainItemSlogBindingImpl. Any
      // other non-null tag for that layout throws an IllegalArgumentException that names the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHENGFUUI: {
          if ("layout/activity_heng_fu_ui_0".equals(tag)) {
            return new ActivityHengFuUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heng_fu_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRICHTEXTITEM: {
          if ("layout/holder_rich_text_item_0".equals(tag)) {
            return new HolderRichTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_rich_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCHANGEENV: {
          if ("layout/main_activity_change_env_0".equals(tag)) {
            return new MainActivityChangeEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_change_env is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCRASH: {
          if ("layout/main_activity_crash_0".equals(tag)) {
            return new MainActivityCrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_crash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYDEBUGCONFIG: {
          if ("layout/main_activity_debug_config_0".equals(tag)) {
            return new MainActivityDebugConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_debug_config is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYDEBUGMOCKAPI: {
          if ("layout/main_activity_debug_mock_api_0".equals(tag)) {
            return new MainActivityDebugMockApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_debug_mock_api is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYJUMPWEB: {
          if ("layout/main_activity_jump_web_0".equals(tag)) {
            return new MainActivityJumpWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_jump_web is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYRICHTEXT: {
          if ("layout/main_activity_rich_text_0".equals(tag)) {
            return new MainActivityRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSLOG: {
          if ("layout/main_activity_slog_0".equals(tag)) {
            return new MainActivitySlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_slog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMDEBUGMOCKAPIITEM: {
          if ("layout/main_item_debug_mock_api_item_0".equals(tag)) {
            return new MainItemDebugMockApiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_debug_mock_api_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMSLOG: {
          if ("layout/main_item_slog_0".equals(tag)) {
            return new MainItemSlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_slog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a tagged first view falls through to
      // null. In this overload, only a missing tag ends the call early, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0, the same "no layout" value used by the internal
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpCode = LayoutTagIds.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null check, so an absent key cannot cause a
    // NullPointerException here.
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for every other id.
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * Like LayoutTagIds, this map is built when the nested class is first used.
   */
  private static class BrIdNames {
    static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      // Maps id 0 to "_all", the single name this mapper knows.
      brIdNames.put(0, "_all");
    }
  }
}
