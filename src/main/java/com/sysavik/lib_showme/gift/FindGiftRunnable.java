/*
 * Searches the presenter's gift groups for the pending gift id on a background thread. When it
 * finds the gift, it posts a ScrollToGiftRunnable to the view's root view, passing the group index
 * and the gift's index within that group.
 */
package com.sysavik.lib_showme.gift;

/**
 * 用于找到礼物的位置
 */
class FindGiftRunnable implements Runnable {
    final GiftListPresenter presenter;
    final boolean animate;

    FindGiftRunnable(GiftListPresenter presenter, boolean animate) {
        this.presenter = presenter;
        this.animate = animate;
    }

    @Override
    public void run() {
        // With no groups, or with a pending id of 0, there is nothing to look for.
        if (presenter.groups == null || presenter.groups.size() <= 0 || presenter.pendingGiftId == 0) {
            return;
        }
        for (int j = 0; j < presenter.groups.size(); j++) {
            for (int k = 0; k < presenter.groups.get(j).getGifts().size(); k++) {
                if (presenter.pendingGiftId == presenter.groups.get(j).getGifts().get(k).getId()) {
                    // Only the first match is posted; the presenter's groups are read
                    // on this background thread.
                    presenter.getView().getRootView().post(new ScrollToGiftRunnable(this, j, k));
                    return;
                }
            }
         }
    }
}
