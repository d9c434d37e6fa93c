/*
 * Callbacks SigningDetailPresenter uses to return results: association details or view data to
 * display, a successful revert, or a conflict signalled by business code 21012.
 */
package com.sysavik.user.center.signing.signing_detail;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.AssociationViewResponse;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface SigningDetailView extends BaseView {
    void showAssociationDetails(AssociationDetailsResponse associationDetailsResponse);

    void onRevertSucceeded();

    void onRevertConflict();

    void showAssociationView(AssociationViewResponse associationViewResponse);
}
