/*
 * Lists system notifications fetched page by page through SystemMsgPresenter. Tapping a row
 * requests that message's detail. The presenter answers with removeMessage when the server returns
 * code 21000, or with showMessageDetail, which picks a destination from the detail's redirect
 * fields. A CONTRACT redirect triggers a second request, whose result comes back through
 * openSignGroup or openSignDetail.
 */
package com.sysavik.communicate.message.activity.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.communicate.R;
import com.sysavik.communicate.message.activity.adapter.SystemMsgAdapter;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.bean.NotifyMessageDetailsResponse;
import com.sysavik.lib_common.bean.ReqNotifyMessageDetails;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.utils.customerService.CustomerServiceUtil;

import net.weltevo.runtime.Router;
import ui.toast.ToastUtils2;

public class SystemMsgActivity extends BaseListRefreshActivity<NotifyMessageDetails, SystemMsgAdapter, SystemMsgPresenter> implements SystemMsgView {

    /**
     * Set in createAdapter. The row click reads from it and removeMessage changes it.
     */
    SystemMsgAdapter adapter;

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        getToolBarView().setLeftIconVisible(true);
        getToolBarView().setTitleText(getString(R.string.system_message));
    }

    @Override
    public void removeMessage(int pos) {
        // pos is the row index captured at tap time, before the detail request finished.
        ToastUtils2.show(getResources().getString(R.string.msg_removed));
        adapter.remove(pos);
    }

    @Override
    public void showMessageDetail(NotifyMessageDetailsResponse resp) {
        String url = resp.getDetail().getRedirectContent();
        if (!TextUtils.isEmpty(url) && url.startsWith("showme://")) {
            Router router = new Router(url, this);
            router.open();
        } else if (TextUtils.equals(resp.getDetail().getRedirectType(), "SYS_MSG")) {
            ARouter.getInstance()
                    .build("/message/system_msg")
                    .withSerializable("object", resp.getDetail())
                    .navigation();
        } else if (TextUtils.equals(resp.getDetail().getRedirectType(), "CONTRACT")) {
            // No screen opens here. The presenter's result later calls openSignGroup or
            // openSignDetail.
            getPresenter().loadAssociationDetail();
        } else if (TextUtils.equals(resp.getDetail().getRedirectType(), "CUSTOMER")) {
            CustomerServiceUtil.openPage();
        } else {
            // Any other redirect type, or none, falls through to the shared notification router.
            ShowMeNavigator.getInstance().routeNotification(resp.getDetail(), null);
        }
    }

    @Override
    protected SystemMsgAdapter createAdapter() {
        adapter = new SystemMsgAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReqNotifyMessageDetails req = new ReqNotifyMessageDetails();
                // The field is named explicitly because the listener's adapter parameter hides it.
                // Only the message id is sent, and position is kept for a later removeMessage.
                req.setMsgId(((NotifyMessageDetails) SystemMsgActivity.this.adapter.getData().get(position)).getMsgId());
                getPresenter().loadMessageDetail(req, position);
            }
        });
        return adapter;
    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    public void openSignGroup() {
        ARouter.getInstance()
                .build("/sign_group/activity")
                .navigation();
    }

    @Override
    public void openSignDetail(AssociationDetailsResponse resp) {
        ARouter.getInstance()
                .build("/sign_detail/activity")
                .withSerializable("object", resp)
                .withString("skip_from", "SYSTEM_MSG")
                .navigation();
    }
}
