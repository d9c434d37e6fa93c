package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.RxTransformers
import com.trello.rxlifecycle2.LifecycleTransformer as ResultCallback
import com.sysavik.lib_common.bean.RelationshipDetail
import io.reactivex.Observable as n_2

/**
 * Results are moved to the main thread first and then bound to the lifecycle, so the lifecycle
 * step sees main-thread emissions.
 */
internal class LifecycleTransformerFunction(private val lifecycleTransformer: ResultCallback<RelationshipDetail>) :
    (n_2<RelationshipDetail>) -> n_2<RelationshipDetail> {
    public override fun invoke(it: n_2<RelationshipDetail>): n_2<RelationshipDetail> = it
        .compose(RxTransformers.ioToMainTransformer())
        .compose(lifecycleTransformer)
}
