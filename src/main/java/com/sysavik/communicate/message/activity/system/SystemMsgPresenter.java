/*
 * Issues the requests behind the system message screen: paged message lists, one message's detail,
 * and association detail. Each call is composed with RxTransformers.ioToMainTransformer and the
 * view's lifecycle binding. Results go back only through SystemMsgView callbacks, so the activity
 * decides what to show or open.
 */
package com.sysavik.communicate.message.activity.system;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.NotifyMessageAllNotifyMessagesResponse;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.bean.NotifyMessageDetailsResponse;
import com.sysavik.lib_common.bean.ReqNotifyMessageDetails;
import com.sysavik.lib_common.http.BaseResponse2;

import java.util.ArrayList;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import list.ItemListPresenter;
import app.video.ApiClient;

public class SystemMsgPresenter extends ItemListPresenter<NotifyMessageDetails, SystemMsgView> {

    @Override
    public void loadPage(int page) {
        ApiClient.getHttpService().getNotifyMessageList(page, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<NotifyMessageAllNotifyMessagesResponse>(){
                    @Override
                    protected void onSuccess(NotifyMessageAllNotifyMessagesResponse resp) {
                        // A null detail becomes an empty list, so updateItems always gets a list
                        // for the page it asked for.
                        view.updateItems(page, resp.getDetail() == null ? new ArrayList<>() : resp.getDetail());
                    }
                }.setBaseView(view));

    }

    /**
     * position is not sent to the server. It is only carried into the callbacks, so a removal
     * targets the tapped row.
     */
    public void loadMessageDetail(ReqNotifyMessageDetails req, int position) {
        ApiClient.getHttpService().getNotifyMessageDetail(req)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<NotifyMessageDetailsResponse>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 resp) {
                        if (resp.code == 21000) {// 21000: remove the message from the list
                            view.removeMessage(position);
                        }
                        // Returns true for every business code, 21000 or not, whereas
                        // loadAssociationDetail hands codes other than its own to the superclass.
                        return true;
                    }

                    @Override
                    protected void onSuccess(NotifyMessageDetailsResponse resp) {
                        view.showMessageDetail(resp);
                    }
                }.setBaseView(view));
    }

    /**
     * Takes no arguments. Code 21010 leads to openSignGroup, and success leads to openSignDetail.
     */
    public void loadAssociationDetail() {
        ApiClient.getHttpService().detailAssociation()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<AssociationDetailsResponse>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 resp) {
                        if (resp.code == 21010) {// 21010: open the sign group page instead
                            view.openSignGroup();
                            return true;
                        } else {
                            return super.handleBusinessError(resp);
                        }
                    }

                    @Override
                    protected void onSuccess(AssociationDetailsResponse resp) {
                        view.openSignDetail(resp);
                    }
                }.setAutoShowLoading(true));

    }

    @Override
    public int getPageSize() {
        // Sent as the page size of every getNotifyMessageList call, alongside the page number.
        return 50;
    }
}
