/*
 * Builds the pre-search page from a view binding whose sections start hidden and are filled by
 * calls from outside: refreshHistoryTags draws from the saved history, showHotWords from a
 * hot-word reply, and showRecommend from a search reply. Each keyword tag calls searchCallback,
 * which the host sets through setSearchCallback. The clear tap is wrapped as a join point for
 * SingleClickAspect2's around advice. handleHistoryClear clears the store and redraws the tags.
 */
package com.sysavik.module_main.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.HotWord;
import com.sysavik.lib_common.bean.HotWordResponse;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_showme.service.SearchHistoryManager;
import com.sysavik.lib_showme.view.fragment.instance.adapter.GeneralLiveAdapter;
import com.sysavik.module_main.R;
import com.sysavik.module_main.databinding.MainFragmentSearchDefaultBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * The search page before a search: history and hot words as tags (a tap searches for the word)
 * and recommended live rooms.
 */
public class SearchDefaultFragment extends Fragment {
    /**
     * Static description of the clear handler, made once and reused for each tap's join point.
     */
    private static JoinPoint.StaticPart clearJoinPoint;
    /**
     * Null before onCreateView; refreshHistoryTags, showHotWords and showRecommend check it and do
     * nothing until it is set.
     */
    MainFragmentSearchDefaultBinding binding;
    GeneralLiveAdapter recommendAdapter;
    private KeywordCallback searchCallback;

    static {
        Factory factory = new Factory("SearchDefaultFragment.java", SearchDefaultFragment.class);
        clearJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.search.fragment.SearchDefaultFragment", "android.view.View", "view", "", "void"), 1);
    }

    public void setSearchCallback(KeywordCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainFragmentSearchDefaultBinding.inflate(inflater, container, false);
        binding.tvSearchHistoryClear.setOnClickListener(this::onClearClick);
        recommendAdapter = new GeneralLiveAdapter(true);
        recommendAdapter.setOnItemClickListener(new SearchDefaultFragment$2(this));
        // Two rooms per row.
        binding.cvSearchRecommend.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.cvSearchRecommend.getRecyclerView().setAdapter(recommendAdapter);
        // Recommendations and hot words stay hidden until showRecommend or showHotWords receives a
        // non-empty list.
        binding.cvSearchRecommend.setVisibility(View.GONE);
        binding.llySearchHot.setVisibility(View.GONE);
        // History comes from SearchHistoryManager rather than a reply, so it is drawn right away.
        refreshHistoryTags();
        return binding.getRoot();
    }

    @SingleClick2
    private void onClearClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clearJoinPoint, this, this, view);
            // Packs this fragment, the view and the join point for SingleClickAspect2's around
            // advice, the same way the item click listener does.
            SingleClickAspect2.aspectOf().aroundJoinPoint(new SearchDefaultViewClickJoinPoint(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged; the helper's cast hides checked ones from the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * view and joinPoint are unused. History is cleared first, so refreshHistoryTags then finds
     * none and hides the section.
     */
    static void handleHistoryClear(SearchDefaultFragment fragment, View view, JoinPoint joinPoint) {
        SearchHistoryManager.getInstance().clearSearchHistory();
        fragment.refreshHistoryTags();
    }

    public void refreshHistoryTags() {
        if (binding == null) {
            return;
        }
        // The header row and the tag layout both follow this one flag. Tags are removed even when
        // there is no history, so old tags never remain.
        boolean hasHistory = SearchHistoryManager.getInstance().hasSearchHistory();
        binding.rlySearchHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        binding.flowLayoutHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        binding.flowLayoutHistory.removeAllViews();
        if (hasHistory) {
            for (String keyword : SearchHistoryManager.getInstance().getSearchHistory()) {
                addTag(binding.flowLayoutHistory, keyword);
            }
        }
    }

    public void showHotWords(HotWordResponse hotWordResponse) {
        // A null reply, null items or an empty list all return early and leave the hot section as
        // it was: hidden at first, or still showing the previous words.
        List<HotWord> items = hotWordResponse == null ? null : hotWordResponse.getItems();
        if (binding == null || items == null || items.isEmpty()) {
            return;
        }
        binding.llySearchHot.setVisibility(View.VISIBLE);
        binding.flowLayoutHot.removeAllViews();
        for (HotWord hotWord : items) {
            addTag(binding.flowLayoutHot, hotWord.getWord());
        }
    }

    public void showRecommend(SearchResponse response) {
        // Any null link in the chain (detail, RECOMMEND or items), or an empty list, returns early
        // and leaves the grid as it was.
        if (binding == null || response == null || response.getDetail() == null || response.getDetail().getRECOMMEND() == null
                || response.getDetail().getRECOMMEND().getItems() == null || response.getDetail().getRECOMMEND().getItems().isEmpty()) {
            return;
        }
        binding.cvSearchRecommend.setVisibility(View.VISIBLE);
        // setNewData replaces the adapter's list, and the item click listener copies its list from
        // this same adapter.
        recommendAdapter.setNewData(response.getDetail().getRECOMMEND().getItems());
    }

    private void addTag(ViewGroup flowLayout, String keyword) {
        TextView tag = new TextView(getContext());
        // Horizontal padding is the d_8 dimension and vertical padding is half of it; for example,
        // 16 px gives 16 px on the sides and 8 px at top and bottom.
        int padding = getResources().getDimensionPixelSize(R.dimen.d_8);
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        tag.setText(keyword);
        // searchCallback is read when the tag is tapped, so a callback set after the tags were
        // built still receives the keyword. With no callback set, the tap does nothing.
        tag.setOnClickListener(v -> {
            if (searchCallback != null) {
                searchCallback.onKeyword(keyword);
            }
        });
        flowLayout.addView(tag);
    }
}
