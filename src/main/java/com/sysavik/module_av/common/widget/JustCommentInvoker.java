/*
 * Closure that the login aspect runs when justComment may proceed; it calls doJustComment with the
 * state captured in justComment.
 */
package com.sysavik.module_av.common.widget;

import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.view.widget.comment.CommentView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class JustCommentInvoker extends AroundClosure {

    public JustCommentInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object run(Object[] a) {
        // Reads the stored state rather than the argument, so indices 0 to 3 must stay in the
        // order justComment builds them.
        Object[] args = state;
        CommentDialog.doJustComment((CommentDialog) args[0], (VideoInfo) args[1], (CommentView.CommentListener) args[2], (JoinPoint) args[3]);
        return null;
    }
}
