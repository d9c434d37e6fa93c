/*
 * Gift picker panel: a horizontally paged RecyclerView in which each page is one inner list of
 * gifts, plus an optional tab strip, driven by a GiftListPresenter. Tab taps, page changes and
 * gift taps go to the presenter, which pushes data and selection back through the show, restore,
 * tab and count methods. The inherited attached flag decides whether tabs are styled and shown,
 * which list height applies and how the presenter is built. Methods that use giftAdapter need
 * onViewCreated to have run first, since that is where the adapter is created.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.gift.adapter.GiftSendScrollAdapter;
import com.sysavik.lib_showme.view.widget.CircleIndicatorDecoration;
import com.sysavik.lib_showme.view.widget.viewpager.ViewPagerLayoutManager;

import pager.OnViewPagerListener;

import app.dialog.BaseMvpView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import logging.Logger2;
import logging.LoggerFactory;

/**
 * 礼物列表
 */
public class GiftListView extends BaseMvpView<GiftListPresenter> {

    @BindView(R.id.vp_tab_indicator)
    CommonTabScrollLayout mTabIndicator;
    @BindView(R.id.gift_pack_container)
    RecyclerView mGiftPackContainer;
    /**
     * This stays -1 until a page is selected or a show or restore call sets it.
     */
    public int currentPage = -1;//当前手势选中page
    public GiftSendScrollAdapter giftAdapter;
    private boolean doodleMode;
    private String anchorId;
    /**
     * Kept so resetLayoutManager can give the new layout manager the same page callbacks.
     */
    private OnViewPagerListener pageListener;
    private Logger2 logger = LoggerFactory.getLogger("GiftListView");

    public GiftListView(Context context, boolean doodleMode) {
        super(context);
        this.doodleMode = doodleMode;
    }

    public GiftListView(Context context, boolean doodleMode, boolean showTabs) {
        super(context, showTabs);
        this.doodleMode = doodleMode;
    }

    /**
     * The adapter's select callback gets the presenter's answer for the tapped gift.
     */
    private boolean isGiftAvailable(GiftSendInfoEntity entity) {
        return presenter.onGiftClicked(entity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_function_gift_list;
    }

    @Override
    protected void onViewCreated() {
        TypedValue textMain = new TypedValue();
        TypedValue textRoutine = new TypedValue();
        // The true flag resolves references, so resourceId names the color resource read below.
        getContext().getTheme().resolveAttribute(R.attr.color_text_main, textMain, true);
        getContext().getTheme().resolveAttribute(R.attr.color_text_routine, textRoutine, true);
        if (attached) {
            mTabIndicator.setTextSelectColor(ContextCompat.getColor(getContext(), textMain.resourceId));
            mTabIndicator.setTextUnselectColor(ContextCompat.getColor(getContext(), textRoutine.resourceId));
            mTabIndicator.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {

                }

                @Override
                public void onTabSelect(int position) {
                    presenter.onTabChanged(position);
                }
            });
            // Attached panels use the taller list height. Otherwise the tabs are hidden and the
            // doodle height is used.
            mGiftPackContainer.getLayoutParams().height = ContextResourceUtils.getDimenPx(R.dimen.av_gift_send_list_height);
        } else {
            mTabIndicator.setVisibility(View.GONE);
            mGiftPackContainer.getLayoutParams().height = ContextResourceUtils.getDimenPx(R.dimen.av_gift_doddle_send_list_height);
        }
        // The adapter takes anchorId as it is at this moment. Later changes reach it only through
        // setAnchorId.
        giftAdapter = new GiftSendScrollAdapter(doodleMode, attached, anchorId);
        giftAdapter.setGiftSelectListener(entity -> isGiftAvailable(entity));
        mGiftPackContainer.setAdapter(giftAdapter);
        giftAdapter.bindToRecyclerView(mGiftPackContainer);
        // Any scroll state change, including start and stop, restarts the adapter's item
        // animations.
        mGiftPackContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                giftAdapter.restartAnim();
            }
        });
        ViewPagerLayoutManager mViewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.HORIZONTAL);
        // The listener is stored in pageListener within the same expression, so resetLayoutManager
        // can reuse it.
        mViewPagerLayoutManager.setOnViewPagerListener(pageListener = new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // currentPage is updated before the presenter is told.
                currentPage = position;
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onInitComplete() {

            }
        });
        mGiftPackContainer.setLayoutManager(mViewPagerLayoutManager);

        mGiftPackContainer.addItemDecoration(new CircleIndicatorDecoration(
                ContextResourceUtils.getAttrColor(R.attr.color_gift_indicator_active, getContext()),
                ContextResourceUtils.getAttrColor(R.attr.color_gift_indicator_inactive, getContext())));
    }

    @Override
    protected void onRefresh() {
        giftAdapter.cleanAnim();
    }

    @Override
    protected GiftListPresenter createPresenter() {
        // Without attachment, the presenter is built with the extra argument 4.
        if (attached) {
            return new GiftListPresenter(this);
        }
        return new GiftListPresenter(this, 4);
    }

    /**
     * 为 true 时隐藏礼物列表和标签栏，否则显示
     */
    public void hideGiftList(boolean hide) {
        mGiftPackContainer.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        if (attached) {
            mTabIndicator.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void resetLayoutManager() {
        // The old layout manager's state is discarded. Only the page listener carries over.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.HORIZONTAL);
        layoutManager.setOnViewPagerListener(pageListener);
        mGiftPackContainer.setLayoutManager(layoutManager);
    }

    public void selectGiftById(String selectId) {
        // Defaults of page 0 and position -1 apply when no gift matches, so the view scrolls to
        // the first page with nothing selected.
        int selectPage = 0;
        int selectPosition = -1;
        giftAdapter.cleanAnim();
        List<List<GiftSendInfoEntity>> realGiftList = giftAdapter.getData();
        // Pages are scanned in order and the first id match wins. The labeled break leaves both
        // loops at once. Ids are compared as strings: id 7 on page 1 at index 3 gives selectPage 1
        // and selectPosition 3.
        search:
        for (int j = 0; j < realGiftList.size(); j++) {
            List<GiftSendInfoEntity> giftsByTab = realGiftList.get(j);
            for (int i = 0; i < giftsByTab.size(); i++) {
                GiftSendInfoEntity sendInfoEntity = giftsByTab.get(i);
                if (TextUtils.equals(String.valueOf(sendInfoEntity.getId()), selectId)) {
                    selectPage = j;
                    selectPosition = i;
                    break search;
                }
            }
        }

        mGiftPackContainer.scrollToPosition(selectPage);
        // The position is an index within the page, not across the whole list.
        giftAdapter.setSelectPosition(selectPosition);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        if (giftAdapter != null) {
            giftAdapter.setAnchorID(anchorId);
            giftAdapter.notifyDataSetChanged();
        }
    }

    public void restoreSelection(int selectedTabPosition, int currentPagePosition, int selectedItemPosition) {
        currentPage = currentPagePosition;
        giftAdapter.cleanAnim();
        // Both indices must be in range, or get throws IndexOutOfBoundsException.
        giftAdapter.setSelectItem(giftAdapter.getData().get(currentPagePosition).get(selectedItemPosition));
        giftAdapter.setSelectPosition(selectedItemPosition);
        mGiftPackContainer.scrollToPosition(currentPagePosition);
        mTabIndicator.selectTab(selectedTabPosition);
    }

    public void setTabs(ArrayList<CustomTabEntity> tabEntities) {
        if (attached) {
            logger.log("setTabData %s", tabEntities);
            mTabIndicator.setTabData(tabEntities);
        }
    }

    public void setCurrentTab(int selectedTabPosition) {
        if (attached) {
            logger.log("setTabPosition %d", selectedTabPosition);
            mTabIndicator.setCurrentTab(selectedTabPosition);
        }
    }

    public void setGiftListShown(boolean isShown) {
        // Hiding also passes -1 to the tab strip when attached and stops item animations.
        mGiftPackContainer.setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
        if (!isShown) {
            if (attached) {
                mTabIndicator.setCurrentTab(-1);
            }
            giftAdapter.cleanAnim();
        }
    }

    public void showGiftListWithSelection(List<List<GiftSendInfoEntity>> showGiftList, GiftSendInfoEntity selectedItem, int currentPagePosition, int selectedItemPosition) {
        logger.log("showGiftList %s %d", showGiftList, currentPagePosition);
        currentPage = currentPagePosition;
        // The new data is set before the selection, so the selection refers to the new pages.
        giftAdapter.setNewData(showGiftList);
        giftAdapter.cleanAnim();
        giftAdapter.setSelectItem(selectedItem);
        giftAdapter.setSelectPosition(selectedItemPosition);
        mGiftPackContainer.scrollToPosition(currentPagePosition);
    }

    /**
     * 展示礼物列表
     */
    public void showGiftListResetSelection(List<List<GiftSendInfoEntity>> showGiftList, int position) {
        logger.log("showGiftList %s %d", showGiftList, position);
        currentPage = position;
        // The selection is cleared before the new data arrives, and the list scrolls to page
        // position.
        giftAdapter.cleanAnim();
        giftAdapter.setSelectItem(null);
        giftAdapter.setSelectPosition(-1);
        giftAdapter.setNewData(showGiftList);
        mGiftPackContainer.scrollToPosition(position);
    }

    public void updateGiftCounts(ArrayMap<String, Integer> useDoodleGift) {
        // A full redraw follows, so every visible count picks up the new map.
        giftAdapter.updateDoddleGiftCount(useDoodleGift);
        giftAdapter.notifyDataSetChanged();
    }
}
