/*
 * Lists pending connection requests for the streamer and lets them ignore, accept, stop a link or
 * clear all. initViews installs a RecyclerView with a SytaToListAdapter and routes item child
 * clicks to onAdapterClick. Neither onAdapterClick nor onViewClicked does the work itself. Each
 * packs its arguments with a prebuilt JoinPoint and hands them to SingleClickAspect, which decides
 * whether the matching static body runs. The bodies report back through StreamerListener, and with
 * no listener set they do nothing.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.ActivityStack;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent;
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.mlvb.ui.adapter.SytaToListAdapter;
import com.sysavik.showme.av.R;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;

public class LiveRoomDialogSytaToStreamer extends CommonDialog {

    @BindView(R.id.av_room_link_mic_request_empty)
    FrameLayout mSytaToListEmpty;
    @BindView(R.id.link_mic_list)
    RecyclerView mSytaToList;
    /**
     * The layout manager reads this on every scroll query; it is false by default, which keeps the
     * list from scrolling vertically.
     */
    private boolean scrollEnabled;

    private SytaToListAdapter adapter;
    private StreamerListener listener;

    /**
     * Static join point descriptions, built once in initStaticParts during class initialisation
     * and reused on every click.
     */
    private static JoinPoint.StaticPart adapterClickStaticPart;
    private static JoinPoint.StaticPart viewClickStaticPart;

    static {
        initStaticParts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_streamer_sytato;
    }

    @Override
    protected void initViews(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        mSytaToList.requestDisallowInterceptTouchEvent(true);
        mSytaToList.setLayoutManager(layoutManager);
        adapter = new SytaToListAdapter();
        mSytaToList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onAdapterClick);
    }

    // Routed through SingleClickAspect, which runs onViewClickedBody.
    @OnClick
    @SingleClick
    public void onViewClicked(View view) {
        // Any Throwable from the aspect or from the body is rethrown unchanged through
        // sneakyThrow, including checked ones.
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
            SingleClickAspect instance = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            instance.aroundJoinPoint(new SytaToStreamerZJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The alert is built only when a listener exists. It carries the clear-all message and a
     * confirm action, and it is shown in the topmost activity. That activity must be a
     * FragmentActivity, or the cast throws ClassCastException. Nothing is cleared here; clearing
     * happens later, only if the user confirms.
     */
    static final void onViewClickedBody(LiveRoomDialogSytaToStreamer streamer, View v, JoinPoint joinPoint) {
        if (null != streamer.listener) {
            CommonAlertDialog.CommonAlertData alertData = new CommonAlertDialog.CommonAlertData(
                    R.string.av_room_link_mic_clear_all,
                    null,
                    null,
                    null,
                    0, 0,
                    true, false,
                    null, () -> streamer.onClearConfirmed()
            );

            CommonAlertDialog clearAllDialog = new CommonAlertDialog(alertData);
            clearAllDialog.showInActivity((FragmentActivity) ActivityStack.getInstance().getTopActivityLocked(), true);
        }
    }

    /**
     * Confirm callback for the alert. It calls onClearAll on the listener that was non-null when
     * the alert was built, and it returns null to fit the Unit-returning callback type.
     */
    private Unit onClearConfirmed() {
        listener.onClearAll();
        return null;
    }

    // Routed through SingleClickAspect, which runs onAdapterClickBody.
    @SingleClick
    private void onAdapterClick(BaseQuickAdapter adapter, View v, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(adapterClickStaticPart, this, this,
                    new Object[]{adapter, v, Conversions.intObject(position)});
            SingleClickAspect instance = SingleClickAspect.aspectOf();
            Object[] args = {this, adapter, v, Conversions.intObject(position), joinPoint};
            instance.aroundJoinPoint(new SytaToStreamerYJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onAdapterClickBody(LiveRoomDialogSytaToStreamer streamer, BaseQuickAdapter adapter, View v, int position, JoinPoint joinPoint) {
        int viewId = v.getId();
        // The item is read before the id is checked, so it is fetched even for ids that no branch
        // handles.
        SytaToRequestNotificationEvent item = streamer.adapter.getItem(position);
        if (viewId == R.id.av_room_link_mic_ignore) {//拒绝
            if (null != streamer.listener) {
                // Each branch dismisses the dialog before notifying the listener, so the listener
                // runs with the dialog already closed. With no listener, the tap leaves the dialog
                // open.
                streamer.dismiss();
                streamer.listener.onIgnore(item);
            }
        } else if (viewId == R.id.av_room_link_mic_accept) {//接受
            if (null != streamer.listener) {
                streamer.dismiss();
                streamer.listener.onAccept(item);
            }
        } else if (viewId == R.id.stop_link) {//断开连麦
            if (null != streamer.listener) {
                streamer.dismiss();
                streamer.listener.onStopLink(item);
            }
        }
    }


    public interface StreamerListener {
        void onIgnore(SytaToRequestNotificationEvent event);

        void onAccept(SytaToRequestNotificationEvent event);

        void onStopLink(SytaToRequestNotificationEvent event);

        void onClearAll();
    }

    /**
     * Builds the two static parts from signature strings: "2" and "1" are the private and public
     * modifier flags of onAdapterClick and onViewClicked. These are followed by the declaring
     * type, parameter types, parameter names, exceptions and return type.
     */
    private static void initStaticParts() {
        Factory joinPointFactory = new Factory("LiveRoomDialogSytaToStreamer.java", LiveRoomDialogSytaToStreamer.class);
        adapterClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "onAdapterClick", "com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSytaToStreamer", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view1:position", "", "void"), 70);
        viewClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onViewClicked", "com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSytaToStreamer", "android.view.View", "view", "", "void"), 93);
    }

    protected LiveRoomDialogSytaToStreamer() {
        super(null);
    }

    /**
     * Casting to an unchecked type parameter lets any Throwable, checked or not, be thrown as-is
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) to end the branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
