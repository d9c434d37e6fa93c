/*
 * Holds the latest backpack data of gifts and props and shows it while the presenter is active.
 * updatePackageItems replaces the data only when it differs, and reports newer versions.
 * consumeItem applies a consume response by updating or removing the item. It may also start a
 * cashback prize animation through LuckyGiftController and defer the list refresh until that
 * animation ends. active decides whether data is shown and listeners are called, and the
 * PackageListListener must be set before data or consume results arrive.
 */
package com.sysavik.lib_showme.gift;

import android.text.TextUtils;

import app.dialog.BasePresenter;
import com.sysavik.lib_common.bean.PackageInfoEntity;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info;
import com.sysavik.lib_common.util.ListUtils;
import app.gift.lucky.LuckyGiftController;

import java.util.ArrayList;
import java.util.List;

public class PackageListPresenter extends BasePresenter<PackageListView> {

    public PackageListPresenter(PackageListView view) {
        super(view);
        itemUpdater = new LuckyGiftController(view);
    }

    /**
     * Baseline for onNewVersion; this class never changes it.
     */
    public int currentVersion = 0;
    private PackageItemsResV2Info packageItems;
    PackageListListener listener;

    public int groupIndex = 0;
    public int rowCount = 0;

    public PackageInfoEntity selectedItem;
    public boolean active;

    /**
     * Null input, input without data, or no stored data all count as changed; otherwise the
     * version and the four lists decide.
     */
    private boolean isPackageChanged(PackageItemsResV2Info packItems) {
        return packItems == null ||
                !packItems.hasData() || packageItems == null ||
                packItems.getVersion() != packageItems.getVersion() ||
                !ListUtils.isEqual(packItems.getGiftList(), packageItems.getGiftList()) ||
                !ListUtils.isEqual(packItems.getPropList(), packageItems.getPropList()) ||
                !ListUtils.isEqual(packItems.getUnableGiftList(), packageItems.getUnableGiftList()) ||
                !ListUtils.isEqual(packItems.getUnablePropList(), packageItems.getUnablePropList());
    }

    private void showPackage() {
        view.onPackageLoaded(packageItems);
    }


    private LuckyGiftController itemUpdater;

    @Override
    public void refresh() {
        itemUpdater.cancelAll();
        view.refreshRedPoint();
    }

    public void updateView(boolean showGift, boolean showProp) {
        view.updateRedPoints(showGift, showProp);
    }


    /**
     * 消耗道具礼物，如果消耗后道具或礼物的数量为0，则移除
     *
     * @return 是否解锁连击
     */
    public boolean consumeItem(PackConsumeRespV2Info respV2Info, int currentSelectTab) {
        int flag = 0;
        boolean removed = false;
        if (packageItems != null) {

            // A positive cashback adds a prize animation; flag records this so that the refresh
            // below waits for the animation to end.
            if (respV2Info.getItem().getCashBackAmount() > 0) {
                itemUpdater.addPrize(respV2Info.getItem().getId(),
                        respV2Info.getItem().getCashBackAmount(),
                        respV2Info.getItem().getCoinType(),
                        respV2Info.getItem().prizeLevel);
                flag = 1;
            }

            List<PackageInfoEntity> targetList;
            // Gift-type items are looked up in the gift list and all other items in the prop list.
            if (respV2Info.getItem().getItemType().equals(PackageListView.TAB_GIFT)) {
                targetList = packageItems.getGiftList();
            } else {
                targetList = packageItems.getPropList();
            }

            // 先找出目标
            int targetPos = -1;
            for (int i = 0; i < targetList.size(); i++) {
                PackageInfoEntity giftEntity = targetList.get(i);
                // Only the first item with the same id and type is handled. A remaining quantity
                // above 0 is written in place; 0 or less marks the item for removal.
                if (TextUtils.equals(respV2Info.getItem().getId(), giftEntity.getId())
                        && TextUtils.equals(respV2Info.getItem().getItemType(), giftEntity.getItemType())) {
                    long quantity = respV2Info.getItem().getQuantity();
                    if (quantity > 0 ) {
                        giftEntity.setQuantity(quantity);
                    } else {
                        targetPos = i;
                    }
                    break;
                }
            }

            if (targetPos >= 0) {
                // The removal happens on a new ArrayList, which then replaces the stored list.
                ArrayList<PackageInfoEntity> targetModifiableList = new ArrayList<>(targetList);
                targetModifiableList.remove(targetPos);
                if (respV2Info.getItem().getItemType().equals(PackageListView.TAB_GIFT)) {
                    packageItems.setGiftList(targetModifiableList);
                } else {
                    packageItems.setPropList(targetModifiableList);
                }
                removed = true;
            }
            // The version is taken from the response whether or not anything matched.
            packageItems.setVersion(respV2Info.getPackageVersion());

            final boolean fremoved = removed;
            // Replaces any earlier listener. When the animation ends, a removed item clears the
            // selection and redraws the list, but only while active.
            itemUpdater.setAnimationEndListener(new LuckyGiftController.AnimationEndListener() {
                @Override
                public void onFinish() {
                    if (!active)
                        return;
                    if (fremoved) {
                        selectedItem = null;
                        listener.onRefresh();
                        showPackage();
                    }
                }
            });
        }
        // When inactive, the view is not updated and false is returned.
        if (!active) {
            return false;
        }

        if (removed) {
            // Without cashback the removal is shown at once; with cashback, the animation listener
            // above shows it instead.
            if (flag == 0) {
                selectedItem = null;
                listener.onRefresh();
                //更新包裹界面
                showPackage();
            }
            return false;
        } else {
            this.view.updateItem(respV2Info.getItem());
            // This is also the path when no data is stored. It returns true only when the consumed
            // item equals the selected item and supports combo.
            return selectedItem != null && selectedItem.equals(respV2Info.getItem()) && selectedItem.isComboSupport();
        }

    }

    public void setRefreshing(boolean refreshing) {
        if (this.view != null) {
            this.view.setButtonHidden(refreshing);
        }
    }


    public void selectItem(PackageInfoEntity packItem) {
        selectedItem = packItem;
        listener.onItemSelected(packItem);
    }

    public void clearSelection() {
        listener.onCleared();
    }

    public void activate() {
        // The first activation calls onStart, shows the view and redraws any stored data. onStop
        // is then called on every call, including the first.
        if (!active) {
            listener.onStart();
            view.setPackageVisible(true);
            view.setButtonSelected(true);
            if (packageItems != null) {
                showPackage();
            }
            active = true;
        }
        listener.onStop();
    }

    public void deactivate() {
        // Does not clear active; resumeAnim runs in every case.
        if (active) {
            listener.onStop();
        }
        view.resumeAnim();
    }

    public void setListener(PackageListListener listener) {
        this.listener = listener;
    }

    public void setActive(boolean value) {
        this.active = value;
        // Deactivating drops the selection and cancels the prize animations.
        if (!value) {
            selectedItem = null;
            itemUpdater.cancelAll();
        }
        view.setPackageVisible(value);
    }

    public void notifyUpdate() {
        listener.onRefresh();
    }

    /**
     * 只有在和当前存储的礼包内容有区别的时候才刷新
     *
     * @param packItems 最新的礼包数据
     */
    public void updatePackageItems(PackageItemsResV2Info packItems) {
        if (isPackageChanged(packItems)) {
            packageItems = packItems;
            // When inactive, the new data goes to the view but is not kept, so the next update
            // compares against null and counts as changed.
            if (active) {
                listener.onRefresh();
                showPackage();
            } else {
                packageItems = null;
                view.setPackageData(packItems);
            }
        }
        // A null update stops here. Otherwise any version above currentVersion triggers
        // onNewVersion, even when the data was unchanged.
        if (packItems == null) return;
        if (packItems.getVersion() > currentVersion) {
            listener.onNewVersion();
        }
    }

    public interface PackageListListener {
        void onStart();

        void onStop();

        void onItemSelected(PackageInfoEntity selectedItem);

        void onCleared();

        void onRefresh();

        void onNewVersion();
    }
}
