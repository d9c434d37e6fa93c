/*
 * Short-video comment list screen built around a CommentView. On start it shows the title with a
 * count of 0 and collects the ids from the intent, letting Flutter parameters override them. It
 * then hands the ids to the CommentView. The view reports back through CommentListener:
 * onCountChanged rewrites the title count and onRefresh closes the screen. Pausing dismisses the
 * input dialog and destruction disposes the view.
 */
package com.sysavik.module_av.shortvideo;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.view.widget.comment.CommentView;
import com.sysavik.showme.av.R;

import java.util.HashMap;

import app.maps.MapUtil;

import app.flutter.IntentParams;

/**
 * 短视频评论列表
 */

@Route(path = "/comments_list/activity")
public class CommentsListActivity extends BaseActivity implements CommentView.CommentListener {

    @BindView(R.id.comment_view)
    CommentView mCommentView;

    /**
     * 跳转来源
     */
    @Autowired(name = "skip_from")
    String skipFrom;

    /**
     * 资源id
     */
    @Autowired(name = "refId")
    String refId;

    /**
     * 目标id
     */
    @Autowired(name = "target_id")
    String targetId;

    /**
     * 评论id
     */
    @Autowired(name = "commentId")
    String commentId;

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().getTvCenter().setText(IdGenerator.getString(R.string.comments_list_with_num, 0));
        // When Flutter parameters are present they replace the three injected values, with an
        // empty string for any missing key. targetId is not replaced here, so it keeps its
        // injected value.
        HashMap map = IntentParams.getFlutterParams(getIntent());
        if (map != null) {
            skipFrom = MapUtil.getOrDefault(map, "skip_from", "");
            refId = MapUtil.getOrDefault(map, "refId", "");
            commentId = MapUtil.getOrDefault(map, "commentId", "");
        }
        // Must run after the override above so the CommentView receives the final ids.
        mCommentView.initComments(this, targetId, refId, skipFrom, commentId);
    }

    @Override
    public void onCountChanged(int count) {
        getToolBarView().getTvCenter().setText(IdGenerator.getString(R.string.comments_list_with_num, count));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
        // A refresh request from the comment view closes this screen instead of reloading it.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mCommentView != null) {
            mCommentView.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open comment input dialog so it does not stay up after the screen is left.
        mCommentView.dismissInputDialog();
    }
}
