/*
 * View contract for a ranking screen: one call shows a whole list of entries, and the other shows
 * a single entry's ranking.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

//排行榜,  某个榜单的列表 + 单个项目的排名
public interface RankingView<T> extends BaseView {

    void showRankingList(List<T> liveList);

    void showRankingItem(T liveRoomEntity);
}
