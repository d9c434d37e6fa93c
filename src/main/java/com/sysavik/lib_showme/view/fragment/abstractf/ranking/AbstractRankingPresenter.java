/*
 * Abstract presenter for ranking screens that drives a RankingView of T; each subclass implements
 * loadData to fetch and deliver the entries.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import com.sysavik.lib_common.view.baseview.BasePresenter;

public abstract class AbstractRankingPresenter<T, V extends RankingView<T>> extends BasePresenter<V> {


    public abstract void loadData();
}
