/*
 * Function object that applies RxTransformers.ioToMainTransformer and then the given lifecycle
 * transformer to a RelationshipDetail stream.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.RxTransformers
import com.trello.rxlifecycle2.LifecycleTransformer
import com.sysavik.lib_common.bean.RelationshipDetail
import io.reactivex.Observable

internal class LifecycleTransformerFunction(private val lifecycleTransformer: LifecycleTransformer<RelationshipDetail>) :
    (Observable<RelationshipDetail>) -> Observable<RelationshipDetail> {
    /**
     * The lifecycle transformer is composed after the scheduler transformer, so it sits downstream
     * of it.
     */
    public override fun invoke(it: Observable<RelationshipDetail>): Observable<RelationshipDetail> = it
        .compose(RxTransformers.ioToMainTransformer())
        .compose(lifecycleTransformer)
}
