/*
 * Callbacks that CyvaLiaMemberListPresenter drives: the member list to draw and the per-user
 * result of a medal on or off request.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

public interface CyvaLiaMemberListView extends BaseView {

    void showMembers(List<CyvaLiaMemberDetail> cmList);

    void onMedalToggled(String userId, boolean wearing);
}
