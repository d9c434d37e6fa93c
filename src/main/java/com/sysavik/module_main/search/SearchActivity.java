/*
 * Runs the search screen: a default panel with hot words, suggestions and history, and a result
 * panel shown over it once a keyword search returns. The activity adds the default fragment itself
 * and asks the presenter for region suggestions and hot words. A search starts from the keyboard's
 * search action or from a keyword the default fragment reports through KeywordCallback. The
 * presenter answers through SearchView, and results go into a result fragment that is created once
 * and then updated. The close button and the back key first hide the result panel, and finish the
 * screen only when it is already hidden.
 */
package com.sysavik.module_main.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.bean.HotWordResponse;
import com.sysavik.lib_common.bean.SearchQueryReq;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseUIActivity;
import com.sysavik.lib_showme.service.SearchHistoryManager;
import com.sysavik.module_main.R;
import com.sysavik.module_main.search.fragment.KeywordCallback;
import com.sysavik.module_main.search.fragment.SearchDefaultFragment;
import com.sysavik.module_main.search.fragment.SearchResultFragment;

import region.RegionManager;

@Route(path = "/search/activity")
public class SearchActivity extends BaseUIActivity<SearchPresenter> implements KeywordCallback, SearchView {

    @BindView(R.id.search_container)
    LinearLayout mSearchContainer;

    @BindView(R.id.fly_title)
    FrameLayout mFlyTitle;

    @BindView(R.id.fly_search_result)
    FrameLayout mFlySearchResult;

    @BindView(R.id.fly_search_default)
    FrameLayout mFlySearchDefault;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @BindView(R.id.btn_close)
    ImageView mIvClose;

    /**
     * The default fragment is created in initWithBundle; the result fragment stays null until the
     * first result reaches showResults.
     */
    private SearchDefaultFragment searchDefaultFragment;
    private SearchResultFragment searchResultFragment;

    /**
     * Records whether the status bar height is applied as top padding, so onResume changes padding
     * only when status bar visibility has changed.
     */
    private boolean hasTitlePadding = false;
    /**
     * Set false when a search result is shown and back to true on any text change; the clear
     * button reads it to decide whether to reopen the keyboard.
     */
    private boolean showKeyboardOnClear = true;
    private String region = RegionManager.getManager().getRegion();
    /**
     * Last query sent by performSearch; showResults passes it to the result fragment together with
     * the response.
     */
    private SearchQueryReq searchQueryReq;

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_search;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        searchDefaultFragment = (SearchDefaultFragment) getSupportFragmentManager().findFragmentById(R.id.fly_search_default);
        // The intent's region extra overrides the value read at field initialisation; an absent or
        // empty extra falls back to RegionManager.
        region = getIntent().getStringExtra("region");
        if (TextUtils.isEmpty(region)) {
            region = RegionManager.getManager().getRegion();
        }
        // If the container already holds a default fragment, as after the activity is recreated,
        // the screen finishes instead of adding a second one.
        if (searchDefaultFragment != null) {
            finish();
            return;
        }
        searchDefaultFragment = new SearchDefaultFragment();
        searchDefaultFragment.setSearchCallback(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fly_search_default, searchDefaultFragment);
        fragmentTransaction.commitAllowingStateLoss();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the formatted text, so it hides whenever formatting
                // leaves an empty string.
                String query = ResourceUtils.format(mEtSearch.getText().toString());
                if (query.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
                // Any edit rearms the flag, so clearing after typing does not force the keyboard
                // open.
                showKeyboardOnClear = true;
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = ResourceUtils.format(mEtSearch.getText().toString());
                // Only the search action with a non-empty query is consumed; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && query.length() > 0) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Both requests start at setup; their results come back through showSuggestions and
        // showHotWords.
        getPresenter().searchDefaultRegion(region);
        getPresenter().queryHotWords(region);
    }

    @Override
    public void onBackPressed() {
        // With results visible, back returns to the default panel instead of leaving: the close
        // drawable is restored, history tags are refreshed because performSearch may have saved a
        // new keyword, and the result fragment is reset to its first tab for the next search.
        if (mFlySearchResult.getVisibility() == View.VISIBLE) {
            mIvClose.setImageDrawable(getResources().getDrawable(R.drawable.search_close));
            mFlySearchResult.setVisibility(View.GONE);
            searchDefaultFragment.refreshHistoryTags();
            if (searchResultFragment != null) {
                searchResultFragment.scrollToFirstTab();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_clear, R.id.btn_close})
    @SingleClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_close) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_clear) {
            // Read before setText because clearing fires afterTextChanged, which resets
            // showKeyboardOnClear to true; the keyboard is reopened only when a result arrived
            // after the last edit, since performSearch hid it.
            boolean reopenKeyboard = !showKeyboardOnClear;
            mEtSearch.setText("");
            if (reopenKeyboard) {
                InputUtil.showKeyboard(mEtSearch);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Padding is switched only on a change: with the status bar shown, its height pads the
        // container and the title loses its top padding; with it hidden, the title gets d_30 of
        // top padding instead.
        if (StatusBarUtils.isImmersiveEnabled(this)) {
            if (!hasTitlePadding && StatusBarUtils.isStatusBarShown(this)) {
                mSearchContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                mFlyTitle.setPadding(0, 0, 0, 0);
                hasTitlePadding = true;
            } else if (hasTitlePadding && !StatusBarUtils.isStatusBarShown(this)) {
                mSearchContainer.setPadding(0, 0, 0, 0);
                mFlyTitle.setPadding(0, getResources().getDimensionPixelSize(R.dimen.d_30), 0, 0);
                hasTitlePadding = false;
            }
        }
    }

    @Override
    public void showHotWords(HotWordResponse hotWordResponse) {
        searchDefaultFragment.showHotWords(hotWordResponse);
    }

    @Override
    public void showSuggestions(SearchResponse response) {
        searchDefaultFragment.showRecommend(response);
    }

    @Override
    public void showSearchResult(SearchResponse response) {
        // Marks that a result arrived since the last edit, which lets the clear button reopen the
        // keyboard that performSearch hid.
        showKeyboardOnClear = false;
        showResults(response);
    }

    private void performSearch() {
        // Stored in the field before the request so showResults can pass the same query object,
        // which the presenter gives the region as country, to the result fragment.
        searchQueryReq = SearchHistoryManager.buildContentQuery(ResourceUtils.format(mEtSearch.getText().toString()));
        getPresenter().searchWithRegion(searchQueryReq, region);
        hideKeyboard(this);
        // The keyword is saved to history when the request is sent, not when its result arrives.
        SearchHistoryManager.getInstance().saveSearchKeyword(ResourceUtils.format(mEtSearch.getText().toString()));
    }

    private void showResults(SearchResponse searchResponse) {
        // On the first result the panel is shown and the back drawable replaces the close icon; a
        // fragment already in the container is reused and updated, otherwise a new one is added
        // with the response. Later results while the panel is visible only update it.
        if (mFlySearchResult.getVisibility() == View.GONE) {
            mIvClose.setImageDrawable(getResources().getDrawable(R.drawable.search_back));
            mFlySearchResult.setVisibility(View.VISIBLE);
            searchResultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fly_search_result);
            if (searchResultFragment == null) {
                searchResultFragment = SearchResultFragment.newInstance(searchResponse, searchQueryReq);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fly_search_result, searchResultFragment);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                searchResultFragment.updateSearch(searchResponse, searchQueryReq);
            }
        } else {
            searchResultFragment.updateSearch(searchResponse, searchQueryReq);
        }
        // Counted as a result page view on every result shown, including updates of an already
        // visible panel.
        trackPageView(getString(R.string.pt_search_result));
    }

    @Override
    public void onKeyword(String keyword) {
        // Keywords longer than 30 characters are cut to their first 30: a 45-character tag fills
        // the field with characters 0 to 29. The cursor is then placed at the end before
        // searching.
        if (keyword.length() > 30) {
            keyword = keyword.substring(0, 30);
        }
        mEtSearch.setText(keyword);
        mEtSearch.setSelection(keyword.length());
        performSearch();
    }
}
