/*
 * Connects LiveRoomPKThemeView's two scroll containers, two content texts and two title texts to
 * views found by id under a root view, and clears them again. Each lookup throws if its view is
 * missing or not of the stated class, so the layout must define all six. unbind nulls all six
 * fields and can run only once.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomPKThemeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then checked by it, which marks the bindings as released.
   */
  private LiveRoomPKThemeView target;

  @UiThread
  public LiveRoomPKThemeView_ViewBinding(LiveRoomPKThemeView target, View source) {
    this.target = target;

    // These containers must be ScrollView instances, because the theme view calls scrollTo on them
    // and attaches touch listeners to them.
    target.mAvRoomGameThemeContentScrollContainer = Utils.findRequiredViewAsType(source, R.id.av_room_game_theme_content_scroll_container, "field 'mAvRoomGameThemeContentScrollContainer'", ScrollView.class);
    target.mAvRoomPunishThemeContentScrollContainer = Utils.findRequiredViewAsType(source, R.id.av_room_punish_theme_content_scroll_container, "field 'mAvRoomPunishThemeContentScrollContainer'", ScrollView.class);
    target.mAvRoomGameThemeContent = Utils.findRequiredViewAsType(source, R.id.av_room_game_theme_content, "field 'mAvRoomGameThemeContent'", TextView.class);
    target.mAvRoomPunishThemeContent = Utils.findRequiredViewAsType(source, R.id.av_room_punish_theme_content, "field 'mAvRoomPunishThemeContent'", TextView.class);
    target.mAvRoomGameThemeTitle = Utils.findRequiredViewAsType(source, R.id.av_room_game_theme_title, "field 'mAvRoomGameThemeTitle'", TextView.class);
    target.mAvRoomPunishThemeTitle = Utils.findRequiredViewAsType(source, R.id.av_room_punish_theme_title, "field 'mAvRoomPunishThemeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomPKThemeView target = this.target;
    // Guards against a second unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomGameThemeContentScrollContainer = null;
    target.mAvRoomPunishThemeContentScrollContainer = null;
    target.mAvRoomGameThemeContent = null;
    target.mAvRoomPunishThemeContent = null;
    target.mAvRoomGameThemeTitle = null;
    target.mAvRoomPunishThemeTitle = null;
  }
}
