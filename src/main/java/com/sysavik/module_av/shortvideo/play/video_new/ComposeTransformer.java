/*
 * Adapts the follow request stream for FollowService so the work runs on an I/O scheduler and
 * results arrive on the main thread, through the shared RxTransformers helper.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.sysavik.lib_common.bean.RelationshipDetail;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import app.rx.RxTransformers;

class ComposeTransformer implements Function1<Observable<RelationshipDetail>, Observable<RelationshipDetail>> {

final VodPlayPresenter presenter;
    ComposeTransformer(VodPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<RelationshipDetail> invoke(Observable<RelationshipDetail> upstream) {
        return upstream.compose(RxTransformers.ioToMainTransformer());
    }
}
