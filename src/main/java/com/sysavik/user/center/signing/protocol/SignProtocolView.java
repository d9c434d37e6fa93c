/*
 * Callbacks that SignProtocolPresenter invokes on the agreement screen after submitting an
 * application or checking the phone binding.
 */
package com.sysavik.user.center.signing.protocol;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface SignProtocolView extends BaseView {
    void onSignSubmitted();

    void onNoMobileBound();

    void onSignedAlready();

    void onSignExists();

    void onGuildUnenableSign();

    void requestAssociationApply();

    void onNeedBindPhone();
}
