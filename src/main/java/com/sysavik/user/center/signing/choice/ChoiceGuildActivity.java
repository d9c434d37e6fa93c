/*
 * Drives a guild-picking screen with two stacked lists: one loads every guild, the other loads
 * search results for a typed keyword. The keyword is stored in SearchKeywordHolder. The search
 * list reads it when loading a page and the adapter reads it to highlight matches, so it must be
 * set before the search list reloads. Tapping the search icon slides the search header up and
 * shows the search panel, and the keyboard's search action runs the query. Back, the control text,
 * the close icon or a SignSubmittedEvent clear the keyword and then either leave search or close
 * the screen. The full list is added once at start, while the search list is created the first
 * time search opens.
 */
package com.sysavik.user.center.signing.choice;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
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
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import event.SignSubmittedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/sign_group/activity")
public class ChoiceGuildActivity extends BaseActivity {

    @BindView(R2.id.lly_choice_guild_init_head)
    LinearLayout mLlyInitHead;
    @BindView(R2.id.iv_choice_guild_close)
    ImageView mIvClose;
    @BindView(R2.id.iv_choice_guild_search)
    ImageView mIvSearch;
    @BindView(R2.id.lly_choice_guild_search_head)
    LinearLayout mLlySearchHead;
    @BindView(R2.id.iv_choice_guild_clear)
    ImageView mIvClear;
    @BindView(R2.id.et_choice_guild_search)
    EditText mEtSearch;
    @BindView(R2.id.tv_choice_guild_control)
    TextView mTvControl;
    @BindView(R2.id.fly_search_guild_all)
    FrameLayout mFlyAll;
    @BindView(R2.id.fly_search_guild_search)
    FrameLayout mFlySearch;

    private boolean hasSearchText = false;

    /**
     * allFragment lists every guild and is added in initWithBundle. searchFragment lists keyword
     * results and stays null until search is first opened, so code that touches it either checks
     * for null or runs only after showSearchFragment.
     */
    private ChoiceGuildFragment allFragment;
    private ChoiceGuildFragment searchFragment;

    /**
     * Empties the rows shown in the search list so the next search starts from an empty list. Does
     * nothing before the search list exists.
     */
    private void resetSearchFragment() {
        if (searchFragment != null) {
            searchFragment.clearData();
        }
    }

    /**
     * Resets the search state shared with the lists. Setting the field to empty text also makes
     * the text watcher hide the clear icon, the empty keyword makes the search list's loadPage
     * skip its query, and turning load-more off stops it paging. mEtSearch is null-checked because
     * unbind sets it to null.
     */
    private void clearSearch() {
        if (mEtSearch != null) {
            mEtSearch.setText("");
        }
        SearchKeywordHolder.getInstance().setKeyword("");
        if (searchFragment != null) {
            searchFragment.setLoadMoreEnabled(false);
        }
    }

    /**
     * Hides the search list and collapses its container, so searchFragment must already have been
     * created by showSearchFragment. commitAllowingStateLoss lets this run even after the activity
     * state has been saved.
     */
    private void hideSearchPanel() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.hide(searchFragment);
        beginTransaction.commitAllowingStateLoss();
        mFlySearch.setVisibility(View.GONE);
    }

    /**
     * Leaves search mode: clears the field and keyword, empties the search rows, slides the search
     * header back down to the d_44 offset and hides the panel.
     */
    private void exitSearch() {
        clearSearch();
        resetSearchFragment();
        showInitHead();
        hideSearchPanel();
    }

    /**
     * Animating from 0 to 44 moves the search header from y = 0 back to the full d_44 offset it
     * starts at in initWithBundle.
     */
    private void showInitHead() {
        animateSearchHead(0, 44);
    }

    /**
     * Back uses this to choose between leaving search and closing the screen. It returns false
     * once the bindings are cleared.
     */
    private boolean isSearchVisible() {
        return mFlySearch != null && mFlySearch.getVisibility() == View.VISIBLE;
    }

    /**
     * The keyword must be stored in SearchKeywordHolder before refreshSearch, because the search
     * list's loadPage reads it from there rather than taking it as an argument. searchFragment
     * must already exist, which holds once openSearch has run. Load-more is enabled after the
     * reload because clearSearch turns it off.
     */
    private void performSearch() {
        hideKeyboard(this);
        String keyword = ResourceUtils.format(mEtSearch.getText().toString());
        SearchKeywordHolder.getInstance().setKeyword(keyword);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.show(searchFragment);
        beginTransaction.commitAllowingStateLoss();
        searchFragment.refreshSearch();
        searchFragment.setLoadMoreEnabled(true);
    }

    /**
     * Animates from {@code from} to {@code to} in 44 units scaled to the d_44 dimension. For example, if d_44 is
     * 132px, n = 22 places the header at y = 66. The animation always runs for 200 ms.
     */
    private void animateSearchHead(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int n = (Integer) valueAnimator.getAnimatedValue();
                // Multiplying before dividing means n = 44 yields the whole d_44 size, instead of
                // losing precision by dividing the dimension by 44 first.
                mLlySearchHead.setY(ScreenUtils.dimenToPx(R.dimen.d_44) * n / 44);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Creates the search list on first use, with pull-to-refresh off and searchMode left false so
     * that it queries by keyword, and adds it to the search container. Later calls reuse the same
     * instance. The panel container is made visible either way.
     */
    private void showSearchFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment == null) {
            searchFragment = new ChoiceGuildFragment();
            searchFragment.setBackgroundColor2(R.color.c161823);
            searchFragment.setRefreshEnabled(false);
            beginTransaction.add(R.id.fly_search_guild_search, searchFragment);
            beginTransaction.commitAllowingStateLoss();
        }
        beginTransaction.hide(searchFragment);
        mFlySearch.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from the search icon: hides the keyboard, slides the search header up to y = 0, then
     * makes the search panel visible.
     */
    private void openSearch() {
        hideKeyboardAndCollapse();
        showSearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_choice;
    }

    /**
     * Animating from 44 to 0 moves the search header from the d_44 offset up to y = 0.
     */
    private void hideKeyboardAndCollapse() {
        if (mEtSearch != null) {
            InputUtil.hideSoftInput(mEtSearch);
        }
        animateSearchHead(44, 0);
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isSearchVisible()) {
            exitSearch();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Dispatches by view id. The control text leaves search and hides the keyboard. The close icon
     * clears the shared keyword before finishing, so the holder does not keep it. The clear icon
     * only empties the field and keyword and stays in search mode.
     */
    @SingleClick2
    @OnClick({R2.id.iv_choice_guild_close, R2.id.iv_choice_guild_search, R2.id.lly_choice_guild_search_head,
            R2.id.iv_choice_guild_clear, R2.id.tv_choice_guild_control})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_choice_guild_search) {
            openSearch();
        } else if (id == R.id.tv_choice_guild_control) {
            exitSearch();
            hideKeyboard(ChoiceGuildActivity.this);
        } else if (id == R.id.iv_choice_guild_close) {
            clearSearch();
            finish();
        } else if (id == R.id.iv_choice_guild_clear) {
            clearSearch();
        }
    }

    /**
     * A submitted signing ends the picking: the keyword is cleared from the shared holder and the
     * screen closes. ThreadMode.MAIN lets it touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignSubmittedEvent appEvent) {
        clearSearch();
        finish();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Starts the search header at the full d_44 offset, which matches the 44 end of
        // animateSearchHead, so the first openSearch animation begins where the header already
        // sits.
        mLlySearchHead.setY(ScreenUtils.dimenToPx(R.dimen.d_44));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the formatted text is non-empty. This also fires
                // for the empty text set by clearSearch.
                String keyword = ResourceUtils.format(mEtSearch.getText().toString());
                if (keyword.length() > 0) {
                    hasSearchText = true;
                    mIvClear.setVisibility(View.VISIBLE);
                    return;
                }
                hasSearchText = false;
                mIvClear.setVisibility(View.GONE);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String keyword = ResourceUtils.format(mEtSearch.getText().toString());
                // Consumes only the keyboard's search action with a non-empty keyword. Returning
                // false for anything else, such as the search action on an empty field, leaves
                // default handling in place and starts no query.
                if (actionId != EditorInfo.IME_ACTION_SEARCH || keyword.length() <= 0) {
                    return false;
                }
                performSearch();
                return true;
            }
        });

        // The full list: setSearchMode(true) makes its loadPage call loadAssociation2 for every
        // guild, and pull-to-refresh is on. Its initWithBundle reads these settings, so they are
        // set before the fragment is added.
        allFragment = new ChoiceGuildFragment();
        allFragment.setSearchMode(true);
        allFragment.setBackgroundColor2(R.color.c161823);
        allFragment.setRefreshEnabled(true);

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fly_search_guild_all, allFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
