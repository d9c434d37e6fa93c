/*
 * Hosts the result pages in a ViewPager2 linked to a tab layout. The response and query are kept
 * on the fragment and read whenever a page is created. updateSearch stores a new search and bumps
 * generation, which changes the item ids of pages 1 to 3 so the adapter drops and recreates them.
 * Page 0 keeps id 0 and is updated in place. The fragment listens on EventBus from view creation
 * to view destruction so it can switch pages.
 */
package com.sysavik.module_main.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysavik.lib_common.bean.SearchQueryReq;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate;
import com.sysavik.lib_showme.square.ui.fragment.SearchSquarePostFragment;
import com.sysavik.lib_showme.view.fragment.instance.live.GeneralLiveFragment;
import com.sysavik.lib_showme.view.fragment.instance.streamer.SearchUserListFragment;
import com.sysavik.module_main.databinding.MainFragmentSearchResultBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.TabSwitchEvent;

/**
 * Search results in four tabs: all (0), users (1), lives (2) and moments (3). The "more" controls
 * of the all tab switch tabs through TabSwitchEvent.
 */
public class SearchResultFragment extends Fragment {
    private MainFragmentSearchResultBinding binding;
    private SearchResponse searchResponse;
    private SearchQueryReq searchQueryReq;
    /** bumped on every new search so that the user, live and moment pages are built again */
    private int generation;

    /**
     * Sets the fields directly; createFragment reads them when each page is built.
     */
    public static SearchResultFragment newInstance(SearchResponse response, SearchQueryReq req) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.searchResponse = response;
        fragment.searchQueryReq = req;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainFragmentSearchResultBinding.inflate(inflater, container, false);
        binding.flLayoutSearch.setAdapter(new SearchPagesAdapter());
        ViewPager2Delegate.Companion.install(binding.flLayoutSearch, binding.tabLayoutSearch, false);
        // Registered here and unregistered in onDestroyView, so tab events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void updateSearch(SearchResponse response, SearchQueryReq req) {
        searchResponse = response;
        searchQueryReq = req;
        generation++;
        // FragmentStateAdapter tags each page with "f" plus its item id. Page 0 always has id 0,
        // so "f0" is the kept total page, and it receives the new response directly because it is
        // not rebuilt.
        Fragment total = getChildFragmentManager().findFragmentByTag("f0");
        if (total instanceof SearchResultTotalFragment) {
            ((SearchResultTotalFragment) total).setResponse(response);
        }
        // Before the view exists there is no pager to notify; the new fields are still read when
        // the pages are first created.
        if (binding != null && binding.flLayoutSearch.getAdapter() != null) {
            binding.flLayoutSearch.getAdapter().notifyDataSetChanged();
        }
    }

    public void scrollToFirstTab() {
        if (binding != null) {
            // false jumps straight to the page without smooth scrolling.
            binding.flLayoutSearch.setCurrentItem(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSwitchEvent event) {
        // Moves to the page index carried by the event, with smooth scrolling.
        binding.flLayoutSearch.setCurrentItem(event.getPosition());
    }

    private class SearchPagesAdapter extends FragmentStateAdapter {
        SearchPagesAdapter() {
            super(SearchResultFragment.this);
        }

        @Override
        public int getItemCount() {
            // Fixed order: total, users, lives, moments.
            return 4;
        }

        @Override
        public long getItemId(int position) {
            // Pages 1 to 3 get ids unique to each generation; for example, with generation 2, page
            // 3 gets 2*4+3 = 11.
            return position == 0 ? 0 : generation * 4L + position;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Only ids of the current generation are kept. After a bump to 3, the old id 11 gives
            // 11/4 = 2, so that page is dropped and recreated. Ids 1 to 3 of generation 0 give 0,
            // and page 0's id 0 is always kept.
            return itemId == 0 || itemId / 4 == generation;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Null when no query was given; the user, live and moment pages then get a null
            // keyword.
            String keyword = searchQueryReq == null ? null : searchQueryReq.getContent();
            switch (position) {
                case 0:
                    return SearchResultTotalFragment.newInstance(searchResponse);
                case 1:
                    return SearchUserListFragment.Companion.newInstance(keyword);
                case 2:
                    return GeneralLiveFragment.newInstance("search", keyword, "搜索");
                default:
                    // Moment items come from the stored response, or null when any link is
                    // missing. The keyword is passed along as well.
                    return SearchSquarePostFragment.newInstance(
                            searchResponse == null || searchResponse.getDetail() == null || searchResponse.getDetail().getMOMENT() == null
                                    ? null : searchResponse.getDetail().getMOMENT().getItems(), keyword, "搜索");
            }
        }
    }
}
