/*
 * Handles taps on child views inside each user row. The follow icon toggles following. The action
 * button opens chat with a friend or an add-friend request for anyone else. Follow and unfollow
 * results come back through FollowCallback and UnfollowCallback, which update the row in place.
 * onItemChildClick builds an AspectJ join point and a StreamerClickJoinPoint closure and passes
 * them to SingleClickAspect2; the closure ends in onItemChildClickImpl.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer;

import android.text.TextUtils;
import android.view.View;

import org.aspectj.runtime.internal.Conversions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.RelationshipService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.HashMap;

import net.weltevo.runtime.Router;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.profile.RelationType;

import router.RouterHolder;

class StreamerDetailListener
  implements BaseQuickAdapter.OnItemChildClickListener {

  final StreamerDetailFragment fragment;

  StreamerDetailListener(StreamerDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Builds the static join point part once; the static block below runs it at class load.
   */
  private static void initJoinPoint() {
    Factory joinPointFactory = new Factory("StreamerDetailFragment.java", StreamerDetailListener.class);
    joinPoint = joinPointFactory.makeSJP
        ("method-execution", joinPointFactory.makeMethodSig("1", "onItemChildClick", "com.sysavik.lib_showme.view.fragment.instance.streamer.StreamerDetailListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 160);
  }

  /**
   * Taps on views other than the two ids do nothing, and a null item at the position returns
   * before any request.
   */
  static final void onItemChildClickImpl(
    StreamerDetailListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
    if (view.getId() == R.id.iv_follow_status) {
      //关注
      SimpleUserEntity simpleUserEntity = (SimpleUserEntity) adapter.getItem(position);
      if (simpleUserEntity == null) return;
      // Only a relation of NotYet starts a follow; every other RelationType value takes the
      // unfollow branch.
      if (RelationType.NotYet ==
          RelationType.getInstance(simpleUserEntity.getRelationType())) {
        // The page title is sent as the follow source. An empty or null title logs a message and
        // stops, so no request goes out.
        String skipFrom = listener.fragment.getPageTitle();
        if (TextUtils.isEmpty(skipFrom)) {
          Logger.log("StreamerDetailFragment skipFrom is null");
          return;
        }
        // The tapped entity and position go to FollowCallback, which updates that row when the
        // server reports success.
        RelationshipService
            .getInstance()
            .reqRelationshipFollow(
                simpleUserEntity.getUserId(),
                "SOCIAL_HUB",
                UserProfileCache.getInstance().getUserId(),
                skipFrom,
                listener.fragment.bindLifecycle(),
                new FollowCallback(listener, simpleUserEntity,
                    position)
                    .setAutoShowLoading(true));
      } else {
        //取消关注
        RelationshipService.getInstance().unfollow(simpleUserEntity.getUserId(),
            listener.fragment.bindLifecycle(),
            new UnfollowCallback(listener, simpleUserEntity
                , position)
                .setAutoShowLoading(true));
      }
    } else if (view.getId() == R.id.btnAction) {
      SimpleUserEntity simpleUserEntity = (SimpleUserEntity) adapter.getItem(position);
      if (simpleUserEntity == null) return;
      // Logged-out users are sent to the login route and nothing else happens.
      if (!UserProfileCache.getInstance().isLoggedIn()) {
        RouterHolder.getInstance()
            .build("/login/activity")
            .navigation();
        return;
      }
      // Friends go straight to chat. First a ClickChatPage trace is sent with the viewer id, the
      // target id and a fixed source label, then the chat route opens with the peer id.
      if (simpleUserEntity.isFriendStatus()) {
        HashMap traceMap = new HashMap<>();
        traceMap.put(
            TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        traceMap.put(TraceEventField.targetId, simpleUserEntity.getUserId());
        traceMap.put(TraceEventField.source, "\u641c\u7d22\u7528\u6237\u5217\u8868\u9875");
        TraceManager.getInstance().trace(TraceEvent.ClickChatPage, traceMap);
        HashMap<String, String> params = new HashMap<>();
        params.put("peerUid", simpleUserEntity.getUserId());
        new Router("showme://chat_ui", listener.fragment.requireContext())
            .putParams(params)
            .navigate();
        return;
      }
      // Non-friends get a ClickAddFriend trace with the same three fields, then the add-friend
      // request dialog opens for the peer id.
      HashMap traceMap = new HashMap<>();
      traceMap.put(
          TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
      traceMap.put(TraceEventField.source, "\u641c\u7d22\u7528\u6237\u5217\u8868\u9875");
      traceMap.put(TraceEventField.targetId, simpleUserEntity.getUserId());
      TraceManager.getInstance().trace(TraceEvent.ClickAddFriend, traceMap);

      HashMap<String, String> params = new HashMap<>();
      params.put("peerUid", simpleUserEntity.getUserId());
      new Router("showme://add_friend_request_dialog",
          listener.fragment.requireContext())
          .putParams(params)
          .navigate();
    }
  }

  static {
    initJoinPoint();
  }

    // Runs the click through SingleClickAspect2 before onItemChildClickImpl.
    @Override
    @SingleClick2
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(i)});
            SingleClickAspect2 aspectOf = SingleClickAspect2.aspectOf();
            Object[] arr = {this, adapter, view, Conversions.intObject(i), makeJP};
            StreamerClickJoinPoint signIn = new StreamerClickJoinPoint(arr);
            aspectOf.aroundJoinPoint(signIn.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

  /**
   * Throws any Throwable without checked wrapping; it never returns, and the return type only lets
   * callers write throw rethrow(th).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  private static JoinPoint.StaticPart joinPoint;
}
