/*
 * Bottom-sheet dialog that hosts a CommentView and a comment-count label for one video.
 * showComment shows the dialog, loads the video's comments and wraps the caller's listener, so
 * count changes and removals also update the VideoInfo and the label. justComment goes through the
 * login check aspect; when the aspect lets the call proceed, JustCommentInvoker runs
 * doJustComment, which opens the comment input for the video. The view fields are bound only in
 * onCreate, which runs on the first show(), so every path calls show() before it touches them.
 */
package com.sysavik.module_av.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.view.dialog.TransparentBottomSheetDialog;
import com.sysavik.lib_showme.view.widget.comment.CommentView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

import app.aspect.LoginCheckAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 评论弹框
 */
public class CommentDialog extends TransparentBottomSheetDialog {

    /**
     * Bound in onCreate through CommentDialog_ViewBinding, so it stays null until the dialog is
     * first shown.
     */
    @BindView(R2.id.comment_view)
    CommentView mCommentView;
    @BindView(R2.id.tv_comment_count)
    TextView mTvCommentCount;
    /**
     * Id of the video passed to the last showComment or doJustComment; null before either has run.
     */
    private String videoId;

    /**
     * 评论
     *
     * @loginInToDo 跳转登入之后直接进行评论接口
     */
    @LoginCheck
    public void justComment(VideoInfo item, CommentView.CommentListener listener) {
        try {
            // Pairs the static description built in initJoinPoints with this call's receiver and
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, item, listener);
            LoginCheckAspect loginAspect = LoginCheckAspect.getInstance();
            // The order must match the casts in JustCommentInvoker.run: dialog, video, listener,
            // join point.
            Object[] state = {this, item, listener, joinPoint};
            // the login aspect decides whether doJustComment runs
            loginAspect.checkLogin(new JustCommentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the aspect or closure throws, checked or not, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    public CommentDialog(@NonNull Context context) {
        super(context, R.style.CommentDialog);
    }

    /**
     * videoInfo and its user must be non-null, since both are dereferenced below.
     */
    public void showComment(VideoInfo videoInfo, CommentView.CommentListener listener) {
        videoId = videoInfo.getId();
        // show() must come first because onCreate binds the label and the list on the first show;
        // calling setText before it would hit a null field.
        show();
        // Clears the previous video's total until onCountChanged reports the new one.
        mTvCommentCount.setText("");
        mCommentView.initComments(new CommentView.CommentListener() {
            @Override
            public void onCountChanged(int count) {
                mTvCommentCount.setText(ResourceUtils.getString(R.string.comment_count_total, count));
                // Writes the count back into the shared VideoInfo, so other holders of the object
                // see the new total.
                videoInfo.comments = count;
                if (listener != null) {
                    listener.onCountChanged(count);
                }
            }

            @Override
            public void onRefresh() {
                // Marks the video as removed, forwards the refresh and then closes the dialog.
                videoInfo.removed = true;
                if (listener != null) {
                    listener.onRefresh();
                }
                dismiss();
            }
        }, videoInfo.user.getUserId(), videoInfo.getId(), "CLIP", null);
    }

    public String getVideoId() {
        return videoId;
    }


    public void pauseComment() {
        // The null check covers calls made before the first show, when the view is not yet bound.
        if (mCommentView != null) {
            mCommentView.dismissInputDialog();
        }

    }

    public void resumeComment() {
        if (mCommentView != null) {
            mCommentView.dispose();
        }
    }


    /**
     * Shows the dialog so that mCommentView gets bound, asks it to open the comment input for this
     * video, then dismisses the sheet itself.
     */
    static final void doJustComment(CommentDialog item, VideoInfo videoInfo, CommentView.CommentListener listener, JoinPoint joinPoint) {
        item.videoId = videoInfo.getId();
        item.show();
        item.mCommentView.showCommentDialog(listener, videoInfo.getId(), "CLIP");
        item.dismiss();
    }


    static {
        initJoinPoints();
    }

    /**
     * Runs once at class load from the static block, so joinPointStaticPart is set before any
     * justComment call. It describes a method-execution join point for justComment.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CommentDialog.java", CommentDialog.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "justComment", "com.sysavik.module_av.common.widget.CommentDialog", "com.sysavik.lib_common.bean.VideoInfo:com.sysavik.lib_showme.view.widget.comment.CommentView$OnCommentListener", "item:listener", "", "void"), 72);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // Binding happens here, after setContentView, which is why the fields stay null until the
        // first show.
        ButterKnife.bind(this, this);
        if (getWindow() != null) {
            // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // Clears the bottom-sheet container's background so that only the content layout is
            // drawn.
            View view = getWindow().findViewById(R.id.design_bottom_sheet);
            if (view != null)
                view.setBackgroundResource(android.R.color.transparent);
            // A dim amount of zero leaves whatever is behind the sheet undarkened.
            getWindow().setDimAmount(0.0f);
        }
    }

    @Override
    protected void onViewCreated(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(t)", so that path is
     * treated as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
