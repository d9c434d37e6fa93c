/*
 * Connects a LiveRoomDialogPKInviteList to views inside a given root view. The recycler view, the
 * empty-state image and text, the search field, the clean icon, the search container and the outer
 * container are written into its fields. The clean icon and the back view get listeners that call
 * target.onViewClicked with the clicked view, and these two listeners are the only click wiring
 * for that handler. unbind nulls the fields and detaches both listeners, and may run only once.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public class LiveRoomDialogPKInviteList_ViewBinding implements Unbinder {
    private LiveRoomDialogPKInviteList target;

    /**
     * Held so that unbind can remove the listeners; the back view has no field on the target.
     */
    private View viewSearchClean;

    private View viewListBack;

    @UiThread
    public LiveRoomDialogPKInviteList_ViewBinding(final LiveRoomDialogPKInviteList target, View source) {
        this.target = target;

        target.mAvPkInviteListRv = Utils.findRequiredViewAsType(source, R.id.av_pk_invite_list_rv, "field 'mAvPkInviteListRv'", RecyclerView.class);
        target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.av_pk_invite_list_empty_iv, "field 'mEmptyIv'", ImageView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.av_pk_invite_list_empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mAvPkInviteSearchEdt = Utils.findRequiredViewAsType(source, R.id.av_pk_invite_search_edt, "field 'mAvPkInviteSearchEdt'", EditText.class);

        View view;
        // Looked up as a View, cast to ImageView for the field and kept for unbind; a missing id
        // or a wrong type throws an exception naming the field.
        view = Utils.findRequiredView(source, R.id.av_pk_invite_search_clean, "field 'mAvPkInviteSearchClean' and method 'onViewClicked'");
        target.mAvPkInviteSearchClean = Utils.castView(view, R.id.av_pk_invite_search_clean, "field 'mAvPkInviteSearchClean'", ImageView.class);
        viewSearchClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAvPkInviteSearchContainer = Utils.findRequiredViewAsType(source, R.id.av_pk_invite_search_container, "field 'mAvPkInviteSearchContainer'",
            BackgroundView.class);
        // This is the view whose height adjustContainerHeight changes, and the typed lookup
        // requires it to be a RelativeLayout in the layout.
        target.mAvPkInviteContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_invite_list_container, "field 'mAvPkInviteContainer'", RelativeLayout.class);

        // The back view is wired for clicks only, and onViewClicked dismisses the dialog on those
        // clicks.
        view = Utils.findRequiredView(source, R.id.av_pk_invite_list_back, "method 'onViewClicked'");
        viewListBack = view;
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
        LiveRoomDialogPKInviteList target = this.target;
        // target is cleared on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvPkInviteListRv = null;
        target.mEmptyIv = null;
        target.mEmptyTv = null;
        target.mAvPkInviteSearchEdt = null;
        target.mAvPkInviteSearchClean = null;
        target.mAvPkInviteSearchContainer = null;
        target.mAvPkInviteContainer = null;

        // Each listener captures target, so removing them keeps the views from holding on to the
        // dialog.
        viewSearchClean.setOnClickListener(null);
        viewSearchClean = null;
        viewListBack.setOnClickListener(null);
        viewListBack = null;
    }
}
