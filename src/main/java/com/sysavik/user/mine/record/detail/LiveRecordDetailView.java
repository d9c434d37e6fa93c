/*
 * Callbacks the detail presenter calls on the main thread, one for each kind of session, each
 * taking the detail from the reply.
 */
package com.sysavik.user.mine.record.detail;

import com.sysavik.lib_common.bean.LiveCodeDetail;
import com.sysavik.lib_common.bean.PartyCodeDetail;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface LiveRecordDetailView extends BaseView {
    void showLiveDetail(LiveCodeDetail detail);

    void showPartyDetail(PartyCodeDetail partyDetail);
}
