/*
 * Lists the saved video drafts and lets the user open, delete or clear them. VideoDraftPresenter
 * loads the list and runs deletions off the main thread, then calls back onDraftDeleted or
 * onDraftsCleared. Both callbacks post a VIDEO_DRAFT VideoListEvent, and either one can close the
 * screen. A single MessageDialog serves both confirmations: each show first sets its message and
 * confirm listener, replacing the ones set before.
 */
package com.sysavik.module_av.shortvideo.videorecord.draft;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.showme.av.R;

import org.greenrobot.eventbus.EventBus;

import app.event.VideoListEvent;

import java.util.ArrayList;

import record.RecordEventListener;

import ui.toast.ToastUtils2;

import app.draft.DraftProcessView;
import app.draft.DraftUtils;

@Route(path = "/short_video/draft")
public class VideoDraftActivity extends BaseListRefreshActivity<VideoDraft, VideoDraftAdapter, VideoDraftPresenter>
        implements RecordEventListener, VideoDraftAdapter.Listener, DraftProcessView {

    /**
     * Created in initWithBundle; its cancel button only dismisses it, while the confirm listener
     * is replaced each time the dialog is shown.
     */
    private MessageDialog confirmDialog;

    private void initConfirmDialog() {
        confirmDialog = new MessageDialog(this);
        confirmDialog.setOnCancelClickListener(this::onCancelClick);
        confirmDialog.setConfirmText(getString(R.string.confirm));
    }

    private void onCancelClick(View v) {
        confirmDialog.dismiss();
    }

    /**
     * Called after a single draft is deleted. It removes the row and closes the screen when no
     * drafts remain.
     */
    @Override
    public void onDraftDeleted(int position) {
        ToastUtils2.showResource(R.string.video_delete_success);
        getAdapter().remove(position);
        confirmDialog.dismiss();
        EventBus.getDefault().post(new VideoListEvent("VIDEO_DRAFT"));
        if (getAdapter().getData().isEmpty())
            finish();
    }

    protected void showClearDialog() {
        confirmDialog.setMessage(R.string.video_draft_clear);
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's current list is handed over as a whole, and the presenter deletes
                // every entry in it.
                getPresenter().clearDrafts(getAdapter().getData());
            }
        });
        confirmDialog.show();
    }

    public void showDeleteDialog(int position) {
        confirmDialog.setMessage(R.string.video_draft_delete);
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the dialog is shown, but the adapter item at that
                // position is read only when confirm is pressed.
                getPresenter().deleteDraft(getAdapter().getData().get(position), position);
            }
        });
        confirmDialog.show();
    }

    @Override
    protected VideoDraftAdapter createAdapter() {
        return new VideoDraftAdapter(this);
    }

    @Override
    protected void setupToolBar(ToolBarView toolbar) {
        super.setupToolBar(toolbar);
        toolbar.getTvCenter().setText(R.string.video_draft);
        toolbar.getTvRight().setText(R.string.clear);
        toolbar.getTvRight().setTextColor(getResources().getColor(R.color.cFFE239));
        toolbar.setOnRightClickListener((View v) -> {
            showClearDialog();
        });
    }

    @Override
    protected VideoDraftPresenter createPresenter() {
        return new VideoDraftPresenter();
    }

    @Override
    public void onDeleteClick(int position) {
        showDeleteDialog(position);
    }

    @Override
    public void onRefresh() {
        startRefresh();
    }

    @Override
    public void onItemClick(int position) {
        // Only a complete draft is opened; it is stored in VideoDraftHolder before navigating, so
        // the publish screen, started with IS_FROM_DRAFT set to true, reads this same object.
        if (DraftUtils.isDraftComplete(getAdapter().getData().get(position))) {
            VideoDraftHolder.getInstance().setDraft(getAdapter().getData().get(position));
            ARouter.getInstance().build("/short_video/publish")
                    .withBoolean("IS_FROM_DRAFT", true)
                    .navigation();
        } else {
            ToastUtils2.show("文件缺失");
        }
    }

    @Override
    public void onDraftsCleared() {
        // After a clear the list is emptied, other screens are notified and the screen always
        // closes.
        getAdapter().setNewData(new ArrayList<>());
        EventBus.getDefault().post(new VideoListEvent("VIDEO_DRAFT"));
        confirmDialog.dismiss();
        ToastUtils2.showResource(R.string.video_draft_clear_success);
        finish();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        initConfirmDialog();
        // The footer is added as an adapter footer view, not as a data item, so it stays below the
        // rows and is not part of getData(), which the position lookups and the clear use.
        getAdapter().addFooterView(LayoutInflater.from(this).inflate(R.layout.footer_draft, null));

    }

    @Override
    public void onRefreshFinish() {

    }
}
