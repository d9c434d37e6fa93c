/*
 * A list page of guilds used in two roles, chosen by setSearchMode. With it true the page loads
 * every guild. With it false it loads only results for the keyword in SearchKeywordHolder, and
 * loads nothing while that keyword is empty. The owning activity sets background, refresh and mode
 * through setters before adding the fragment, and initWithBundle applies background and refresh
 * once the views exist. Paging goes from loadPage to GuildListPresenter, which returns results
 * through GuildListView. Tapping a row opens the guild detail screen for that association.
 */
package com.sysavik.user.center.signing.choice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.bean.GuildEntity;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.user.R;
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity;

public class ChoiceGuildFragment extends BaseListRefreshFragment<GuildEntity, GuildAdapter, GuildListPresenter> implements GuildListView {
    /**
     * Kept as well as returned from createAdapter so clearData, setLoadMoreEnabled and the click
     * listener can reach it. It is null until createAdapter runs, which the two public methods
     * check for.
     */
    private GuildAdapter adapter;
    private boolean searchMode;
    /**
     * A color resource id, not a color value. The default of 0 keeps the layout's own background.
     */
    private int backgroundColor;
    private boolean refreshEnabled;

    @Override
    public void loadPage(int page) {
        if (searchMode) {
            getPresenter().loadAssociation2(page);
        } else if (!TextUtils.isEmpty(SearchKeywordHolder.getInstance().getKeyword())) {
            getPresenter().searchAssociation(page, SearchKeywordHolder.getInstance().getKeyword());
        }
    }

    public void clearData() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected GuildAdapter createAdapter() {
        adapter = new GuildAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (getContext() != null && adapter.getItem(position) != null) {
                    Intent intent = new Intent(getContext(), V2GuildDetailActivity.class);
                    // The association id is passed as a string extra under target_id.
                    intent.putExtra("target_id", "" + adapter.getItem(position).getAssociationId());
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    protected GuildListPresenter createPresenter() {
        return new GuildListPresenter();
    }

    public void refreshSearch() {
        reload();
    }

    public void setBackgroundColor2(int color) {
        backgroundColor = color;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setEnableLoadMore(enabled);
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // A positive value marks a resource id that has been set, as opposed to the unset default
        // of 0.
        if (backgroundColor > 0) {
            getRootView().findViewById(R.id.lly_layout).setBackgroundColor(getResources().getColor(backgroundColor));
        }
        // Applied here rather than in the setter because the activity calls the setter right after
        // construction, before this fragment's views exist.
        getRefreshLayout().setEnableRefresh(refreshEnabled);
    }
}
