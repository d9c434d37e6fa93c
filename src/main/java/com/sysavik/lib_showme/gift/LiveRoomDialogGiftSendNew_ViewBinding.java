/*
 * Finds the dialog's four required views by id in the source view and assigns them to its fields.
 * A view that is missing or of the wrong type makes the lookup fail with a message naming the
 * field. Unbinding clears the fields and works once per binding.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

/**
 * 礼物弹窗 View 绑定类
 */
public class LiveRoomDialogGiftSendNew_ViewBinding implements Unbinder {

    /**
     * The reference is set to null on unbind, so a second unbind is detected.
     */
    private LiveRoomDialogGiftSendNew BIN;

    @UiThread
    public LiveRoomDialogGiftSendNew_ViewBinding(LiveRoomDialogGiftSendNew bin, View source) {
        this.BIN = bin;

        bin.mRootContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'mRootContainer'", FrameLayout.class);
        bin.mListContainer = Utils.findRequiredViewAsType(source, R.id.gift_listContainer, "field 'mListContainer'", FrameLayout.class);
        bin.flNobility = Utils.findRequiredViewAsType(source, R.id.flNobility, "field 'flNobility'", FrameLayout.class);
        bin.tvChooseGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvChooseGiftTitle, "field 'tvChooseGiftTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRoomDialogGiftSendNew bin = this.BIN;
        if (bin == null) {
            // A repeated unbind throws instead of silently passing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.BIN = null;
            bin.mRootContainer = null;
            bin.mListContainer = null;
            bin.flNobility = null;
            bin.tvChooseGiftTitle = null;
        }
    }
}
