package com.sysavik.module_av.common.widget;

import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.view.widget.comment.CommentView;

import closure.AbstractJoinPoint;
import org.aspectj.lang.JoinPoint;

/**
 * Closure the login aspect calls to run the original justComment body.
 */
public class JustCommentInvoker extends AbstractJoinPoint {

    public JustCommentInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object proceed(Object[] a) {
        // The stored state is used; the proceed argument array is ignored.
        Object[] args = state;
        CommentDialog.doJustComment((CommentDialog) args[0], (VideoInfo) args[1], (CommentView.OnCommentListener) args[2], (JoinPoint) args[3]);
        return null;
    }
}
