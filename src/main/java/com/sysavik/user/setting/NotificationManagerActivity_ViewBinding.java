/*
 * Binds the six ItemLayout rows of NotificationManagerActivity and sends clicks on the
 * accept-notify and follow-live rows to target.onClick. Those two clickable views are kept in
 * fields so that unbind can detach their listeners; the other rows are only looked up. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.sysavik.user.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationManagerActivity_ViewBinding implements Unbinder {
  private NotificationManagerActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View acceptNotifyView;

  private View followLiveView;

  @UiThread
  public NotificationManagerActivity_ViewBinding(NotificationManagerActivity target,
      View source) {
    this.target = target;

    target.mLayoutFollowVideo = Utils.findRequiredViewAsType(source, R.id.layout_follow_video, "field 'mLayoutFollowVideo'", ItemLayout.class);
    target.mLayoutComments = Utils.findRequiredViewAsType(source, R.id.layout_comments, "field 'mLayoutComments'", ItemLayout.class);
    target.mLayoutPraise = Utils.findRequiredViewAsType(source, R.id.layout_praise, "field 'mLayoutPraise'", ItemLayout.class);
    target.mLayoutFollow = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'mLayoutFollow'", ItemLayout.class);
    // One lookup serves both the field and the click method; the description names both, so an
    // error about a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.layout_accept_notify, "field 'mLayoutAcceptNotify' and method 'onClick'");
    target.mLayoutAcceptNotify = Utils.castView(view, R.id.layout_accept_notify, "field 'mLayoutAcceptNotify'", ItemLayout.class);
    acceptNotifyView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutPrivateChat = Utils.findRequiredViewAsType(source, R.id.layout_private_chat, "field 'mLayoutPrivateChat'", ItemLayout.class);
    // follow-live has a click method but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.layout_follow_live, "method 'onClick'");
    followLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutFollowVideo = null;
    target.mLayoutComments = null;
    target.mLayoutPraise = null;
    target.mLayoutFollow = null;
    target.mLayoutAcceptNotify = null;
    target.mLayoutPrivateChat = null;

    // The anonymous listeners capture target, so they are removed to keep the activity from
    // staying reachable through these views.
    acceptNotifyView.setOnClickListener(null);
    acceptNotifyView = null;
    followLiveView.setOnClickListener(null);
    followLiveView = null;
  }
}
