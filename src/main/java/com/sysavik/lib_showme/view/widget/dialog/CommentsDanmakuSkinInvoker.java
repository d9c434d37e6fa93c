/*
 * Around-closure whose run ignores its arguments and calls
 * CommentsInputDialog.showDanmakuSkinAdvice with the dialog and join point held in its state
 * array.
 */
package com.sysavik.lib_showme.view.widget.dialog;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CommentsDanmakuSkinInvoker extends AroundClosure {
    public CommentsDanmakuSkinInvoker(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] args) {
        CommentsInputDialog.showDanmakuSkinAdvice((CommentsInputDialog)state[0],(JoinPoint) state[1]);
        return null;
    }
}
