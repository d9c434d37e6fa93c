/*
 * Runs on the thread of the view's root view after FindGiftRunnable finds a gift. It switches to
 * the gift's tab, turns the gift index into a page and slot, restores that selection and clears
 * the pending id.
 */
package com.sysavik.lib_showme.gift;

/**
 * 找到礼物后用于滚动到相应位置的runnable
 */
class ScrollToGiftRunnable implements Runnable {
    final int giftIndex;
    final int groupIndex;
    final FindGiftRunnable finder;

    ScrollToGiftRunnable(FindGiftRunnable finder, int groupIndex, int giftIndex) {
        this.finder = finder;
        this.groupIndex = groupIndex;
        this.giftIndex = giftIndex;

    }

    @Override
    public void run() {
        finder.presenter.getView().setCurrentTab(groupIndex);
        if (finder.animate) {
            finder.presenter.selectGroup(groupIndex);
        }
        // For example, pageSize 8 and giftIndex 19 give page 2, slot 3.
        int rowPosition = giftIndex / finder.presenter.pageSize;
        int columnPosition = giftIndex % finder.presenter.pageSize;

        finder.presenter.getView().restoreSelection(groupIndex, rowPosition, columnPosition);
        finder.presenter.pendingGiftId = 0;

    }
}
