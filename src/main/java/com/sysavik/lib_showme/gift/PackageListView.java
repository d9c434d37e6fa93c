/*
 * The backpack panel of the gift dialog: a toggle button, Gift and Props tabs, and a four-column
 * grid of package items. Loaded package data is split into giftList and propsList. selectTab hands
 * the chosen list to PackageSendScrollAdapter and shows the empty-type text when that list is
 * empty. Each tab has a red dot, and viewing the tab hides its dot and saves a presenter value in
 * PrefUtils under a key that includes the user's id. Clicks go to PackageListPresenter. The bound
 * view fields are set by PackageListView_ViewBinding, and most methods read them without a null
 * check.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.sysavik.lib_common.bean.PackageInfoEntity;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.gift.adapter.PackageSendScrollAdapter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.BaseMvpView;

public class PackageListView extends BaseMvpView<PackageListPresenter> {
    /**
     * Public tab keys compared with equals in selectTab and updateTabRedPoint; any other string
     * selects no tab.
     */
    public static String TAB_GIFT = "Gift";
    public static String TAB_PROPS = "Props";
    public PackageSendScrollAdapter adapter;
    /**
     * updateTabCounts refills these same list objects and then calls notifyDataSetChanged.
     * onPackageLoaded sets both lists to null when the package is empty.
     */
    private List<PackageInfoEntity> giftList;
    private List<PackageInfoEntity> propsList;
    @BindView(R.id.package_container)
    RecyclerView mRcvPackage;
    @BindView(R.id.rl_package)
    RelativeLayout mRLPackageButton;
    @BindView(R.id.package_button)
    ImageView mPackageButton;
    @BindView(R.id.av_room_gift_package_empty)
    FrameLayout mPackageEmpty;
    @BindView(R.id.tv_gift_tab_package)
    AppCompatTextView mTvGiftTabPackage;
    @BindView(R.id.tv_props_tab_package)
    AppCompatTextView mTvPropsTabPackage;
    @BindView(R.id.csl_package_container)
    ConstraintLayout mCslPackageContainer;
    @BindView(R.id.group_empty_type_package)
    Group mGroupEmptyTypePackage;
    @BindView(R.id.tv_empty_type_package)
    TextView mTvEmptyTypePackage;
    @BindView(R.id.iv_red_point_package)
    ImageView mIvRedPointPackage;
    @BindView(R.id.iv_gift_red_point_package)
    ImageView mIvGiftRedPointPackage;
    @BindView(R.id.iv_props_red_point_package)
    ImageView mIvPropsRedPointPackage;
    /**
     * Passed to adapter.setEnabled when the view is created.
     */
    private boolean isGiftAllowed;

    public PackageListView(Context context, boolean isGiftAllowed) {
        super(context);
        this.isGiftAllowed = isGiftAllowed;
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_package) {
            presenter.activate();
        } else if (id == R.id.tv_gift_tab_package) {
            // Tapping the tab that is already selected does nothing, so the presenter is not
            // notified again.
            if (!mTvGiftTabPackage.isSelected()) {
                selectTab(TAB_GIFT);
                presenter.notifyUpdate();
                updateTabRedPoint(TAB_GIFT);
            }
        } else if (id == R.id.tv_props_tab_package) {
            if (!mTvPropsTabPackage.isSelected()) {
                selectTab(TAB_PROPS);
                presenter.notifyUpdate();
                updateTabRedPoint(TAB_PROPS);
            }
        }
    }

    /**
     * Rebuilds both lists from the response and labels each tab with its item count. When a list
     * contains a title entry, one is subtracted from the count. For example, five gift entries,
     * one of which is a title, give the gift label a count of 4. Only one title is subtracted,
     * however many there are.
     */
    private void updateTabCounts(PackageItemsResV2Info itemsResV2Info) {
        if (giftList == null) {
            giftList = new ArrayList<>();
        }
        if (propsList == null) {
            propsList = new ArrayList<>();
        }

        giftList.clear();
        propsList.clear();

        // ArrayList.addAll throws on a null collection, so getGiftData and getPropsData must not
        // return null.
        giftList.addAll(itemsResV2Info.getGiftData());
        propsList.addAll(itemsResV2Info.getPropsData());
        adapter.notifyDataSetChanged();

        mTvGiftTabPackage.setText(StringUtils.getString(R.string.gift) + "(" + giftList.size() + ")");
        mTvPropsTabPackage.setText(StringUtils.getString(R.string.props) + "(" + propsList.size() + ")");
        for (PackageInfoEntity infoEntity : giftList) {
            if (infoEntity.isTitle()) {
                mTvGiftTabPackage.setText(StringUtils.getString(R.string.gift) + "(" + (giftList.size() - 1) + ")");
                break;
            }
        }
        for (PackageInfoEntity infoEntity : propsList) {
            if (infoEntity.isTitle()) {
                mTvPropsTabPackage.setText(StringUtils.getString(R.string.props) + "(" + (propsList.size() - 1) + ")");
                break;
            }
        }
    }

    private void onPackageItemClicked(PackageInfoEntity item) {
        presenter.selectItem(item);
    }

    private void selectTab(String type) {
        // Animations are cleared before the adapter data is swapped.
        adapter.cleanAnim();
        if (type.equals(TAB_GIFT)) {
            mTvGiftTabPackage.setSelected(true);
            mTvPropsTabPackage.setSelected(false);
            adapter.setNewData(giftList);
        } else if (type.equals(TAB_PROPS)) {
            mTvGiftTabPackage.setSelected(false);
            mTvPropsTabPackage.setSelected(true);
            adapter.setNewData(propsList);
        }
        // giftList or propsList can be null after an empty load, which is why getData is checked
        // for null. The empty text follows the gift tab: if it is not selected, the props text is
        // shown.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            if (mTvGiftTabPackage.isSelected())
                mTvEmptyTypePackage.setText(StringUtils.getString(R.string.av_room_gift_package_type_empty));
            else
                mTvEmptyTypePackage.setText(StringUtils.getString(R.string.av_room_props_package_type_empty));
            mGroupEmptyTypePackage.setVisibility(View.VISIBLE);
            return;
        }
        mGroupEmptyTypePackage.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_function_package_list;
    }

    @Override
    protected void onViewCreated() {
        adapter = new PackageSendScrollAdapter();
        adapter.setRecyclerView(mRcvPackage);
        adapter.setEnabled(isGiftAllowed);
        mRcvPackage.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onPackageItemClicked);

        // Four columns. Title entries span the full row and other items take one cell. Positions
        // outside the current data also span the full row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<PackageInfoEntity> data = adapter.getData();
                if (data == null || data.size() <= 0 || data.size() <= position) {
                    return layoutManager.getSpanCount();
                }
                return data.get(position).isTitle() ? layoutManager.getSpanCount() : 1;
            }
        });
        mRcvPackage.setLayoutManager(layoutManager);
    }

    @Override
    protected void onRefresh() {
        adapter.stopCurrentAnim();
    }

    void updateRedPoints(boolean showGiftRedPointPackage, boolean showPropsRedPointPackage) {
        mIvGiftRedPointPackage.setVisibility(showGiftRedPointPackage ? View.VISIBLE : View.INVISIBLE);
        mIvPropsRedPointPackage.setVisibility(showPropsRedPointPackage ? View.VISIBLE : View.INVISIBLE);

        // The overall dot is shown whenever either tab's dot is shown.
        if (showGiftRedPointPackage || showPropsRedPointPackage) {
            mIvRedPointPackage.setVisibility(View.VISIBLE);
        } else {
            mIvRedPointPackage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes only the lists and tab counts. It leaves the tab selection and the empty states
     * alone, and it ignores null or data-less input.
     */
    public void setPackageData(PackageItemsResV2Info itemsResV2Info) {
        if (itemsResV2Info == null) {
            return;
        }
        if (itemsResV2Info.hasData()) {
            updateTabCounts(itemsResV2Info);
        }
    }

    @Override
    protected PackageListPresenter createPresenter() {
        return new PackageListPresenter(this);
    }

    /**
     * Passing true hides the button as INVISIBLE. The null check allows
     * calls before binding or after unbind.
     */
    public void setButtonHidden(boolean hidden) {
        if (mRLPackageButton != null) {
            mRLPackageButton.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void updateTabRedPoint(String type) {
        if (type.equals(TAB_GIFT)) {
            // The dot is hidden and the pref written only when the dot is currently visible. Gift
            // stores presenter.groupIndex and Props stores presenter.rowCount.
            if (mIvGiftRedPointPackage.getVisibility() == View.VISIBLE) {
                mIvGiftRedPointPackage.setVisibility(View.INVISIBLE);
                PrefUtils.put("PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().getUserId2(), presenter.groupIndex);
            }
        } else if (type.equals(TAB_PROPS)) {
            if (mIvPropsRedPointPackage.getVisibility() == View.VISIBLE) {
                mIvPropsRedPointPackage.setVisibility(View.INVISIBLE);
                PrefUtils.put("PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().getUserId2(), presenter.rowCount);
            }
        }
        // The overall dot is hidden only once both tab dots are not visible.
        if (mIvPropsRedPointPackage.getVisibility() != View.VISIBLE && mIvGiftRedPointPackage.getVisibility() != View.VISIBLE) {
            mIvRedPointPackage.setVisibility(View.INVISIBLE);
        }
    }

    public void resumeAnim() {
        adapter.restartAnim();
    }

    public void setButtonSelected(boolean selected) {
        mPackageButton.setSelected(selected);
    }

    public void setPackageVisible(boolean isVisible) {
        mCslPackageContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        // Hiding also removes the empty view, stops the send animation and clears the red dot of
        // the current tab.
        if (!isVisible) {
            mPackageEmpty.setVisibility(View.GONE);
            //停止背包发送动画
            adapter.stopCurrentAnim();
            refreshRedPoint();
        }
        // The button icon comes from one of two theme attributes, depending on visibility.
        mPackageButton.setImageResource(ContextResourceUtils.resolveThemeResourceId(isVisible ? R.attr.av_room_icon_bag_selected : R.attr.av_room_icon_bag, getContext()));
        setButtonSelected(isVisible);
    }

    public void onPackageLoaded(PackageItemsResV2Info data) {
        if (data != null && data.hasData()) {
            mPackageEmpty.setVisibility(View.GONE);
            mCslPackageContainer.setVisibility(View.VISIBLE);
            updateTabCounts(data);
            // The Props tab stays selected if it already was; otherwise the Gift tab is selected,
            // which also covers the first load.
            if (mTvPropsTabPackage.isSelected())
                selectTab(TAB_PROPS);
            else
                selectTab(TAB_GIFT);
        } else {
            // With no data, the adapter is emptied, both lists are dropped and the presenter's
            // selection is cleared.
            mCslPackageContainer.setVisibility(View.GONE);
            adapter.setNewData(Collections.emptyList());
            giftList = null;
            propsList = null;
            mPackageEmpty.setVisibility(View.VISIBLE);
            presenter.clearSelection();
        }
    }

    public void updateItem(PackageInfoEntity itemPack) {
        List<PackageInfoEntity> data = adapter.getData();
        // Only the first entry in the visible data that equals itemPack gets the new count and
        // expiry. If nothing matches, nothing changes.
        for (int i = 0; i < data.size(); i++) {
            PackageInfoEntity item = data.get(i);
            if (itemPack.equals(item)) {
                adapter.updateGiftCount(i, itemPack.getQuantity());
                adapter.updateExpireDate(i, itemPack.getExpireAt());
                break;
            }
        }
    }

    public void refreshRedPoint() {
        // When neither tab is selected, no dot changes.
        if (mTvGiftTabPackage.isSelected()) {
            updateTabRedPoint(TAB_GIFT);
        } else if (mTvPropsTabPackage.isSelected()) {
            updateTabRedPoint(TAB_PROPS);
        }
    }
}
