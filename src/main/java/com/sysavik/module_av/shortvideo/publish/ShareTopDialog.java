/*
 * Top-anchored share banner that PublishService shows after a successful upload.
 * showWithAutoDismiss stores the video and the share content, schedules a dismiss three seconds
 * later under the key "dialog", cancels that task whenever the dialog is dismissed, and then shows
 * the dialog. initViews lays out five platform icons in a single-row grid. Tapping an icon closes
 * the banner, passes the share content and the tapped channel to ShareManager, records the share
 * on the server when it starts, and shows a toast with the outcome.
 */
package com.sysavik.module_av.shortvideo.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.MediaShareReq;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_common.view.dialog.share.ShareItem;
import com.sysavik.lib_common.view.dialog.share.ShareListener;
import com.sysavik.lib_common.view.dialog.share.ShareManager;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.showme.av.R;

import app.video.ApiClient;
import activity.ActivityStack;
import app.rx.BaseObserver;
import app.rx.DelayedTaskManager;
import app.rx.RxTransformers;
import ui.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareTopDialog extends CommonDialog {

    /**
     * Filled by ShareTopDialog_ViewBinding from R.id.recyclerView, and set to null by unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    public ShareTopDialog(@NonNull Context context) {
        super(context, R.style.Dialog_FS);

    }

    /**
     * Used by the timed auto-dismiss, which can fire after the dialog's window is gone. Any
     * exception from dismiss is printed and swallowed.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_top;
    }


    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    /**
     * Both are set by showWithAutoDismiss and read only in the item-click path. When videoInfo is
     * null the share is not recorded on the server.
     */
    VideoInfo videoInfo;
    ShareInfo shareDispatcher;

    @Override
    protected void initViews(Context context) {

        // Each item's channel string is the platform key given to ShareManager, and the order here
        // is the order on screen.
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(R.drawable.share_wx, R.string.wx, "Wechat"));
        items.add(new ShareItem(R.drawable.share_wx_moments, R.string.wx_moments, "Wechat_Moments"));
        items.add(new ShareItem(R.drawable.share_facebook, R.string.facebook, "Facebook"));
        items.add(new ShareItem(R.drawable.share_twitter, R.string.twitter, "Twitter"));
        items.add(new ShareItem(R.drawable.share_line, R.string.line, "Line"));
        // Five columns for five items puts every icon in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ShareAdapter adapter = new ShareAdapter(items);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick2
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing first also fires the dismiss listener set in showWithAutoDismiss,
                // which cancels the three-second timer.
                ShareTopDialog.this.dismiss();
                String platform = items.get(position).channel;
                // Shares from the current top activity, not from the dialog's own context.
                ShareManager.getInstance().share(ActivityStack.getInstance().getTopActivity(), platform, shareDispatcher, new ShareListener() {
                    @Override
                    public void onStart() {
                        if (videoInfo != null) {
                            // Records the share as a CLIP with the video id and the current user
                            // id. The response body is ignored.
                            ApiClient.getHttpService().share(new MediaShareReq(platform, "CLIP", videoInfo.getId(), null, UserProfileCache.getInstance().getUserId2()))
                                    .compose(RxTransformers.ioToMainTransformer())
                                    .subscribe(new BaseObserver<BaseResponse2>() {
                                        @Override
                                        protected void onSuccess(BaseResponse2 response) {

                                        }
                                    });
                        }

                    }

                    @Override
                    public void onComplete() {
                        ToastUtils2.showResource(R.string.share_success);

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils2.showResource(R.string.share_fail);
                    }
                });

            }
        });
    }

    /**
     * Use this instead of a plain show, so that videoInfo and shareDispatcher are set before any
     * item can be tapped. The timer and the dismiss listener use the same key, so any dismiss
     * cancels the timer.
     */
    public void showWithAutoDismiss(ShareInfo shareDispatcher, VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        this.shareDispatcher = shareDispatcher;
        DelayedTaskManager.getInstance().scheduleDelayed(
                "dialog", 3, TimeUnit.SECONDS,
                () -> dismissSafely()
        );
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DelayedTaskManager.getInstance().cancelTask("dialog");


            }
        });
        showNoLimits();
    }

    /**
     * Binds only the icon into iv_share. The label resource in each ShareItem is not set by this
     * adapter.
     */
    private class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {
        public ShareAdapter(@Nullable List<ShareItem> data) {
            super(R.layout.item_share_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            ImageLoadUtils.loadRes(item.iconRes, (ImageView) helper.getView(R.id.iv_share));
        }
    }
}
