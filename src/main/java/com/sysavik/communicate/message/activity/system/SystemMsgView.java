/*
 * Callbacks that SystemMsgPresenter uses to hand request results to the system message screen,
 * beyond ItemListView's list updates.
 */
package com.sysavik.communicate.message.activity.system;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.bean.NotifyMessageDetailsResponse;

import list.ItemListView;

public interface SystemMsgView extends ItemListView<NotifyMessageDetails> {

    /**
     * pos is the adapter index of the tapped row.
     */
    void removeMessage(int pos);

    void showMessageDetail(NotifyMessageDetailsResponse resp);

    void openSignGroup();

    void openSignDetail(AssociationDetailsResponse resp);

}
