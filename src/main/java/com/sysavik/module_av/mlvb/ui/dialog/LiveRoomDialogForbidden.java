/*
 * Builds a centred, dimmed duration picker for a mute or keep-out action. bind sets the title from
 * the action type and asks the server for the block-time choices for the signed-in user and the
 * given anchor. showDurations lays one tag per choice into the flow layout, select lights the
 * tapped tag and keeps its duration, and confirm passes that duration to the listener and closes
 * the dialog. bind writes to the title at once, so it must run after initViews has set binding.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sysavik.lib_common.bean.RoomForbiddenSelectionReq;
import com.sysavik.lib_common.bean.RoomForbiddenSelectionRes;
import com.sysavik.lib_common.bean.RoomForbiddenSelectionResData;
import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.databinding.AvLiveroomDialogForbiddenBinding;
import com.sysavik.showme.av.databinding.AvLiveroomDialogForbiddenItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

/**
 * Duration picker for muting (NO_WORD) or keeping out (NO_ADMIT) a user: the choices come from
 * the server's block-time list for the action and the room, and confirm hands the chosen duration
 * on only once one is picked.
 */
public class LiveRoomDialogForbidden extends CommonDialog {

    /**
     * Receives the chosen duration as text; it is an empty string when the server's choice carried
     * no duration.
     */
    public interface OnConfirmListener {
        void onConfirm(String time);
    }

    private AvLiveroomDialogForbiddenBinding binding;
    /**
     * Item bindings in the order the server listed them; select walks this list to recolour every
     * tag.
     */
    private final List<AvLiveroomDialogForbiddenItemBinding> items = new ArrayList<>();
    /**
     * Null until a tag is tapped, and reset to null whenever a new list arrives, so confirm does
     * nothing until the user picks again.
     */
    private String duration;
    private OnConfirmListener listener;

    public LiveRoomDialogForbidden(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_forbidden;
    }

    @Override
    protected void initViews(Context context) {
        // The binding is made on the content frame's first child, so the dialog layout has to be
        // that child.
        binding = AvLiveroomDialogForbiddenBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // While no duration is chosen or no listener is set, confirm does nothing and the dialog
        // stays open.
        binding.tvConfirm.setOnClickListener(v -> {
            if (duration != null && listener != null) {
                listener.onConfirm(duration);
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void bind(AdminActionType actionType, String anchorId) {
        // The action's name, for example NO_WORD, goes into the request together with the
        // signed-in user's id and the anchor id.
        binding.tvTitle.setText(actionType.getStringRes());
        ApiClient.getHttpService()
                .roomForbiddenSelection(new RoomForbiddenSelectionReq(actionType.name(), UserProfileCache.getInstance().getUserId2(), anchorId))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<RoomForbiddenSelectionRes>() {
                    @Override
                    protected void onSuccess(RoomForbiddenSelectionRes res) {
                        // Only onSuccess is overridden here; a failed response or one without data
                        // leaves any earlier choices on screen.
                        if (res.isSuccess() && res.data != null) {
                            showDurations(res.data);
                        }
                    }
                });
    }

    private void showDurations(List<? extends RoomForbiddenSelectionResData> list) {
        // Old tags, their bindings and the previous pick are all cleared, so a repeated bind shows
        // only the new list.
        binding.flowLayoutHot.removeAllViews();
        items.clear();
        duration = null;
        for (RoomForbiddenSelectionResData data : list) {
            AvLiveroomDialogForbiddenItemBinding item = AvLiveroomDialogForbiddenItemBinding.inflate(LayoutInflater.from(getContext()), binding.flowLayoutHot, false);
            item.text.setText(data.toText());
            // Each click listener captures its own binding and data, so select knows which tag to
            // light and which duration to keep.
            item.getRoot().setOnClickListener(v -> select(item, data));
            items.add(item);
            binding.flowLayoutHot.addView(item.getRoot());
        }
        // With no selected item, every tag is painted grey and the duration stays null.
        select(null, null);
    }

    // Exactly one duration stays highlighted; a null duration on the server side is sent as "".
    private void select(AvLiveroomDialogForbiddenItemBinding selected, RoomForbiddenSelectionResData data) {
        for (AvLiveroomDialogForbiddenItemBinding item : items) {
            // Compared by reference, so when selected is null no item matches.
            boolean on = item == selected;
            item.bg.setColor(getContext().getColor(on ? R.color.cFD085E : R.color.cF4F4F4));
            item.text.setTextColor(getContext().getColor(on ? R.color.white : R.color.c333333));
            item.text.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (data != null) {
            // For example, a choice whose duration is 30 stores "30".
            duration = data.getDuration() == null ? "" : String.valueOf(data.getDuration());
        }
    }
}
