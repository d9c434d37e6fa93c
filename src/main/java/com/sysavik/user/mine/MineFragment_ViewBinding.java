/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by ID, assigns
 * it to the fragment's field and, for clickable views, installs a DebouncingOnClickListener that
 * forwards to onViewClicked. Views that carry a listener are also kept in this object's fields so
 * that unbind can remove the listener. unbind clears the fragment's fields, then detaches and
 * drops every listener; it may run only once, because the target is cleared first and a second
 * call throws IllegalStateException.
 */
package com.sysavik.user.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_showme.view.widget.FeatureMarkerLayout;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * This field and the ones after it each hold a view with an installed listener, kept only so
   * unbind can detach it.
   */
  private View rlyFollowView;

  private View rlyFansView;

  private View invitationView;

  private View accountView;

  private View guildView;

  private View anchorView;

  private View levelView;

  private View fansMedalView;

  private View myVideoView;

  private View settingView;

  /**
   * bt_relationship and layout_setting_new have listeners but no fragment field, so only these
   * references track them.
   */
  private View relationshipView;

  private View settingNewView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mUpAvatar = Utils.findRequiredViewAsType(source, R.id.up_avatar, "field 'mUpAvatar'", UserPendantAvatar.class);
    target.mTvStreamerNickname = Utils.findRequiredViewAsType(source, R.id.tv_streamer_nickname, "field 'mTvStreamerNickname'", TextView.class);
    target.mTvStreamerId = Utils.findRequiredViewAsType(source, R.id.tv_streamer_id, "field 'mTvStreamerId'", TextView.class);
    target.mFeatureMarkerLayout = Utils.findRequiredViewAsType(source, R.id.feature_market, "field 'mFeatureMarkerLayout'", FeatureMarkerLayout.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    // Reused for each clickable view, so the same object is cast into the field, stored for unbind
    // and given the listener.
    View view;
    // The listener is a DebouncingOnClickListener, so rapid clicks are filtered here before
    // SingleClick's 2000 ms check.
    view = Utils.findRequiredView(source, R.id.rly_follow, "field 'mRlyFollow' and method 'onViewClicked'");
    target.mRlyFollow = Utils.castView(view, R.id.rly_follow, "field 'mRlyFollow'", LinearLayout.class);
    rlyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, and dispatchViewClick later chooses
        // the branch by the view's ID.
        target.onViewClicked(p0);
      }
    });
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_fans, "field 'mRlyFans' and method 'onViewClicked'");
    target.mRlyFans = Utils.castView(view, R.id.rly_fans, "field 'mRlyFans'", LinearLayout.class);
    rlyFansView = view;
    // Leads to the fans-list branch, which passes the same user ID as the follow row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation, "field 'mIvInvitation' and method 'onViewClicked'");
    target.mIvInvitation = Utils.castView(view, R.id.iv_invitation, "field 'mIvInvitation'", ImageView.class);
    invitationView = view;
    // Opens the invitation web page; the image's size is set separately in setupInvitationImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'mLayoutAccount' and method 'onViewClicked'");
    target.mLayoutAccount = Utils.castView(view, R.id.layout_account, "field 'mLayoutAccount'", ItemLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_guild, "field 'mLayoutGuild' and method 'onViewClicked'");
    target.mLayoutGuild = Utils.castView(view, R.id.layout_guild, "field 'mLayoutGuild'", ItemLayout.class);
    guildView = view;
    // The listener is installed even when bindUserInfo hides this row for non-admins; a row set to
    // GONE receives no clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_anchor, "field 'mLayoutAnchor' and method 'onViewClicked'");
    target.mLayoutAnchor = Utils.castView(view, R.id.layout_anchor, "field 'mLayoutAnchor'", ItemLayout.class);
    anchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_level, "field 'mLayoutLevel' and method 'onViewClicked'");
    target.mLayoutLevel = Utils.castView(view, R.id.layout_level, "field 'mLayoutLevel'", ItemLayout.class);
    levelView = view;
    // A click on this row opens nothing while the cached level page URL is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans_medal, "field 'mLayoutFansMedal' and method 'onViewClicked'");
    target.mLayoutFansMedal = Utils.castView(view, R.id.layout_fans_medal, "field 'mLayoutFansMedal'", ItemLayout.class);
    fansMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_video, "field 'mLayoutMyVideo' and method 'onViewClicked'");
    target.mLayoutMyVideo = Utils.castView(view, R.id.layout_my_video, "field 'mLayoutMyVideo'", ItemLayout.class);
    myVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'mLayoutSetting' and method 'onViewClicked'");
    target.mLayoutSetting = Utils.castView(view, R.id.layout_setting, "field 'mLayoutSetting'", ItemLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field with no listener, so it has no counterpart in unbind's listener section.
    target.mMainBottom = Utils.findRequiredView(source, R.id.main_bottom, "field 'mMainBottom'");
    // Only the listener is bound here; the message names the method because there is no field.
    view = Utils.findRequiredView(source, R.id.bt_relationship, "method 'onViewClicked'");
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_new, "method 'onViewClicked'");
    settingNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before clearing this.target so that the fields can still be reset
    // through it.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after unbind.
    target.mIvBg = null;
    target.mUpAvatar = null;
    target.mTvStreamerNickname = null;
    target.mTvStreamerId = null;
    target.mFeatureMarkerLayout = null;
    target.mTvFollowNum = null;
    target.mRlyFollow = null;
    target.mTvFansNum = null;
    target.mRlyFans = null;
    target.mIvInvitation = null;
    target.mLayoutAccount = null;
    target.mLayoutGuild = null;
    target.mLayoutAnchor = null;
    target.mLayoutLevel = null;
    target.mLayoutFansMedal = null;
    target.mLayoutMyVideo = null;
    target.mLayoutSetting = null;
    target.mMainBottom = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    rlyFollowView.setOnClickListener(null);
    rlyFollowView = null;
    rlyFansView.setOnClickListener(null);
    rlyFansView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    guildView.setOnClickListener(null);
    guildView = null;
    anchorView.setOnClickListener(null);
    anchorView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    fansMedalView.setOnClickListener(null);
    fansMedalView = null;
    myVideoView.setOnClickListener(null);
    myVideoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    settingNewView.setOnClickListener(null);
    settingNewView = null;
  }
}
