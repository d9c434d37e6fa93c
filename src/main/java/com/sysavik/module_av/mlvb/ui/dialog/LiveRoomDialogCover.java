/*
 * Lists the user's room covers in a two-column grid and lets the user choose, preview, delete or
 * add one; loading, uploading and deleting go through the LiveRoomCoverPresenter. loadData asks
 * the presenter for the list. showCoverList fills the adapter, toggles the empty state, greys the
 * add button at five covers and marks the cover chosen earlier. Taps on item children are
 * dispatched by view id, and only an approved cover can be chosen, which notifies the
 * CoverListener and closes the dialog. The dialog is registered on EventBus from afterLoadData
 * until releasePresenter and reloads on each refresh event.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.bean.LiveRoomCoverList;
import com.sysavik.lib_common.bean.rxbus.RefreshStreamerCoverListEvent;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDataDialog;
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.mlvb.ui.adapter.CoverListAdapter;
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction;
import com.sysavik.module_av.mlvb.ui.presenter.LiveRoomCoverPresenter;
import com.sysavik.showme.av.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import activity.ActivityStack;
import media.config.PictureConfig;
import ui.toast.ToastUtils2;
import com.sysavik.lib_common.util.ListUtils;

public class LiveRoomDialogCover extends CommonDataDialog<LiveRoomCoverPresenter> {

    @BindView(R.id.cover_add)
    TextView coverAdd;
    @BindView(R.id.cover_empty_tv)
    TextView coverEmptyTv;
    @BindView(R.id.cover_list)
    RecyclerView coverList;
    @BindView(R.id.cover_empty_ll)
    LinearLayout llCoverEmpty;

    private CoverListAdapter adapter;
    /**
     * Id of the cover last chosen here, set only when a listener exists. showCoverList uses it to
     * mark that item after a reload.
     */
    private String selectedCoverId;
    private CoverListener listener;
    /**
     * Null until addCover runs. After that it remembers the video-or-image choice, so later taps
     * on add skip the whitelist check.
     */
    private Boolean chooseVideo = null;

    public LiveRoomDialogCover(@NonNull Context context) {
        super(context);
    }

    /**
     * Spacing for the two-column grid. Even positions form the left column and get no left offset,
     * odd ones get half of d_11, and every item gets d_11 below it. For position 3, 3 % 2 is 1, so
     * its left offset is d_11 / 2 with integer division.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
            outRect.left = parent.getChildLayoutPosition(view) % 2 == 0 ? 0 : ScreenUtils.getDimension(R.dimen.d_11) / 2;
            outRect.bottom = ScreenUtils.getDimension(R.dimen.d_11);
        }
    }

    /**
     * Delivered on the main thread. It fires only while registered, between afterLoadData and
     * releasePresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallRefresh(RefreshStreamerCoverListEvent event) {
        //接收到更新封面事件刷新
        loadData();
    }

    @OnClick(R.id.cover_add)
    public void onViewClicked() {
        // The first tap leaves the decision to the presenter's whitelist check. Once addCover has
        // run, the stored choice is reused directly.
        if (chooseVideo == null) {
            presenter.checkCoverWhitelist();
        } else {
            addCover(chooseVideo);
        }
    }

    @Override
    protected LiveRoomCoverPresenter createPresenter() {
        return new LiveRoomCoverPresenter();
    }

    @Override
    protected void loadData() {
        presenter.loadCoverList();
    }

    @Override
    protected void initViews(Context context) {
        // Two spans, matching the parity test in SpaceItemDecoration.
        coverList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        coverList.addItemDecoration(new SpaceItemDecoration());
        adapter = new CoverListAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCoverItemChildClick(context, adapter, view, position));
        coverList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_cover;
    }

    private void onCoverItemChildClick(Context context, BaseQuickAdapter adapter, View view, int pos) {
        int id = view.getId();
        // pos indexes the data list of the field adapter, not the callback's adapter parameter.
        LiveRoomCoverList.LiveRoomCoverDetail item = (LiveRoomCoverList.LiveRoomCoverDetail) this.adapter.getData().get(pos);
        if (id == R.id.cover_iv) {
            //选择封面
            if (TextUtils.equals("FINISHED", item.getCheckStatus())) {
                // Only covers whose status is FINISHED can be chosen. The dialog closes even
                // without a listener, but then selectedCoverId is not updated.
                if (listener != null) {
                    selectedCoverId = item.getId();
                    listener.onCoverSelected(selectedCoverId, item.getCoverUrl());
                }
                dismiss();
            } else {
                // Any other status, including REJECTED, only shows a toast.
                ToastUtils2.showResource(R.string.av_upload_room_cover_diable);
            }
        } else if (id == R.id.bv_status) {
            //封面审核不通过 点击弹出原因弹框
            if (TextUtils.equals(item.getCheckStatus(), "REJECTED")) {
                // Taps on the status badge of covers in any other state do nothing.
                showRejectReason(item.getRemark());
            }
        } else if (id == R.id.cover_delete_click) {
            //删除封面
            showDeleteConfirm(item);
        } else if (id == R.id.cover_preview) {
            //预览大图
            if (context instanceof AppCompatActivity) {
                // Preview needs an AppCompatActivity context; with any other context the tap is
                // ignored.
                CoverPreviewDialog coverPreviewDialog = new CoverPreviewDialog(item);
                coverPreviewDialog.showInActivity((AppCompatActivity) context, true);
            }
        }
    }

    private void showRejectReason(String remark) {
        CommonAlertDialog.CommonAlertData data = new CommonAlertDialog.CommonAlertData(
                0,
                null,
                remark,
                null,
                0, R.string.know, false);
        CommonAlertDialog dialog = new CommonAlertDialog(data);
        // Shown over the top activity from ActivityStack, which must be a FragmentActivity or the
        // cast throws.
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        dialog.showInActivity(fragmentActivity, true);
    }

    private void showDeleteConfirm(LiveRoomCoverList.LiveRoomCoverDetail item) {
        // Only the confirm callback leads to deleteCover; closing the alert any other way leaves
        // the cover in place.
        CommonAlertDialog.CommonAlertData data = new CommonAlertDialog.CommonAlertData(R.string.av_upload_room_cover_delete_message,
                null,
                null,
                null,
                0,
                0,
                true,
                false,
                null,
                () -> deleteCover(item));
        CommonAlertDialog dialog = new CommonAlertDialog(data);
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        dialog.showInActivity(fragmentActivity, true);
    }

    /**
     * Returns a Unit-typed value so it fits the Kotlin function type the alert takes; the deletion
     * itself is left to the presenter.
     */
    private Unit deleteCover(LiveRoomCoverList.LiveRoomCoverDetail item) {
        presenter.deleteCover(item);
        return null;
    }

    @Override
    protected void releasePresenter() {
        // Unregisters before the parent releases the presenter, so no later refresh event reaches
        // loadData.
        EventBus.getDefault().unregister(this);
        super.releasePresenter();
    }

    @Override
    protected void afterLoadData() {
        super.afterLoadData();
        // Registration waits until the load has run and pairs with the unregister in
        // releasePresenter.
        EventBus.getDefault().register(this);
    }

    public void uploadCover(File file, PictureConfig config) {
        presenter.uploadCover(file, config);
    }

    public void addCover(boolean isVideo) {
        // Recorded even when the limit below blocks the add, so later add taps come straight here.
        this.chooseVideo = isVideo;
        //封面个数达到5个时 限制继续添加
        if (!ListUtils.isEmpty(adapter.getData()) && adapter.getData().size() >= 5) {
            // Reached at 5 or more covers; with 4, the request is posted. This matches the grey
            // add colour in showCoverList.
            ToastUtils2.showResource(R.string.av_upload_room_cover_full);
            return;
        }
        // Posted on the rxbus EventBus, not greenrobot's. The string tells the receiver whether a
        // video or an image cover was asked for.
        rxbus.EventBus.getInstance().post(new ContentInteraction(isVideo ? "VideoCover" : "ChooseCover"));
    }

    /**
     * Reports through onCoverUpdated rather than onCoverSelected, and neither sets selectedCoverId
     * nor closes the dialog.
     */
    public void notifyCoverSelected(String id, String url) {
        if (listener != null) {
            listener.onCoverUpdated(id, url);
        }
    }

    public interface CoverListener {
        void onCoverUpdated(String id, String url);

        void onCoverSelected(String id, String url);
    }

    public void setListener(CoverListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty lists show the empty layout and keep add highlighted. Otherwise the empty
     * layout turns INVISIBLE but keeps its space, and add turns grey at five covers; a list of 5
     * gives c999999. Selection flags are rewritten only when a cover was chosen here, so otherwise
     * the flags in the received items are kept.
     */
    public void showCoverList(List<LiveRoomCoverList.LiveRoomCoverDetail> list) {
        if (ListUtils.isEmpty(list)) {
            llCoverEmpty.setVisibility(View.VISIBLE);
            coverAdd.setTextColor(ScreenUtils.getColor(R.color.cFD085E));
        } else {
            llCoverEmpty.setVisibility(View.INVISIBLE);
            coverAdd.setTextColor(ScreenUtils.getColor(list.size() < 5 ? R.color.cFD085E : R.color.c999999));
            if (!TextUtils.isEmpty(selectedCoverId)) {
                for (LiveRoomCoverList.LiveRoomCoverDetail item : list) {
                    item.setHasSelected(TextUtils.equals(item.getId(), selectedCoverId));
                }
            }
        }
        // Passed even when null or empty, so the grid always shows the latest list.
        adapter.setNewData(list);
    }

}
