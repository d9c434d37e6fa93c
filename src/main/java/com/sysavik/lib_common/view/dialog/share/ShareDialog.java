/*
 * Shows a share sheet with a four-column top grid of channels and actions and a horizontal bottom
 * row used for delete. Each show method stores the ShareInfo, fills the items and shows the
 * dialog. The package-level click listeners then read this dialog's adapters, listener and flag,
 * and either share through shareTo and ShareManager or report an action string to the
 * OnShareDialogListener. Moment and invite shares also get a left-aligned title and a chat view in
 * the invite container.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavik.commonlib.R;
import com.sysavik.commonlib.R2;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.chatservice.IChatRouteService;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import activity.ActivityStack;
import app.share.callback.ShareListener;
import router.RouterHolder;
import ui.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：分享弹窗
 */

public class ShareDialog extends CommonDialog {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view_top)
    RecyclerView mRecyclerViewTop;
    @BindView(R2.id.recycler_view_bottom)
    RecyclerView mRecyclerViewBottom;
    @BindView(R2.id.rl_invite_friends_container)
    RelativeLayout mRlInviteFriendsContainer;
    private ShareInfo shareContent;
    /**
     * Set from the show flags; when true, TopItemClickListener passes channel taps to
     * onFriendSelected instead of sharing them here.
     */
    boolean showSaveAndReport;
    ShareAdapter topAdapter;
    ShareAdapter bottomAdapter;
    /**
     * copyToClipboard and the onStart in shareTo call it directly, so it has to be set before
     * either runs.
     */
    OnShareDialogListener listener;
    private Context mContext;

    public ShareDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    private void applyTitle(ShareInfo shareInfo) {
        // Returning here also avoids a switch on a null string, which would throw.
        if (shareInfo.getShareType() == null) {
            return;
        }
        switch (shareInfo.getShareType()) {
            case "momentShare":
                mTvTitle.setText(mContext.getResources().getString(R.string.share_to));
                break;
            case "inviteShare":
                mTvTitle.setText(mContext.getResources().getString(R.string.invite_sys_invite_to));
                break;
            // Other share types keep the layout's default title and leave the invite container
            // untouched.
            default:
                return;
        }
        mTvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        addInviteView(shareInfo.getShareType(), shareInfo.getUrl(), shareInfo.getExtra());
    }

    private void bindShareItems(ShareInfo shareInfo, boolean needSaveAndReport, boolean needDelete) {
        shareContent = shareInfo;
        showSaveAndReport = needSaveAndReport;
        List<ShareItem> data = new ArrayList<>();
        applyTitle(shareInfo);
        data.add(new ShareItem(R.drawable.share_wx, R.string.wx, "Wechat"));
        data.add(new ShareItem(R.drawable.share_wx_moments, R.string.wx_moments, "Wechat_Moments"));
        data.add(new ShareItem(R.drawable.share_facebook, R.string.facebook, "Facebook"));
        data.add(new ShareItem(R.drawable.share_twitter, R.string.twitter, "Twitter"));
        data.add(new ShareItem(R.drawable.share_line, R.string.line, "Line"));

        // The top grid has four columns: the base list is the five channels plus copy, six items;
        // save and report raise it to eight, two full rows, and delete adds one more.
        if (needSaveAndReport) {
            data.add(new ShareItem(R.drawable.share_dwonload, R.string.save_local, "DOWNLOAD"));
            data.add(new ShareItem(R.drawable.share_report, R.string.report, "REPORT"));
        }
        if (needDelete) {
            data.add(new ShareItem(R.drawable.share_delete, R.string.delete, "DELETE"));
        }
        data.add(new ShareItem(R.drawable.share_copy, R.string.share_copy, "COPY"));
        topAdapter.setNewData(data);
    }


    /**
     * Must run before any show method, because bindShareItems and showDeleteOnly write into the
     * adapters created here.
     */
    private void initRecyclerViews(Context mContext) {
        mRecyclerViewTop.setLayoutManager(new GridLayoutManager(mContext, 4));
        topAdapter = new ShareAdapter();
        mRecyclerViewTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new TopItemClickListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewBottom.setLayoutManager(linearLayoutManager);
        bottomAdapter = new ShareAdapter();
        mRecyclerViewBottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new BottomItemClickListener(this));
    }



    private void addInviteView(String shareType, String contentUrl, String inviteCode) {
        // The chat service is looked up by its router path on each call and cast to
        // IChatRouteService; the invite code handed on is ShareInfo's extra value.
        IChatRouteService chatService = (IChatRouteService) RouterHolder.getInstance().build("/chat/route").navigation();
        View chatView = chatService.createChatView(mContext, shareType, contentUrl, inviteCode);
        // Clearing first keeps repeated showings of the same dialog from stacking several chat
        // views.
        mRlInviteFriendsContainer.removeAllViews();
        mRlInviteFriendsContainer.addView(chatView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    final void copyToClipboard() {
        // A null URL reads back from ShareInfo as a single space, so it passes this length check
        // and the space is copied; an empty URL copies nothing. The COPY action below is reported
        // either way.
        if (shareContent != null && shareContent.getUrl() != null && shareContent.getUrl().length() > 0) {
            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                ClipData clipData = ClipData.newPlainText("copy from showme", shareContent.getUrl());
                manager.setPrimaryClip(clipData);
                ToastUtils2.show(mContext.getResources().getString(R.string.copy_success));
            }
        }
        listener.onAction("COPY");
    }

    public void shareTo(String platform) {
        // The share goes to the current top activity and uses the ShareInfo from the last show
        // call; ShareManager may rewrite that object's URL in place for invite shares.
        ShareManager.getInstance().share(ActivityStack.getInstance().getTopActivityLocked(),
                platform,
                shareContent,
                new com.sysavik.lib_common.view.dialog.share.ShareListener() {

                    @Override
                    public void onStart() {
                        BusRegistry.INSTANCE.create(ShareListener.class).onPlatformShare(shareContent, platform);
                        listener.onChannelSelected(platform);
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

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initViews(Context context) {
        initRecyclerViews(context);
    }

    @Override
    protected int getHeight2() {
        return DimenUtil.getDimen(R.dimen.d_330);
    }

    public void showShare(ShareInfo shareInfo) {
        bindShareItems(shareInfo, false, false);
        show();
    }

    public void showDeleteOnly(boolean needDelete) {
        // Fills only the bottom list with one delete item and leaves shareContent as it was; with
        // false nothing is shown.
        if (needDelete) {
            List<ShareItem> data = new ArrayList<>();
            data.add(new ShareItem(R.drawable.share_delete, R.string.delete, "DELETE"));
            bottomAdapter.setNewData(data);
            show();
        }
    }

    public void showWithoutCancel(ShareInfo shareInfo) {
        bindShareItems(shareInfo, false, false);
        showImmersive();
    }

    /**
     * commentMode turns on the save and report items and also sends channel taps to
     * onFriendSelected.
     */
    public void showShareWithFlags(ShareInfo shareInfo, boolean commentMode, boolean needDelete) {
        bindShareItems(shareInfo, commentMode, needDelete);
        show();
    }

    public void setListener(OnShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onChannelSelected and onFriendSelected receive a ShareItem channel string such as "Line";
     * onAction receives "DELETE", "DOWNLOAD", "REPORT" or "COPY".
     */
    public interface OnShareDialogListener {
        void onChannelSelected(String channelName);

        void onFriendSelected(String channelName);

        void onAction(String action);
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }
}
