/*
 * Holds typed references to the chat screen layout's views: the title bar, the swipe-refresh
 * wrapper and chat RecyclerView, the message input with send, audio, image, gift, EleBean and
 * EleCoin controls, the new-message tip MotionLayout, a ChatFloatAnimateView and a bottom
 * FrameLayout container. Callers get an instance from either inflate overload, or from bind on a
 * view they inflated themselves; every path ends in bind. bind resolves sixteen children one at a
 * time. It either returns a binding with every child field filled, or throws naming the first
 * absent id.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.communicate.msgchat.chatview.widget.ChatFloatAnimateView;
import com.sysavik.communicate.msgchat.chatview.widget.ChatTitleView;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class CommunicateActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatFloatAnimateView animateView;

  @NonNull
  public final BackgroundView avRoomNewImMsg;

  @NonNull
  public final FrameLayout bottomFunctionAreaContainer;

  /**
   * Looked up as a TextView, so only TextView methods are available on the send control through
   * this field.
   */
  @NonNull
  public final TextView btSend;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnEleBean;

  @NonNull
  public final ImageView btnEleCoin;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearLayout clAction;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final EditText etMessage;

  /**
   * Typed as MotionLayout so callers can run its transitions, such as transitionToEnd, directly.
   */
  @NonNull
  public final MotionLayout layoutNewMessageTips;

  /**
   * androidx SwipeRefreshLayout; its refreshing state and listener are set through this field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ChatTitleView titleBarView;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private CommunicateActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatFloatAnimateView animateView, @NonNull BackgroundView avRoomNewImMsg,
      @NonNull FrameLayout bottomFunctionAreaContainer, @NonNull TextView btSend,
      @NonNull ImageView btnAudio, @NonNull ImageView btnEleBean, @NonNull ImageView btnEleCoin,
      @NonNull ImageView btnGift, @NonNull ImageView btnImage, @NonNull RecyclerView chatList,
      @NonNull LinearLayout clAction, @NonNull LinearLayout controlBar, @NonNull EditText etMessage,
      @NonNull MotionLayout layoutNewMessageTips, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ChatTitleView titleBarView) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.avRoomNewImMsg = avRoomNewImMsg;
    this.bottomFunctionAreaContainer = bottomFunctionAreaContainer;
    this.btSend = btSend;
    this.btnAudio = btnAudio;
    this.btnEleBean = btnEleBean;
    this.btnEleCoin = btnEleCoin;
    this.btnGift = btnGift;
    this.btnImage = btnImage;
    this.chatList = chatList;
    this.clAction = clAction;
    this.controlBar = controlBar;
    this.etMessage = etMessage;
    this.layoutNewMessageTips = layoutNewMessageTips;
    this.refreshView = refreshView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching, while passing parent still lets it
    // build matching layout parameters. Attaching happens on the next line, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.communicate_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups run in field order, which decides the reported id when several views are absent.
    // With both bt_send and et_message missing, bt_send is checked fourth and et_message
    // thirteenth, so bt_send is named.
    missingId: {
      id = R.id.animateView;
      // The type comes from the assignment target. A view of another class under this id therefore
      // throws ClassCastException here instead of breaking out.
      ChatFloatAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.av_room_new_im_msg;
      BackgroundView avRoomNewImMsg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNewImMsg == null) {
        break missingId;
      }

      id = R.id.bottom_function_area_container;
      FrameLayout bottomFunctionAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunctionAreaContainer == null) {
        break missingId;
      }

      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnEleBean;
      ImageView btnEleBean = ViewBindings.findChildViewById(rootView, id);
      if (btnEleBean == null) {
        break missingId;
      }

      id = R.id.btnEleCoin;
      ImageView btnEleCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnEleCoin == null) {
        break missingId;
      }

      id = R.id.btnGift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_image;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.clAction;
      LinearLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.layout_new_message_tips;
      MotionLayout layoutNewMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewMessageTips == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      ChatTitleView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself must be a ConstraintLayout
      // or the cast throws.
      return new CommunicateActivityChatBinding((ConstraintLayout) rootView, animateView,
          avRoomNewImMsg, bottomFunctionAreaContainer, btSend, btnAudio, btnEleBean, btnEleCoin,
          btnGift, btnImage, chatList, clAction, controlBar, etMessage, layoutNewMessageTips,
          refreshView, titleBarView);
    }
    // getResourceName yields a name of the form package:id/entry, for example ending in
    // id/chat_list when that lookup failed. That name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
