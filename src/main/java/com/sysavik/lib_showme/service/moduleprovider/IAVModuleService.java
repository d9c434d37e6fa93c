/*
 * Declares an ARouter provider contract that other modules implement for publishing, unread
 * counts, release and sharing square items. ActionCallback reports the outcome of startPublish.
 * ShareTitleFactory turns a share title into a String-consuming function.
 */
package com.sysavik.lib_showme.service.moduleprovider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sysavik.lib_common.square.network.bean.SquareItemDetail;
import com.sysavik.lib_common.util.SafeLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IAVModuleService extends IProvider {

    void dispatchAction(String objectId, String channel);

    void startPublish(ActionCallback callback);

    void stopPublish();

    SafeLiveData<Integer> getUnreadCount();

    Long getLatestTimestamp();

    void release();

    void shareSquareItem(SquareItemDetail item, ShareTitleFactory titleFactory);

    interface ActionCallback {
        void onSuccess();
        void onFailure();
    }

    interface ShareTitleFactory {
        Function1<String, Unit> createTitleFunction(String shareTitle);
    }
}
