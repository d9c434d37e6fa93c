/*
 * Base activity for paged lists of ImNotificationEntity items with a toolbar clear action.
 * onDataLoaded takes each page from the presenter: a negative lastEventTime means a first page,
 * which replaces the data, and any other value means a following page, which is appended. The
 * field lastEventTime then tracks the event time of the last item in the adapter, and reload
 * resets it to -1. showConfirmDialog asks before calling the subclass's onConfirmed. clearData and
 * removeItem keep the toolbar text and the empty status in step with the list.
 */
package com.sysavik.lib_showme.view.activity.abstract_msg;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;

import java.util.List;

import list.ItemListPresenter;

public abstract class AbstractMsgActivity<T extends BaseQuickAdapter<ImNotificationEntity, BaseViewHolder>, P extends ItemListPresenter>
        extends BaseListRefreshActivity<ImNotificationEntity, T, P> implements MsgListView {

    /**
     * Stays -1 until a non-empty page arrives and goes back to -1 on reload.
     */
    protected long lastEventTime = -1L;

    @Override
    public T getAdapter() {
        return super.getAdapter();
    }

    @Override
    public void onDataLoaded(long lastEventTime, List<ImNotificationEntity> data) {
        showStatus(0);
        // The clear text is set for every page and is taken back below only when a first page is
        // empty.
        getToolBarView().setRightText(getString(R.string.clear));
        if(lastEventTime < 0L) {
            if (data.size() == 0) {
                getToolBarView().setRightText("");
                // Status 2 is the empty state that initWithBundle sets up with the no-message
                // placeholder and reload on click.
                showStatus(2);
            }
            getRefreshLayout().finishRefresh(500);
            getAdapter().setNewData(data);
            // Load-more is turned off when the first page does not fill the list, so a short first
            // page does not ask for a second one.
            getAdapter().disableLoadMoreIfNotFullPage(getRecyclerView());
        } else {
            // With a page size of zero, every following page is treated as the end and nothing
            // is appended.
            if(((ItemListPresenter) getPresenter()).getPageSize() == 0) {
                getAdapter().loadMoreEnd();
            } else {
                getAdapter().addData(data);
                getAdapter().loadMoreComplete();
                // A page shorter than the page size is the last one, for example 7 items
                // against a count of 20 ends loading.
                if (data.size() < ((ItemListPresenter) getPresenter()).getPageSize()) {
                    getAdapter().loadMoreEnd();
                }
            }
        }
        // An empty page leaves the field unchanged. The value comes from the last item of the
        // whole adapter list, not of the new page: after 20 items are appended to 20, it is read
        // from index 39.
        if(data.size() > 0) {
            this.lastEventTime = getAdapter().getData().get(getAdapter().getData().size() - 1).getEventTime();
        }
    }

    @Override
    public void updateItems(int commentStartPosition, List<ImNotificationEntity> comments) {
        //do nothing
    }

    @Override
    public void reload() {
        // Reset before the base reload, so the field again means that nothing has been loaded.
        lastEventTime = -1L;
        super.reload();
    }

    protected void clearData() {
        // Before the adapter exists this is a no-op, and the toolbar and status are left as they
        // are.
        if(getAdapter() == null) { return; }
        getAdapter().getData().clear();
        getAdapter().notifyDataSetChanged();
        // 清空数据时清掉右侧清空按钮
        getToolBarView().setRightText("");
        showStatus(2);
        dismissLoading();
    }

    protected void removeItem(int position) {
        if(getAdapter() == null) { return; }
        getAdapter().remove(position);
        dismissLoading();
        // 如果删除后列表为空，也要清掉右侧清空按钮
        if (getAdapter().getData().isEmpty()) {
            showStatus(2);
            getToolBarView().setRightText("");
        }
    }

    protected void showConfirmDialog(String message) {
        // With an empty list no dialog opens, so onConfirmed is only reached while items are
        // shown.
        if(getAdapter().getData().size() == 0) { return; }
        MessageDialog dialog = new MessageDialog(this, message);
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));
        // The listener holds both this activity and this dialog, so the confirm click can call
        // onConfirmed and dismiss the same dialog.
        dialog.setOnConfirmClickListener(new AbstractMsgActivity$2(this, dialog));
        dialog.show();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        getToolBarView().setLeftIconVisible(true);
        getStatusView().setStatusDetails(
                2, R.drawable.ph_empty_comment,
                R.string.no_msg, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload();
                    }
                }
        );
    }

    /**
     * Runs on the dialog's confirm click, after the toolbar clear text is removed and before the
     * dialog is dismissed.
     */
    protected abstract void onConfirmed();
}
