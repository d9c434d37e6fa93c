/*
 * Shows the like notifications held in ImNotificationCache and lets the user open the liked
 * resource, swipe-delete one entry or clear them all. Opening the screen marks likes as read, and
 * pages come from PraisePresenter using the time of the last loaded event. A delete or clear-all
 * only shows loading and posts a delayed message. The cache and the list change later, when
 * onUiMessage receives that message.
 */
package com.sysavik.communicate.message.activity.praise;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.communicate.R;
import com.sysavik.communicate.message.activity.adapter.PraiseAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.view.activity.abstract_msg.AbstractMsgActivity;

import im.notification.ImNotificationCache;

@Route(path = "/message/praise/activity")
public class PraiseActivity extends AbstractMsgActivity<PraiseAdapter, PraisePresenter> {

    /**
     * Set in createAdapter. deleteItem, onUiMessage and the click handler read rows from it, so it
     * is null until the list has been created.
     */
    PraiseAdapter adapter;

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        getToolBarView().setTitleText(getString(R.string.praise));
        // The right toolbar button opens the clear-all confirmation. The onConfirmed override
        // below is what posts the clear.
        getToolBarView().setOnRightClickListener(v -> showConfirmDialog(getString(com.sysavik.lib_showme.R.string.dialog_msg_clear_all_praise)));
        // Runs on every init, so entering the screen counts likes as read before any page has
        // loaded.
        ImNotificationCache.getInstance().markLikeRead();
    }


    @Override
    public void loadPage(int page) {
        // The page number is ignored. Paging goes by the inherited lastEventTime instead.
        getPresenter().loadPraises(lastEventTime);
    }

    @Override
    public void onUiMessage(Message msg) {
        super.onUiMessage(msg);
        switch (msg.what) {
            // delete the item captured in obj
            case 10000:
                // The entity was captured at the tap; its current row is looked up again here,
                // since the list may have shifted within the 500 ms.
                ImNotificationCache.getInstance().delete((ImNotificationEntity) msg.obj);
                int index = adapter.getData().indexOf(msg.obj);
                // If the entity is no longer in the list, nothing is removed, but the loading
                // shown by deleteItem is still dismissed.
                if (index >= 0) {
                    removeItem(index);
                } else {
                    dismissLoading();
                }
                break;
            // clear all items
            case 10001:
                ImNotificationCache.getInstance().refreshLike();
                clearData();
                break;
        }
    }

    @Override
    protected void onConfirmed() {
        // The clear itself runs 500 ms later in onUiMessage case 10001, and loading is shown
        // meanwhile.
        Message message = new Message();
        message.what = 10001;
        sendMessageDelayed(message, 500);
        showLoading();
    }

    public void deleteItem(int pos) {
        Message message = new Message();
        message.what = 10000;
        message.arg1 = pos;
        // The entity is stored along with the position, so the handler finds it by identity. For
        // example, if delete is tapped on row 3 and row 1 vanishes, the same entry is removed from
        // row 2.
        message.obj = adapter.getItem(pos);
        sendMessageDelayed(message, 500);
        showLoading();
    }

    @Override
    protected PraiseAdapter createAdapter() {
        adapter = new PraiseAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick2
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.btn_delete) {

                    // When no swipe layout is found for the row, the tap is dropped and no delete
                    // is scheduled.
                    SwipeMenuLayout contentView = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipe_layout);
                    if (contentView == null) {
                        return;
                    }
                    contentView.closeMenu();
                    deleteItem(position);
                } else if (id == R.id.content) {
                    // The listener's adapter parameter hides the field, so the field is reached
                    // through PraiseActivity.this. The entity's like event supplies the resource
                    // to open.
                    ImNotificationEntity entity = (ImNotificationEntity) PraiseActivity.this.adapter.getData().get(position);
                    ShowMeNavigator.getInstance().routeStaticResource(entity.mResourceLikeNotificationEvent.getResource(), "");
                }
            }
        });
        return adapter;
    }

    @Override
    protected PraisePresenter createPresenter() {
        return new PraisePresenter();
    }
}
