/*
 * Binds the av_liveroom_float_chat merge layout by inflating its children directly into a
 * caller-supplied parent and then looking them up from that parent. The binding exposes three
 * FrameLayout containers, a BackgroundView, a TextView, a MaxRecyclerView and a
 * MemberEnterQueueView. bind finds them in that order and throws on the first ID it cannot find.
 * Because the parent is the root, getRoot returns the caller's container.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MaxRecyclerView;
import com.sysavik.module_av.mlvb.ui.widget.memberenter.MemberEnterQueueView;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * View binding for av_liveroom_float_chat.xml, a merge layout inflated into its parent.
 */
public final class AvLiveroomFloatChatBinding implements ViewBinding {

  /**
   * Holds the parent passed to inflate or the view passed to bind; it may also contain views that
   * do not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout avContainerBottomDialog;

  @NonNull
  public final FrameLayout avContainerLiveAnswerStart;

  @NonNull
  public final FrameLayout avContainerMemberEnterWelcome;

  @NonNull
  public final BackgroundView avRoomNewImMsg;

  @NonNull
  public final TextView liveRoomImConnect;

  @NonNull
  public final MaxRecyclerView liveroomImList;

  @NonNull
  public final MemberEnterQueueView liveroomNobleMemberEnter;

  private AvLiveroomFloatChatBinding(@NonNull View rootView,
      @NonNull FrameLayout avContainerBottomDialog,
      @NonNull FrameLayout avContainerLiveAnswerStart,
      @NonNull FrameLayout avContainerMemberEnterWelcome,
      @NonNull BackgroundView avRoomNewImMsg, @NonNull TextView liveRoomImConnect,
      @NonNull MaxRecyclerView liveroomImList,
      @NonNull MemberEnterQueueView liveroomNobleMemberEnter) {
    this.rootView = rootView;
    this.avContainerBottomDialog = avContainerBottomDialog;
    this.avContainerLiveAnswerStart = avContainerLiveAnswerStart;
    this.avContainerMemberEnterWelcome = avContainerMemberEnterWelcome;
    this.avRoomNewImMsg = avRoomNewImMsg;
    this.liveRoomImConnect = liveRoomImConnect;
    this.liveroomImList = liveroomImList;
    this.liveroomNobleMemberEnter = liveroomNobleMemberEnter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since merge content has nowhere to go without one.
    Objects.requireNonNull(parent, "parent");
    // Attaches the merged children to the parent at once; no overload here leaves them detached.
    inflater.inflate(R.layout.av_liveroom_float_chat, parent);
    // Binding from the parent means the lookups search its existing children too, so a view
    // already there with one of these IDs may be matched instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so after a break it names the missing view. For
      // example, if only liveroom_im_list is absent, the first five lookups succeed and the
      // message names that ID.
      id = R.id.av_container_bottom_dialog;
      FrameLayout avContainerBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (avContainerBottomDialog == null) {
        break missingId;
      }

      id = R.id.av_container_live_answer_start;
      FrameLayout avContainerLiveAnswerStart = ViewBindings.findChildViewById(rootView, id);
      if (avContainerLiveAnswerStart == null) {
        break missingId;
      }

      id = R.id.av_container_member_enter_welcome;
      FrameLayout avContainerMemberEnterWelcome = ViewBindings.findChildViewById(rootView, id);
      if (avContainerMemberEnterWelcome == null) {
        break missingId;
      }

      id = R.id.av_room_new_im_msg;
      BackgroundView avRoomNewImMsg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNewImMsg == null) {
        break missingId;
      }

      id = R.id.live_room_im_connect;
      TextView liveRoomImConnect = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImConnect == null) {
        break missingId;
      }

      id = R.id.liveroom_im_list;
      MaxRecyclerView liveroomImList = ViewBindings.findChildViewById(rootView, id);
      if (liveroomImList == null) {
        break missingId;
      }

      id = R.id.liveroom_noble_member_enter;
      MemberEnterQueueView liveroomNobleMemberEnter = ViewBindings.findChildViewById(rootView, id);
      if (liveroomNobleMemberEnter == null) {
        break missingId;
      }

      // No cast is needed here, because the merge root stays a plain View.
      return new AvLiveroomFloatChatBinding(rootView, avContainerBottomDialog,
          avContainerLiveAnswerStart, avContainerMemberEnterWelcome, avRoomNewImMsg,
          liveRoomImConnect, liveroomImList, liveroomNobleMemberEnter);
    }
    // The message uses the full resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
