/*
 * Binds LiveRoomCloseStreamerFragment's annotated fields to views in a given root. The constructor
 * looks up each view by R id, checks its type and assigns it. It hooks the three clickable views
 * to onViewClicked and keeps them so unbind can detach the listeners. unbind clears every field
 * and listener, and it may be called once per instance.
 */
package com.sysavik.module_av.mlvb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomCloseStreamerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are cleared.
     */
    private LiveRoomCloseStreamerFragment target;

    /**
     * Kept only so unbind can remove the click listener; the same holds for the two fields below.
     */
    private View viewStartAgain;

    private View viewBackMain;

    private View viewBackMainCopy;

    /**
     * Must run on the main thread, because it touches views.
     */
    @UiThread
    public LiveRoomCloseStreamerFragment_ViewBinding(final LiveRoomCloseStreamerFragment target,
            View source) {
        this.target = target;

        View view;
        // Throws if the id is missing in source or the view has another type; the quoted text
        // names the field in that error.
        target.mCloserBlurCover = Utils.findRequiredViewAsType(source, R.id.av_room_close_blur_cover, "field 'mCloserBlurCover'", ImageView.class);
        target.mAvRoomCloseNetworkError1 = Utils.findRequiredViewAsType(source, R.id.av_room_close_network_error1, "field 'mAvRoomCloseNetworkError1'", TextView.class);
        target.mAvRoomCloseNetworkError2 = Utils.findRequiredViewAsType(source, R.id.av_room_close_network_error2, "field 'mAvRoomCloseNetworkError2'", TextView.class);
        target.mAvRoomCloseBan1 = Utils.findRequiredViewAsType(source, R.id.av_room_close_ban1, "field 'mAvRoomCloseBan1'", TextView.class);
        target.mAvRoomCloseBan2 = Utils.findRequiredViewAsType(source, R.id.av_room_close_ban2, "field 'mAvRoomCloseBan2'", TextView.class);
        target.mAvRoomCloseAliveTime = Utils.findRequiredViewAsType(source, R.id.av_room_close_alive_time, "field 'mAvRoomCloseAliveTime'", TextView.class);
        target.mAvRoomCloseUv = Utils.findRequiredViewAsType(source, R.id.av_room_close_uv, "field 'mAvRoomCloseUv'", TextView.class);
        target.mAvRoomCloseNewFocus = Utils.findRequiredViewAsType(source, R.id.av_room_close_new_focus, "field 'mAvRoomCloseNewFocus'", TextView.class);
        target.mAvRoomCloseStarEarn = Utils.findRequiredViewAsType(source, R.id.av_room_close_star_earn, "field 'mAvRoomCloseStarEarn'", TextView.class);
        target.mAvRoomCloseLuckyEarn = Utils.findRequiredViewAsType(source, R.id.av_room_close_lucky_earn, "field 'mAvRoomCloseLuckyEarn'", TextView.class);
        target.mAvRoomCloseTotalEarn = Utils.findRequiredViewAsType(source, R.id.av_room_close_total_earn, "field 'mAvRoomCloseTotalEarn'", TextView.class);
        target.mAvRoomCloseHeat = Utils.findRequiredViewAsType(source, R.id.av_room_close_heat, "field 'mAvRoomCloseHeat'", TextView.class);
        target.mAvRoomCloseShare = Utils.findRequiredViewAsType(source, R.id.av_room_close_share, "field 'mAvRoomCloseShare'", TextView.class);
        // The view is fetched once, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.av_room_close_start_again, "field 'mAvRoomCloseStartAgain' and method 'onViewClicked'");
        target.mAvRoomCloseStartAgain = Utils.castView(view, R.id.av_room_close_start_again, "field 'mAvRoomCloseStartAgain'", RelativeLayout.class);
        viewStartAgain = view;
        // A debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures the constructor parameter, not the field, so clearing this.target does
                // not stop it; unbind removes the listener instead.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.av_room_close_back_main, "field 'mAvRoomCloseBackMain' and method 'onViewClicked'");
        target.mAvRoomCloseBackMain = Utils.castView(view, R.id.av_room_close_back_main, "field 'mAvRoomCloseBackMain'", RelativeLayout.class);
        viewBackMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.av_room_close_back_main_copy, "field 'mAvRoomCloseBackMainCopy' and method 'onViewClicked'");
        target.mAvRoomCloseBackMainCopy = Utils.castView(view, R.id.av_room_close_back_main_copy, "field 'mAvRoomCloseBackMainCopy'", RelativeLayout.class);
        viewBackMainCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain field with no listener, so there is nothing to detach for it in unbind.
        target.layoutLuckyEarn = Utils.findRequiredViewAsType(source, R.id.layout_lucky_earn, "field 'layoutLuckyEarn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first while fields are still cleared through it.
        LiveRoomCloseStreamerFragment target = this.target;
        if (target == null) {
            // A second call fails here, so callers must unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references keeps the fragment from holding the old view tree.
        target.mCloserBlurCover = null;
        target.mAvRoomCloseNetworkError1 = null;
        target.mAvRoomCloseNetworkError2 = null;
        target.mAvRoomCloseBan1 = null;
        target.mAvRoomCloseBan2 = null;
        target.mAvRoomCloseAliveTime = null;
        target.mAvRoomCloseUv = null;
        target.mAvRoomCloseNewFocus = null;
        target.mAvRoomCloseStarEarn = null;
        target.mAvRoomCloseLuckyEarn = null;
        target.mAvRoomCloseTotalEarn = null;
        target.mAvRoomCloseHeat = null;
        target.mAvRoomCloseShare = null;
        target.mAvRoomCloseStartAgain = null;
        target.mAvRoomCloseBackMain = null;
        target.mAvRoomCloseBackMainCopy = null;
        target.layoutLuckyEarn = null;

        // The listeners reference the fragment, so they are removed before the views are released.
        viewStartAgain.setOnClickListener(null);
        viewStartAgain = null;
        viewBackMain.setOnClickListener(null);
        viewBackMain = null;
        viewBackMainCopy.setOnClickListener(null);
        viewBackMainCopy = null;
    }
}
