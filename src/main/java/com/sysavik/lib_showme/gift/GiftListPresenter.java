/*
 * Drives a paged, tabbed gift list. Gift groups arrive through setGroups or setGroupsAndReset and
 * are compared with the stored groups; only a real change rebuilds the tabs and the pages of
 * pageSize gifts in the view. Tab and page events from the view cancel running gift animations and
 * are reported to the GiftListListener, which must be set before groups are supplied.
 * pendingGiftId is shared with FindGiftRunnable and ScrollToGiftRunnable so the list can jump to a
 * gift by id. enabled decides whether a group is selected and whether the list is shown.
 */
package com.sysavik.lib_showme.gift;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.dialog.BasePresenter;
import com.sysavik.lib_common.bean.GiftGroupInfo;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.sysavik.lib_common.util.ListUtils;
import app.gift.lucky.GiftAnimationManager;

import java.util.ArrayList;
import java.util.List;

public class GiftListPresenter extends BasePresenter<GiftListView> {


    private boolean enabled;
    private GiftAnimationManager updater;
    public GiftSendInfoEntity selectedGift;
    /**
     * FindGiftRunnable reads this id, and ScrollToGiftRunnable sets it back to 0 after scrolling.
     */
    int pendingGiftId;
    /**
     * splitPages cuts groups into pages of this size, and ScrollToGiftRunnable divides a gift
     * index by it to find the page.
     */
    int pageSize = 8;
    /**
     * setGroups keeps this index across data changes, so it must still be a valid index in the new
     * groups.
     */
    private int currentGroup = 0;
    /**
     * Stays null until the first non-empty setGroups call.
     */
    ArrayList<GiftGroupInfo> groups;
    GiftListListener listener;

    public GiftListPresenter(GiftListView view) {
        super(view);
        enabled = true;
        pendingGiftId = 0; //不选中礼物
        updater = new GiftAnimationManager(view);
    }

    /**
     * @param view 礼物列表控件
     * @param spanCount 每页礼物数
     */
    public GiftListPresenter(GiftListView view,int spanCount) {
        super(view);
        enabled = true;
        pendingGiftId = 0; //不选中礼物
        pageSize = spanCount;
        updater = new GiftAnimationManager(view);
    }

    /**
     * Null or empty input counts as unchanged, so the stored groups are kept. Otherwise a
     * different group count, a difference reported by ListUtils.isEqual, or a privilege difference
     * counts as a change. isGiftsEqual runs only after ListUtils.isEqual passes for that group.
     */
    private boolean isGroupsChanged(ArrayList<GiftGroupInfo> newGroups) {
        if (ListUtils.isEmpty(newGroups)) {
            return false;
        }
        if (groups == null) {
            return true;
        }
        if (newGroups.size() != groups.size()) {
            return true;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (!ListUtils.isEqual(groups.get(i).getGifts(), newGroups.get(i).getGifts())) {
                return true;
            }
            if (!isGiftsEqual(groups.get(i).getGifts(), newGroups.get(i).getGifts())) {
                return true;
            }
        }
        return false;
    }

    public void showGiftCounts(ArrayMap<String, Integer> newCounts) {
        view.updateGiftCounts(newCounts);
    }


    /**
     * Builds one text-only tab per group, titled by the group name, then selects index; -1 is
     * passed when the list is disabled.
     */
    private void showGroupTabs(int index) {
        ArrayList<CustomTabEntity> tabEntity = new ArrayList<>();
        for (final GiftGroupInfo group : groups) {
            tabEntity.add(new CustomTabEntity() {
                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public String getTabTitle() {
                    return group.getName();
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        view.setTabs(tabEntity);
        view.setCurrentTab(index);
    }

    /**
     * Keeps the current group index; listener.onRefresh runs before the view is rebuilt.
     */
    public void setGroups(ArrayList<GiftGroupInfo> newGroups) {
        if (!isGroupsChanged(newGroups)) {
            return;
        }
        groups = newGroups;
        listener.onRefresh();
        if (enabled) {
            selectGroup(currentGroup);
            showGroupTabs(currentGroup);
            listener.onLoadEnd();
        } else {
            showGroupTabs(-1);
        }
    }

    /**
     * Like setGroups, but returns to the first group and then starts a search for pendingGiftId.
     */
    public void setGroupsAndReset(ArrayList<GiftGroupInfo> newGroups) {
        if (!isGroupsChanged(newGroups)) {
            return;
        }
        groups = newGroups;
        listener.onRefresh();
        if (enabled) {
            selectGroup(0);
            showGroupTabs(0);
            listener.onLoadEnd();
        } else {
            showGroupTabs(-1);
        }
        scrollToSelectedGift(true);
    }

    @Override
    public void refresh() {
        updater.cancelAll();
    }

    /**
     * A tab switch drops the selected gift. A disabled list reports onLoadStart and is enabled
     * again; an enabled one reports onLoadEnd.
     */
    public void onTabChanged(int index) {
        selectedGift = null;
        if (!enabled) {
            listener.onLoadStart();
            setEnabled(true);
        } else {
            listener.onLoadEnd();
        }
        selectGroup(index);
    }

    final void selectGroup(int index) {
        // Animations are kept only when the same group is reselected while the view is on page 0.
        if (index != currentGroup || view.currentPage != 0) {
            updater.cancelAll();
        }
        currentGroup = index;
        view.showGiftListResetSelection(splitPages(groups.get(index).getGifts()), 0);
    }

    /**
     * Returns null for a null or empty list. Each page is a subList view of gifts.
     */
    private List<List<GiftSendInfoEntity>> splitPages(List<GiftSendInfoEntity> gifts) {
        if (gifts == null || gifts.isEmpty()) {
            return null;
        }
        List<List<GiftSendInfoEntity>> pages = new ArrayList<>();
        int pageCount;
        // Ceiling division: 20 gifts with pageSize 8 give 20 % 8 = 4 > 0, so 2 + 1 = 3 pages,
        // covering 0–8, 8–16 and 16–20.
        pageCount = (gifts.size() % pageSize) > 0 ? (gifts.size() / pageSize) + 1 : (gifts.size() / pageSize);
        for (int i = 0; i < pageCount; i++) {
            pages.add(gifts.subList(pageSize * i, Math.min(pageSize * (i + 1), gifts.size())));
        }
        return pages;
    }

    public void setPanelVisible(boolean visible) {
        view.setGiftListShown(visible);
        // Hiding re-applies the current enabled flag. This calls setGiftListShown again with that
        // flag and, when the list is disabled, clears the selection.
        if (!visible) {
            setEnabled(enabled);
        }
    }

    /**
     * 判断礼物的特权信息是否一样
     *
     * @param oldGifts 旧礼物
     * @param newGifts 新礼物
     * @return 是否相等
     */
    public boolean isGiftsEqual(List<GiftSendInfoEntity> oldGifts, List<GiftSendInfoEntity> newGifts) {
        // Reads newGifts at each index of oldGifts, so newGifts must be at least as long. Gifts
        // differ when only one side has privilege data, or when the enable value or enable type
        // differs.
        for (int i = 0; i < oldGifts.size(); i++) {
            if (oldGifts.get(i).getPrivilegeGift() == null && newGifts.get(i).getPrivilegeGift() != null)
                return false;
            if (oldGifts.get(i).getPrivilegeGift() != null && newGifts.get(i).getPrivilegeGift() == null)
                return false;
            if (oldGifts.get(i).getPrivilegeGift() != null && newGifts.get(i).getPrivilegeGift() != null) {
                if (!oldGifts.get(i).getPrivilegeGift().getEnableValue()
                        .equals(newGifts.get(i).getPrivilegeGift().getEnableValue()) || !oldGifts.get(i).getPrivilegeGift().getEnableType()
                        .equals(newGifts.get(i).getPrivilegeGift().getEnableType()))
                    return false;
            }
        }
        return true;

    }

    /**
     * The scroll itself is posted back through the view's root view.
     */
    public void scrollToSelectedGift(boolean animate) {
        new Thread(new FindGiftRunnable(this, animate)).start();
    }

    /**
     * Returns true for null and for ordinary gifts, and false for "Grow". "Graffiti" returns true
     * only when pageSize is not 8. Only ordinary gifts become selectedGift.
     */
    public boolean onGiftClicked(GiftSendInfoEntity gift) {
        if (gift == null) {
            return true;
        } else if (TextUtils.equals(gift.getType(), "Grow")) {
            listener.onGrowGift(gift);
            return false;
        } else if (TextUtils.equals(gift.getType(), "Graffiti")) {
            listener.onGraffitiGift(gift);//涂鸦礼物
            return pageSize != 8;
        } else {
            selectedGift = gift;
            listener.onGiftSelected(gift);
            return true;
        }
    }

    public void onPageSelected(int page) {
        updater.cancelAll();
    }

    public void refreshGiftInfo() {
        // The layout is reset first; then the selected gift, if any, is matched again by its id as
        // a string.
        view.resetLayoutManager();
        if (selectedGift != null) {
            view.selectGiftById(String.valueOf(selectedGift.getId()));
        }
    }

    public void showToast(String hint) {
        view.setAnchorId(hint);
    }

    public void setPendingGiftId(int giftId) {
        pendingGiftId = giftId;
    }

    public void setEnabled(boolean value) {
        // Disabling clears the selection and cancels animations; the list's visibility follows the
        // flag.
        enabled = value;
        if (!value) {
            selectedGift = null;
            updater.cancelAll();
        }
        view.setGiftListShown(value);
    }

    /**
     * 显示礼物
     *
     * @param gifts  礼物列表
     * @param ginfos 选中的礼物信息
     */
    public void showGifts(List<GiftSendInfoEntity> gifts, GiftSendInfoEntity ginfos) {
        // 里面是一页一页的列表
        List<List<GiftSendInfoEntity>> allPages = splitPages(gifts);
        GiftSendInfoEntity selectGift = null;
        // If ginfos is not found, the position stays at page 0, item 0.
        int pageIndex = 0;
        int itemIndex = 0;
        // 看一下是否需要选中礼包
        if (ginfos != null && allPages != null) {
            for (int i = 0; i < allPages.size(); i++) {
                for (int j = 0; j < allPages.get(i).size(); j++) {
                    // The break leaves only the inner loop, so the scan goes on, and a match on a
                    // later page replaces an earlier one.
                    if (allPages.get(i).get(j).equals(ginfos)) {
                        selectGift = allPages.get(i).get(j);
                        pageIndex = i;
                        itemIndex = j;
                        break;
                    }
                }
            }
        }
        // With no match, the first gift is selected at page 0, item 0.
        if (selectGift == null && !ListUtils.isEmpty(gifts)) {
            selectGift = gifts.get(0);
        }
        view.showGiftListWithSelection(allPages, selectGift, pageIndex, itemIndex);
    }

    /**
     * 重新选中礼物
     * 通知外部选中礼物改变事件
     */
    public void notifySelectedGift() {
        if (selectedGift == null) {
            return;
        }
        // 通知道外面去
        listener.onGiftSelected(selectedGift);
    }

    public interface GiftListListener {
        void onRefresh();

        void onLoadStart();

        void onLoadEnd();

        void onGiftSelected(GiftSendInfoEntity gift);

        void onGrowGift(GiftSendInfoEntity gift);

        //涂鸦礼物
        void onGraffitiGift(GiftSendInfoEntity gift);
    }

    public void setListener(GiftListListener listener) {
        this.listener = listener;
    }

}
