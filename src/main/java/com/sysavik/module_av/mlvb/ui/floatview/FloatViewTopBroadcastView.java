/*
 * Floating live-room layer that shows broadcast items on a LiveRoomBroadcastSurfaceView and turns
 * taps on them into EventBus events. onInit installs the tap callback. onShow, showBroadcast,
 * addBroadcast and stopBroadcast forward to the surface: stop, make visible, add an item and hide.
 * createController supplies a TopBroadcastPresenter bound to this view, and getLayoutId names the
 * layout.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomBroadcastSurfaceView;
import com.sysavik.showme.av.R;

import floatcontrol.TopBroadcastPresenter;
import rxbus.EventBus;

public class FloatViewTopBroadcastView extends FloatViewBaseView<TopBroadcastPresenter> {

  @BindView(R.id.room_crossing_broadcast)
  LiveRoomBroadcastSurfaceView mRoomCrossingBroadcast;
  private AnimationEndCallback animationEndCallback;

  public FloatViewTopBroadcastView(@NonNull Context context) {
    super(context);
  }

  public FloatViewTopBroadcastView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatViewTopBroadcastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setVisible(boolean visible) {

  }

  /**
   * A tap is routed by what the item carries. A non-empty click user id posts a RoomClick event
   * with the id and avatar; otherwise a non-empty click URL posts a WebDialog event. The user id
   * wins when both are set, and an item with neither produces no event.
   */
  private void setupGiftBroadcastCallback() {
    mRoomCrossingBroadcast.setGiftBroadcastCallBack(new LiveRoomBroadcastSurfaceView.GiftBroadcastCallback() {
      @Override
      public void onBroadcastClick(BroadcastDanmuProvider broadcastDanmuProvider) {
        String userId = broadcastDanmuProvider.getClickUserId();
        if (!TextUtils.isEmpty(userId)) {
          EventBus.getInstance().post(new CommonInteraction("RoomClick").setData(new CommonInteraction.LabeledOption(userId, broadcastDanmuProvider.getClickUserAvatar())));
        } else {
          String url = broadcastDanmuProvider.getClickUrl();
          if (!TextUtils.isEmpty(url)) {
            EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(url));
          }
        }
      }
    });
  }

  public void stopBroadcast() {
    mRoomCrossingBroadcast.hide();
  }

  @Override
  protected void onInit(Context context) {
    setupGiftBroadcastCallback();
  }

  @Override
  protected void onShow() {
    // Each time the layer is shown, the surface is told to stop rather than start.
    mRoomCrossingBroadcast.stop();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.av_liveroom_float_top_broadcast;
  }

  @Override
  public TopBroadcastPresenter createController() {
    return new TopBroadcastPresenter(this);
  }

  public void showBroadcast() {
    mRoomCrossingBroadcast.setVisibility(VISIBLE);
  }

  /**
   * Passes the item straight to the surface; any queuing or ordering is up to the surface.
   */
  public void addBroadcast(BroadcastDanmuProvider provider) {
    mRoomCrossingBroadcast.addBroadcast(provider);
  }

  public void setAnimationEndCallBack(AnimationEndCallback animationEndCallback) {
    this.animationEndCallback = animationEndCallback;
  }

  public interface AnimationEndCallback {

  }
}
