/*
 * Keeps a paged list of blocked account ids, loading 20 per request whenever the list reaches its
 * bottom, and unblocks an account from its row's remove button. A page counter, the server's page
 * count and a loading flag let only one request run at a time and stop paging after the last page.
 * After a successful unblock the row goes, and if more pages remain the counter steps back one so
 * the last loaded page is fetched again. The duplicate check in the success handler skips the rows
 * already shown. Each bound row requests its user's profile for name and avatar.
 */
package com.sysavik.user.center.block;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.BlockList;
import com.sysavik.lib_common.bean.SimpleUserEntityRes;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.R;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

/** The users this account has blocked, page by page; "remove" unblocks one. */
public class BlockingActivity extends BaseActivity<BasePresenter> {

    /**
     * The adapter's data list holds the ids shown, in server order, and is searched by the
     * duplicate check and by unblock.
     */
    private final BlockAdapter adapter = new BlockAdapter();
    /**
     * Pages loaded so far; it is 0 before the first response, so the first request asks for page
     * 1.
     */
    private int page = 0;
    /**
     * Page count from the last response; starting at 1 lets the first load pass the page >= pages
     * guard.
     */
    private int pages = 1;
    /**
     * Set while a page request is in flight; it is cleared on success and on error so a later
     * scroll can retry.
     */
    private boolean loading;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().setTitleText(getString(R.string.block));
        // The list is built in code and added to the shared container, filling it (-1 is
        // MATCH_PARENT for width and height).
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down; the guard
                // in loadNextPage makes repeat calls during a request or after the last page do
                // nothing.
                if (!recyclerView.canScrollVertically(1)) loadNextPage();
            }
        });
        ((FrameLayout) findViewById(R.id.fl_layout_user)).addView(list, -1, -1);
        loadNextPage();
    }

    private void loadNextPage() {
        // Example: after a first response reporting 3 pages, page is 1 and pages is 3, so reaching
        // the bottom requests page 2; once page reaches 3 this returns.
        if (loading || page >= pages) return;
        loading = true;
        ApiClient.getHttpService().queryBlocking(page + 1, 20)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BlockList>() {
                    @Override
                    protected void onSuccess(BlockList response) {
                        loading = false;
                        page++;
                        pages = response.getPages();
                        // A page fetched again after an unblock repeats rows already shown; only new ones are added.
                        if (response.getItems() != null) {
                            for (String id : response.getItems()) if (!adapter.getData().contains(id)) adapter.addData(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is left unchanged, so the next attempt asks for the same page
                        // again.
                        super.onError(e);
                        loading = false;
                    }
                });
    }

    private void unblock(String userId) {
        ApiClient.getHttpService().removeBlocking(userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        // The row is found by id when the response arrives, because rows may have
                        // been added since the tap.
                        int index = adapter.getData().indexOf(userId);
                        if (index >= 0) adapter.remove(index);
                        // The server list moved up by one, so the last loaded page is fetched again
                        // for the entry that moved into it.
                        if (page < pages) {
                            page--;
                            loadNextPage();
                        }
                    }
                });
    }

    /** A row holds only the user id; name and avatar come from that user's profile. */
    private class BlockAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        BlockAdapter() {
            super(R.layout.user_item_block);
        }

        @Override
        protected void convert(BaseViewHolder holder, String userId) {
            holder.setText(R.id.tv_streamer_id, userId);
            holder.getView(R.id.bgv_remove).setOnClickListener(v -> unblock(userId));
            // The divider above a row is hidden for the first row only.
            holder.getView(R.id.top_line).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            ApiClient.getHttpService().profileLoad(userId)
                    .compose(RxTransformers.ioToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<SimpleUserEntityRes>() {
                        @Override
                        protected void onSuccess(SimpleUserEntityRes response) {
                            // The tag is set to the id at the end of each bind; if the holder has
                            // since been bound to another id, the tags differ and the stale
                            // profile is not drawn over the new row.
                            if (response.getDetail() == null || !userId.equals(holder.itemView.getTag())) return;
                            holder.setText(R.id.tv_streamer_nickname, response.getDetail().getNickname());
                            Glide.with(holder.itemView).load(response.getDetail().getAvatar()).into((ImageView) holder.getView(R.id.iv_avatar));
                        }
                    });
            holder.itemView.setTag(userId);
        }
    }
}
