/*
 * Connects a LiveRoomDialogPKContribution to views inside a given root view. The two tab labels,
 * the recycler view and the title image are written into its fields. The two tabs and the close
 * view get listeners that call target.onViewClicked with the clicked view. The close view has no
 * field and is reached only through this object. unbind clears the target's fields and detaches
 * the three listeners, and may run only once.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LiveRoomDialogPKContribution_ViewBinding implements Unbinder {
    private LiveRoomDialogPKContribution target;

    /**
     * Kept so that unbind can detach listeners after the target's fields are nulled.
     */
    private View viewInviter;

    private View viewInvitee;

    private View viewClose;

    @UiThread
    public LiveRoomDialogPKContribution_ViewBinding(final LiveRoomDialogPKContribution target, View source) {
        this.target = target;

        View view;
        // Each tab view is looked up as a View, kept for unbind, then cast to TextView for the
        // target's field; a missing id or a wrong type throws an exception naming the field.
        view = Utils.findRequiredView(source, R.id.av_room_pk_contribution_inviter, "field 'mAvRoomPkContributionInviter' and method 'onViewClicked'");
        target.mAvRoomPkContributionInviter = Utils.castView(view, R.id.av_room_pk_contribution_inviter, "field 'mAvRoomPkContributionInviter'",
            TextView.class);
        viewInviter = view;
        // The listener is debounced, so a quick second tap on a tab does not reach onViewClicked
        // again before the debounce resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.av_room_pk_contribution_invitee, "field 'mAvRoomPkContributionInvitee' and method 'onViewClicked'");
        target.mAvRoomPkContributionInvitee = Utils.castView(view, R.id.av_room_pk_contribution_invitee, "field 'mAvRoomPkContributionInvitee'",
            TextView.class);
        viewInvitee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAvRoomPkContributionRv = Utils.findRequiredViewAsType(source, R.id.av_room_pk_contribution_rv, "field 'mAvRoomPkContributionRv'",
            RecyclerView.class);
        target.mAvRoomPkContributionTitle = Utils.findRequiredViewAsType(source, R.id.av_room_pk_contribute_title, "field 'mAvRoomPkContributionTitle'",
            ImageView.class);

        // The close view is wired for clicks only and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.av_room_pk_contribution_close, "method 'onViewClicked'");
        viewClose = view;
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
        LiveRoomDialogPKContribution target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvRoomPkContributionInviter = null;
        target.mAvRoomPkContributionInvitee = null;
        target.mAvRoomPkContributionRv = null;
        target.mAvRoomPkContributionTitle = null;

        // Each listener captures target, so the listeners are removed to stop the views keeping
        // the dialog reachable.
        viewInviter.setOnClickListener(null);
        viewInviter = null;
        viewInvitee.setOnClickListener(null);
        viewInvitee = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
