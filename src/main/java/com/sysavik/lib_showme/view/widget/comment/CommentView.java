/*
 * A comment panel that shows a paged list of comments with loading, empty and network-error
 * states, plus an input dialog for new comments and replies. The view starts requests and the
 * CommentPresenter calls back through the CommentListener methods overridden here; those callbacks
 * update the adapter and the status view. Callers must set a target with initComments or
 * showCommentDialog before loading, and call dispose to cancel the presenter's subscriptions. Page
 * 0 replaces the list and resets the count and the pinned-duplicate flag; later pages append. A
 * nested CommentListener reports count changes and refresh requests to the host.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.CommentItem;
import com.sysavik.lib_common.service.userservice.IUserRouteService;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.dialog.BottomSetDialog;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.LikeView;
import com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog;

import io.reactivex.disposables.CompositeDisposable;
import loadmore.DefaultLoadMoreView;
import router.RouterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The implemented interface is written with its full package name because inside this class the
 * simple name CommentListener means the nested interface declared at the bottom.
 */
public class CommentView extends RelativeLayout implements com.sysavik.lib_showme.view.widget.comment.CommentListener {
    @BindView(R.id.multi_status_view)
    MultiStatusView mMultiStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife because only the Activity layout contains it; initViews fills it
     * either way, so later finishRefresh and listener calls need no null checks.
     */
    SmartRefreshLayout refreshLayout;

    CommentsAdapter adapter;
    CommentPresenter presenter;
    private CommentsInputDialog inputDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayoutManager layoutManager;
    /**
     * Total from the last page 0 result, decremented locally on each delete so the host count
     * stays current without a reload.
     */
    private int totalCount;
    /**
     * Last page received; loadMore asks for the next one.
     */
    private int currentPage;
    private boolean topRemoved;
    private CommentListener listener;
    String ownerId;

    private void initViews(Context context) {
        boolean isActivity = context instanceof Activity;
        // An Activity context gets the layout with a pull-to-refresh wrapper; any other context
        // gets the plain layout.
        int resId = isActivity ? R.layout.view_comment_refresh : R.layout.view_comment;
        RelativeLayout.inflate(context, resId, this);
        ButterKnife.bind(this, this);

        refreshLayout = findViewById(R.id.layout_refresh);
        // The layout has no refresh view, so a detached instance stands in and the recycler itself
        // becomes the content state of the status view.
        if (refreshLayout == null) {
            refreshLayout = new SmartRefreshLayout(context);
            mMultiStatusView.setStatusView(0, mRecyclerView);
        } else {
            mMultiStatusView.setStatusView(0, refreshLayout);
            // Paging is driven by the adapter's load-more footer, so the refresh layout only
            // handles pull-down.
            refreshLayout.setEnableLoadMore(false);
        }

        mMultiStatusView.setStatus(MultiStatusView.STATUS_CONTENT);
        mMultiStatusView.setStatusDetails(MultiStatusView.STATUS_EMPTY, R.drawable.ph_empty_comment, R.string.tiplayout_empty_comment, 0 , null);
        mMultiStatusView.setRetryListener(MultiStatusView.STATUS_NETWORK, this::onRetryClicked);

        // The presenter adds its subscriptions to the shared container, so dispose here cancels
        // them.
        presenter = new CommentPresenter(this, disposables);

        BottomSetDialog dialog = new BottomSetDialog(getContext());

        inputDialog = new CommentsInputDialog(context, R.style.InputDialog);

        adapter = new CommentsAdapter(isActivity);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @SingleClick2
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, hence the explicit outer
                // reference.
                CommentItem item = (CommentItem) CommentView.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                CommentMenuListener menuListener = new CommentMenuListener(item, position);
                // Menu choice: the viewer's own comment offers delete only; otherwise the owner of
                // the content (ownerId) gets reply and delete, and anyone else gets reply and
                // report.
                if (TextUtils.equals(item.getUserSnapshot().getUserId(), UserProfileCache.getInstance().getUserId2())) {
                    // 只有删除
                    dialog.showItems(menuListener, new BottomSetDialog.SetItem(R.string.delete, true));
                } else {
                    if (TextUtils.equals(ownerId, UserProfileCache.getInstance().getUserId2())) {
                        // 回复和删除
                        dialog.showItems(menuListener, new BottomSetDialog.SetItem(R.string.av_room_comment_long_click_reply, false),
                                new BottomSetDialog.SetItem(R.string.delete, true));
                    } else {
                        // 回复和举报
                        dialog.showItems(menuListener, new BottomSetDialog.SetItem(R.string.av_room_comment_long_click_reply, false),
                                new BottomSetDialog.SetItem(R.string.report, true));
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SingleClick2
            @LoginCheck
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like area is registered as a clickable child in
                // CommentsAdapter.convert, so this is the one child click handled.
                if (view.getId() == R.id.layout_clike) {
                    presenter.toggleLike((CommentItem) CommentView.this.adapter.getItem(position), view, position);
                }
            }
        });

        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
    }

    private void onRetryClicked(View v) {
        refresh();
    }

    private void onRefresh(RefreshLayout refreshLayout2) {
        refresh();
    }

    private void onCommentConfirmed(String text, boolean isChecked) {
        presenter.sendComment(text);
    }

    /**
     * grandId receives the adapter position passed to showInputDialog, or -1 from the bottom input
     * bar.
     */
    private void onReplyConfirmed(String parentId, int grandId, String text, boolean isChecked) {
        presenter.createComment(text, parentId, grandId);
    }

    /**
     * Only runs when the first row is marked top. It scans from the end toward index 1 and drops
     * the first later row with the same id, so a pinned comment is not shown twice. The topRemoved
     * flag makes this happen once per page 0 load, even though it runs after every page loads. A later
     * page holding the same id again is kept.
     */
    private void removeDuplicateTop() {
        List<CommentItem> items = adapter.getData();
        if (items.size() > 0 && items.get(0).isTop()) {
            if (!topRemoved) {
                for (int i = items.size() - 1; i > 0; i--) {
                    if (IdGenerator.isSame(items.get(i).getId(), items.get(0).getId())) {
                        adapter.remove(i);
                        topRemoved = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clearing the data first makes the following page 0 load show the loading state instead of
     * stale rows.
     */
    public void initComments(CommentListener listener, String ownerId, String refId, String type, String topCommentId) {
        this.ownerId = ownerId;
        this.listener = listener;
        adapter.setNewData(new ArrayList<>());
        presenter.setTarget(refId, type, topCommentId);
        refresh();
    }

    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onQueryFailed() {
        // The refresh indicator closes after a 500 ms delay whether or not data is shown.
        refreshLayout.finishRefresh(500);
        // With nothing shown, the full-screen network state with its retry button appears; with
        // rows already shown, only the load-more footer is marked failed.
        if (adapter.getData().isEmpty()) {
            mMultiStatusView.setStatus(MultiStatusView.STATUS_NETWORK);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onCountLoaded(int total) {
        if (listener != null) {
            listener.onCountChanged(total);
        }
    }

    @Override
    public void onCommentsLoaded(int page, int total, List<CommentItem> comments) {
        mMultiStatusView.setStatus(MultiStatusView.STATUS_CONTENT);
        currentPage = page;
        // Page 0 is a full reload: it replaces the data, records the total, reports it to the host
        // and rearms the pinned-duplicate check.
        if (page == 0) {
            totalCount = total;
            topRemoved = false;
            if (listener != null) {
                listener.onCountChanged(total);
            }
            // The empty state set here survives because setNewData does not change the status
            // view.
            if (comments.isEmpty()) {
                mMultiStatusView.setStatus(MultiStatusView.STATUS_EMPTY);
            }
            refreshLayout.finishRefresh(500);
            adapter.setNewData(comments);
            // Stops load more when the first page does not fill the screen, so no request fires
            // for an unscrollable list.
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        } else {
            adapter.addData(comments);
            adapter.loadMoreComplete();
            // A short page means the end: for example, with a page size of 20 a page of 7 rows
            // shows the no-more footer.
            if (comments.size() < CommentPresenter.pageSize) {
                adapter.loadMoreEnd();
            }
        }

        // Runs after either branch, but removes at most one duplicate per page 0 load because of
        // topRemoved.
        removeDuplicateTop();
    }

    @Override
    public void onCommentDeleted(int position) {
        // The position was captured when the menu opened.
        adapter.remove(position);
        if (adapter.getData().isEmpty()) {
            mMultiStatusView.setStatus(MultiStatusView.STATUS_EMPTY);
        }
        if (listener != null) {
            // Pre-decrement sends the new value, e.g. 12 becomes 11.
            listener.onCountChanged(--totalCount);
        }
    }

    @Override
    public void onLikeStateChanged(boolean isLiked, View itemView, int position) {
        // Returns null for an out-of-range position, such as a row removed while the like request
        // was pending.
        CommentItem item = ActivityUtils.getOrNull(adapter.getData(), position);
        if (item == null) {
            return;
        }
        item.setHasLiked(isLiked);
        // Adjusts the count by one locally instead of reloading from the server.
        item.setLikes(isLiked ? item.getLikes() + 1 : item.getLikes() - 1);
        // Updates the visible row's views directly instead of notifying the adapter, so the like
        // animation plays rather than a rebind.
        LikeView likeView = itemView.findViewById(R.id.like_view);
        TextView countView = itemView.findViewById(R.id.tv_count);
        likeView.setLikedAnimated(item.isHasLiked(), true);
        countView.setText(NumberFormatUtils.formatCount(item.getLikes()));
    }

    @Override
    public void onCommentSent() {
        // Reloads page 0 to show the new comment; the list is not cleared, so the loading state is
        // skipped.
        layoutManager.scrollToPosition(0);
        loadComments(0);
    }

    @Override
    public void onVideoDeleted() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @OnClick(R.id.tv_comment_bottom)
    public void onViewClicked() {
        // A null comment id and position -1 make the confirmed text a top-level comment.
        showInputDialog(IdGenerator.getString(R.string.tips_comment), null, -1);
    }

    public void dismissInputDialog() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * Sets a target without a top comment id and does not touch ownerId; confirmed text goes to
     * sendComment rather than createComment.
     */
    public void showCommentDialog(CommentListener commentListener, String refId, String type) {
        listener = commentListener;
        presenter.setTarget(refId, type, null);
        inputDialog.setInputHint(IdGenerator.getString(R.string.tips_comment));
        inputDialog.setOnConfirmListener((text, isChecked) -> onCommentConfirmed(text, isChecked));
        inputDialog.show();
    }

    @LoginCheck
    public void showInputDialog(String hint, String commentId, int position) {
        inputDialog.setInputHint(hint);
        inputDialog.setOnConfirmListener((text, isChecked) -> onReplyConfirmed(commentId, position, text, isChecked));
        inputDialog.show();
    }
    public void loadComments(int page) {
        // The loading state covers only an empty list, so a pull refresh keeps the current rows
        // visible.
        if (page == 0 && adapter.getData().size() == 0) {
            mMultiStatusView.setStatus(MultiStatusView.STATUS_LOADING);
        }
        presenter.queryComments(adapter.getData(), page);
    }

    public void loadMore() {
        loadComments(currentPage + 1);
    }

    public void refresh() {
        loadComments(0);
        // Scrolls after starting the request so the refreshed list shows from its top.
        mRecyclerView.scrollToPosition(0);
    }
    /**
     * Every constructor runs initViews, so the fields used by the public methods are never null
     * after construction.
     */
    public CommentView(Context context) {
        super(context);
        initViews(context);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Captures the item and position at the moment the menu opens, for the chosen action.
     */
    class CommentMenuListener implements BottomSetDialog.ItemClickListener {
        final CommentItem item;
        final int position;

        CommentMenuListener(CommentItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onItemClick(View v, int id) {
            // The id is the string resource of the chosen menu entry.
            if (id == R.string.delete) {
                presenter.deleteComment(item.getId(), position);
            } else if (id == R.string.av_room_comment_long_click_reply) {
                showInputDialog(IdGenerator.getString(R.string.comments_reply_with_streamer, item.getUserSnapshot().getNickname()),
                        item.getId(), position);
            } else if (id == R.string.report) {
                IUserRouteService service = (IUserRouteService) RouterHolder.getInstance().build("/user_route/service").navigation();
                service.openUserDetail(item.getId(),"举报短视频评论");

            }
        }
    }

    /**
     * Implemented by the host to track the displayed count and to be asked for a refresh when the
     * target video is deleted.
     */
    public interface CommentListener {
        void onCountChanged(int count);

        void onRefresh();
    }
}
