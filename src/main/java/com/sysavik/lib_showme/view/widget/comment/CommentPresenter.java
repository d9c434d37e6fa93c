/*
 * Runs the comment panel's network calls. Each request method builds a request from the target
 * stored by setTarget, sends it through ApiClient's HTTP service and reports the result to the
 * CommentListener. Every subscription goes into the shared CompositeDisposable, and queryComments
 * clears that container before a first-page load. Paging uses a cursor: later pages send the id of
 * the last loaded comment, and a first load may pin one fixed comment at the top. Before the
 * observer's default business-error handling runs, every request passes its error response through
 * handleErrorResponse.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.view.View;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.sysavik.lib_common.bean.BaseResponse2Decrypted;
import com.sysavik.lib_common.bean.CommentCreateReq;
import com.sysavik.lib_common.bean.CommentItem;
import com.sysavik.lib_common.bean.CommentQueryReq;
import com.sysavik.lib_common.bean.CommentQueryResponse;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ui.toast.ToastUtils2;

import app.video.ApiClient;

public class CommentPresenter {

    /**
     * Null-checked before each callback, so a presenter without a listener still sends requests
     * but reports nothing.
     */
    private CommentListener listener;

    private String refId;
    private String refType;
    /**
     * Comment to pin on the next first-page query. The first successful query response resets it
     * to null, so a later reload does not pin it again.
     */
    private String topCommentId;

    /**
     * Must be non-null, because every onSubscribe adds to it without a check.
     */
    private CompositeDisposable disposables;

    /**
     * Static, so changing it affects every presenter. Each query asks for this many items.
     */
    public static int pageSize = 10;

    public CommentPresenter(CommentListener listener, CompositeDisposable disposables) {
        this.listener = listener;
        this.disposables = disposables;
    }

    /**
     * With commentRef null the comment targets refId/refType. Otherwise it becomes a reply: for
     * example, commentRef "c7" sends refId "c7" with type "COMMENT" and overrides the stored
     * target.
     */
    private CommentCreateReq buildCreateRequest(String content, String commentRef) {
        CommentCreateReq commentCreateReq = new CommentCreateReq();
        commentCreateReq.setContent(content);
        commentCreateReq.setRefId(refId);
        commentCreateReq.setType(refType);
        if (commentRef != null) {
            commentCreateReq.setRefId(commentRef);
            commentCreateReq.setType("COMMENT");
        }
        commentCreateReq.setUserId(UserProfileCache.getInstance().getUserId2());
        return commentCreateReq;
    }

    /**
     * The page is always sent as 0, and position comes from lastAccessPoint. Example: comments
     * holding ids a, b, c with currentItemCount 1 sends lastAccessPoint c and no fix id. An empty
     * list or a count of 0 sends no cursor, plus the fix id if topCommentId is set.
     */
    private CommentQueryReq buildQueryRequest(List<CommentItem> comments, int currentItemCount) {
        CommentQueryReq comment = new CommentQueryReq();
        comment.setExclusive(true);
        if (comments.size() == 0 || currentItemCount == 0) {
            if (topCommentId != null) {
                comment.setFixCommentId(topCommentId);
            }
        } else {
            comment.setLastAccessPoint(comments.get(comments.size() - 1).getId());
        }
        comment.setPage(0);
        comment.setSize(pageSize);
        comment.setRefId(refId);
        comment.setType(refType);
        comment.setUserId(UserProfileCache.getInstance().getUserId2());
        return comment;
    }

    /**
     * Ignores the create response and issues a first-page query, so the pinned comment id still
     * applies if it is set.
     */
    private Observable queryAfterCreate(BaseResponse2Decrypted baseResponse) throws Exception {
        return ApiClient.getHttpService().commentQuery(buildQueryRequest(new ArrayList<>(), 0));
    }

    /**
     * Must be called before any query or create, since the request builders read these fields.
     */
    public void setTarget(String refId, String refType, String fixCommentId) {
        this.refId = refId;
        this.refType = refType;
        this.topCommentId = fixCommentId;
    }

    /**
     * Here refId is the comment being replied to, not the stored target. The position lets a 21011
     * error remove that row. Success only signals onCommentSent and does not reload the list.
     */
    public void createComment(String comment, String refId, final int position) {
        ApiClient.getHttpService().commentCreate(buildCreateRequest(comment, refId))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
                        // Because of the short-circuit, the default handling runs only when
                        // handleErrorResponse returns false.
                        return handleErrorResponse(baseResponse2, position) || super.handleBusinessError(baseResponse2);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 unused) {
                        if (listener != null) {
                            listener.onCommentSent();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Tracked so that clearing the shared container cancels this request.
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Chains the create and a first-page query, and uses only the returned total. It passes
     * position -1, so a 21011 error removes no row.
     */
    public void sendComment(String comment) {
        ApiClient.getHttpService().commentCreate(buildCreateRequest(comment, null))
                .flatMap(this::queryAfterCreate)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<CommentQueryResponse>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse) {
                        return handleErrorResponse(baseResponse, -1) || super.handleBusinessError(baseResponse);
                    }

                    @Override
                    protected void onSuccess(CommentQueryResponse commentQueryResponse) {
                        if (listener != null)
                            listener.onCountLoaded(commentQueryResponse.getTotal());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Expects toggleLike to have set the operating flag. The flag is cleared on success or on
     * error, which re-enables the toggle.
     */
    public void likeComment(CommentItem commentItem, final View itemView, final int position) {
        ApiClient.getHttpService()
                .commentLike(commentItem.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        if (listener != null)
                            listener.onLikeStateChanged(true, itemView, position);
                        commentItem.setOperating(false);
                    }

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
                        return handleErrorResponse(baseResponse2, position) || super.handleBusinessError(baseResponse2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentItem.setOperating(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * The page number doubles as currentItemCount, so page 0 always starts from the beginning. The
     * clear disposes every pending request in the shared container, such as likes or deletes, and
     * the container stays usable for the new one.
     */
    public void queryComments(List<CommentItem> comments, int page) {
        if (page == 0)
            disposables.clear();
        ApiClient.getHttpService()
                .commentQuery(buildQueryRequest(comments, page))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<CommentQueryResponse>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse) {
                        return handleErrorResponse(baseResponse, -1) || super.handleBusinessError(baseResponse);
                    }

                    @Override
                    protected void onSuccess(CommentQueryResponse commentQueryResponse) {
                        if (listener != null) {
                            List<CommentItem> items = commentQueryResponse.getItems();
                            // Only a non-empty result is checked. If the first item matches the
                            // pinned id it is marked top; otherwise a deleted-comment toast is
                            // shown.
                            if (topCommentId != null && items.size() > 0) {
                                if (IdGenerator.isSame(items.get(0).getId(), topCommentId)) {
                                    items.get(0).setTop(true);
                                } else {
                                    ToastUtils2.showResource(R.string.comment_deleted);
                                }
                            }
                            // Reset whether or not the pin matched, and even when the result was
                            // empty.
                            topCommentId = null;
                            listener.onCommentsLoaded(page, commentQueryResponse.getTotal(), items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the view end its loading state. Like-state flags are not involved
                        // here.
                        super.onError(e);
                        if (listener != null)
                            listener.onQueryFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * The operating flag drops repeat taps while a like or unlike is in flight. The current
     * hasLiked value picks which request to send.
     */
    public void toggleLike(CommentItem commentItem, final View itemView, final int position) {
        if (commentItem.isOperating())
            return;
        commentItem.setOperating(true);
        if (commentItem.isHasLiked())
            unlikeComment(commentItem, itemView, position);
        else
            likeComment(commentItem, itemView, position);
    }

    /**
     * Mirrors likeComment but reports liked=false. It also relies on the operating flag that
     * toggleLike set.
     */
    public void unlikeComment(CommentItem commentItem, final View itemView, final int position) {
        ApiClient.getHttpService()
                .commentUnlike(commentItem.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        if (listener != null)
                            listener.onLikeStateChanged(false, itemView, position);
                        commentItem.setOperating(false);
                    }

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
                        return handleErrorResponse(baseResponse2, position) || super.handleBusinessError(baseResponse2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentItem.setOperating(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Reports the removal by position only, so the caller must pass the row index that matches id.
     */
    public void deleteComment(String id, final int position) {
        ApiClient.getHttpService()
                .commentRemove(id)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
                        return handleErrorResponse(baseResponse2, position) || super.handleBusinessError(baseResponse2);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        if (listener != null)
                            listener.onCommentDeleted(position);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * A true return means the error is fully handled and the default handling is skipped. Code
     * 21010 notifies the listener, shows a toast and returns true. Code 21011 removes the row only
     * when position is 0 or more, then returns false, so default handling still runs. With no
     * listener, nothing happens and false is returned.
     */
    private boolean handleErrorResponse(BaseResponse2 baseResponse, int position) {
        if (listener != null) {
            // 21010: the video no longer exists
            if (baseResponse.code == 21010) {
                listener.onVideoDeleted();
                ToastUtils2.showResource(R.string.video_deleted);
                return true;
            }
            // 21011: the comment no longer exists
            if (baseResponse.code == 21011 && position >= 0) {
                listener.onCommentDeleted(position);
            }
        }
        return false;
    }

}
