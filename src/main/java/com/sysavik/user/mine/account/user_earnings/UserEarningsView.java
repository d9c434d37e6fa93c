/*
 * Callback the earnings presenter uses to hand a fetched reception detail to the screen.
 */
package com.sysavik.user.mine.account.user_earnings;

import com.sysavik.lib_common.bean.ReceptionDetail;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface UserEarningsView extends BaseView {

    void showReceptionDetail(ReceptionDetail detail);
}
