/*
 * A data-loading dialog that lists what a live show's anchor has received, split into tabs: star
 * coin gifts, an optional lucky coin tab and props. It also hosts a panel for sending items from
 * the viewer's package. show3 stores the show, builds the spec, package-list and send-bar panels
 * inside mRootContainer, and asks EggService whether the lucky tab has data; that answer decides
 * the tab list. A tab change calls loadData, which maps selectedTab to a receive type and asks
 * GiftReceivePresenter for the matching summary. The public show and on methods take the loaded
 * results. The combo listener sends package items through consumePackage3. GiftFocus events are
 * posted true after loading and false on release.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.GiftPropReceiveInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.LiveShowGiftReceiveSummary;
import com.sysavik.lib_common.bean.PackageConsumeBody;
import com.sysavik.lib_common.bean.PackageInfoEntity;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.dialog.CommonDataDialog;
import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.lib_showme.gift.GiftSendBarView;
import com.sysavik.lib_showme.gift.GiftSpecInfoView;
import com.sysavik.lib_showme.gift.PackageListView;
import com.sysavik.lib_showme.gift.adapter.GiftReceiveScrollAdapter;
import com.sysavik.lib_showme.gift.GiftSendBarPresenter;
import com.sysavik.lib_showme.gift.GiftSpecPresenter;
import com.sysavik.lib_showme.gift.PackageListPresenter;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.newgift.viewmodel.VMGiftPanelMsg;
import com.sysavik.lib_showme.service.eggservice.EggService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog;
import com.sysavik.module_av.mlvb.ui.presenter.GiftReceivePresenter;
import com.sysavik.showme.av.R;

import rxbus.EventBus;
import app.gift.contribute.ComboLevel;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import ui.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class LiveRoomDialogGiftReceive extends CommonDataDialog<GiftReceivePresenter> {

    @BindView(R.id.av_gift_receive_empty)
    LinearLayout mGiftEmpty;
    @BindView(R.id.av_gift_receive_count_container)
    LinearLayout mGiftCountContainer;
    @BindView(R.id.gift_total)
    TextView mGiftTotal;
    @BindView(R.id.av_room_receive_empty_tv)
    TextView mReceiveEmpty;
    @BindView(R.id.vp_container)
    RecyclerView mGiftContainer;

    @BindView(R.id.gift_container)
    FrameLayout mRootContainer;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.av_gift_receive_tab_indicator)
    CommonTabScrollLayout mTabIndicator;
    private GiftSpecPresenter specInfoView;
    private GiftSendBarPresenter sendBarView;
    private PackageListPresenter packageListView;
    /**
     * Index of the selected tab. Index 1 means lucky coin only when luckyCoinEnabled; otherwise it
     * means props. The package list sets this to 3.
     */
    private int selectedTab = 0;
    private LiveShowEntity liveShow;
    private GiftReceiveScrollAdapter adapter;
    private CommentsInputDialog quantityInputDialog;
    /**
     * Must match the tab list built in setupTabs, because getReceiveType reads tab indexes through
     * it.
     */
    private boolean luckyCoinEnabled;
    /**
     * Stored in initViews and later cast to a ViewModelStoreOwner in setupViews, so initViews has
     * to run before show3.
     */
    private Context context;
    private VMGiftPanelMsg giftPanelViewModel;

    public LiveRoomDialogGiftReceive(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_gift_receive;
    }

    @Override
    protected void initViews(Context context) {
        this.context = context;
        this.adapter = new GiftReceiveScrollAdapter();
        mGiftContainer.setAdapter(adapter);
        // Received items are shown four per row.
        GridLayoutManager giftLayoutManager = new GridLayoutManager(getContext(), 4);
        mGiftContainer.setLayoutManager(giftLayoutManager);
    }

    @Override
    protected void loadData() {
        // liveShow comes from show3, so loadData needs show3 to have run first. Example: with the
        // lucky tab present and tab 1 selected, the type is 103 and the lucky coin summary is
        // loaded; without it, tab 1 gives 224 and props are loaded.
        switch (getReceiveType()) {
            case 230:
                presenter.loadGiftSummary(liveShow.getUser().getUserId(), liveShow.getLiveCode());
                break;
            case 103:
                presenter.loadLuckyCoinSummary(liveShow.getLiveCode());
                break;
            default: {
                presenter.loadPropsSummary(liveShow.getLiveCode());
            }
        }
        // The package red-point info is requested again on every tab load, not only the first
        // time.
        refreshLuckyCoinBalance();
        specInfoView.setAssociation(liveShow.getUser().getUserId(), liveShow.getLiveCode(), liveShow.getAssociation());
    }

    @Override
    protected void releasePresenter() {
        // The three panels are refreshed after the presenter is released. The false GiftFocus
        // pairs with the true posted in afterLoadData.
        super.releasePresenter();
        specInfoView.refresh();
        sendBarView.refresh();
        packageListView.refresh();
        EventBus.getInstance().post(new GiftDialogInteraction("GiftFocus").setData(Boolean.FALSE));
    }

    @Override
    protected void afterLoadData() {
        super.afterLoadData();
        EventBus.getInstance().post(new GiftDialogInteraction("GiftFocus").setData(Boolean.TRUE));
    }

    @Override
    protected GiftReceivePresenter createPresenter() {
        return new GiftReceivePresenter();
    }

    void refreshLuckyCoinBalance() {
        // Nothing is requested for a guest. giftPanelViewModel is only set in setupViews, so this
        // depends on show3 having run.
        if(UserProfileCache.getInstance().isLoggedIn()) giftPanelViewModel.getPackageRedPointInfo();
    }

    /**
     * Tab 0 always gives 230, and tab 1 gives 103 only with the lucky tab present. Every other
     * index gives 224, including props at index 1 or 2 and the package list's 3.
     */
    private int getReceiveType() {
        if (selectedTab == 0) {
            return 230;
        }
        if (luckyCoinEnabled && selectedTab == 1) {
            return 103;
        }
        return 224;
    }

    public void refreshGifts() {
        presenter.loadAnchorPackage();
    }

    private FrameLayout.LayoutParams createPackageLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // Full width and only as tall as needed, anchored at the top center and pushed down by a
        // dimension resource.
        params.topMargin = (int) getContext().getResources().getDimension(com.sysavik.lib_showme.R.dimen.d_67);
        return params;
    }

    private void setupViews() {
        // All three panels are added to the same FrameLayout in this order, so the send bar, added
        // last, draws above the others. The send bar starts enabled but hidden.
        specInfoView = new GiftSpecInfoView(getContext())
                .inflate(mRootContainer);
        packageListView = new PackageListView(getContext(), cancelable)
                .inflateWithParams(mRootContainer, createPackageLayoutParams());
        sendBarView = new GiftSendBarView(getContext(), cancelable, false)
                .setSendMode(0)
                .inflate(mRootContainer);

        specInfoView.resetPanel();
        sendBarView.setEnabledState(true);
        sendBarView.setVisible(false);


        specInfoView.setDismissListener(new GiftSpecPresenter.DismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing only while showing means a dismiss request from the spec panel after
                // the dialog has closed does nothing.
                if (!LiveRoomDialogGiftReceive.this.isShowing()) {
                    return;
                }
                LiveRoomDialogGiftReceive.this.dismiss();
            }
        });

        packageListView.setListener(new PackageListPresenter.PackageListListener() {
            @Override
            public void onStart() {
                resetPanels();
                // 3 is not 0 or 1, so getReceiveType returns 224 for it, and showGiftSummary then
                // drops any gift result that arrives late.
                selectedTab = 3;
                sendBarView.hideCombo();
                sendBarView.setEnabledState(false);
                updateEmptyState(false);
            }

            @Override
            public void onStop() {
                // When the package panel stops, the anchor's package is loaded again.
                presenter.loadAnchorPackage();
            }

            @Override
            public void onNewVersion() {
                refreshLuckyCoinBalance();
            }

            @Override
            public void onCleared() {

            }

            @Override
            public void onRefresh() {
                resetPanels();

            }

            @Override
            public void onItemSelected(PackageInfoEntity item) {
                sendBarView.setComboImage(item.getThumbnailUrl(), item.getId());
                sendBarView.resetState(item.isBatchSupport());
                // Only the tag and the item id as a string are passed; the other display arguments
                // are empty or null.
                specInfoView.showGift(item.getTaggedFor(), null, null, null, "", null,  item.getId() + "", false, false);
            }
        });
        sendBarView.setComboListener(new GiftSendBarPresenter.ComboListener() {
            // When the combo ends, the quantity box opens; each combo count sends that many of the
            // selected item.
            @Override
            public void onComboEnd() {
                showQuantityInput();
            }

            @Override
            public void onComboCount(int count) {
                sendPackageGift(count);
            }
        });
        // The context must be a ViewModelStoreOwner (an activity), or this cast throws. The
        // observer is tied to this dialog, so it goes away when the dialog is dismissed.
        giftPanelViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(VMGiftPanelMsg.class);

        // The stored versions are kept per user id and read as 0 when missing.
        giftPanelViewModel.getPackageVersion().observe(this, result -> {
            int giftVersion = PrefUtils.getInt("PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().getUserId2(), 0);
            int propsVersion = PrefUtils.getInt("PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().getUserId2(), 0);
            packageListView.currentVersion = result.getPkgVersion();
            packageListView.groupIndex = result.getGiftVersion();
            packageListView.rowCount = result.getPropVersion();
            // First run for this user (both stored versions 0): store the baseline and show no
            // new-item markers. Each key stores the version of its own section.
            if (giftVersion == 0 && propsVersion == 0) {
                PrefUtils.putInt("PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().getUserId2(), result.getGiftVersion());
                PrefUtils.putInt("PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().getUserId2(), result.getPropVersion());
                return;
            }
            // Each flag is true when the server version is newer than the stored one. Example:
            // stored gift 5 and props 7, server gift 6 and props 7 gives updateView(true, false).
            // The stored values are not rewritten here.
            packageListView.updateView((result.getGiftVersion() > giftVersion), (result.getPropVersion() > propsVersion));
        });

    }

    private void setupTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();

        // Tabs are added in a fixed order (star coin, optional lucky coin, props), so props sits
        // at index 1 or 2. getReceiveType depends on this order.
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return ResourceUtils.getString(R.string.star_coin);
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        if (luckyCoinEnabled) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return ResourceUtils.getString(R.string.lucky_coin_title);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabs.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return ResourceUtils.getString(R.string.props);
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });


        mTabIndicator.setTabData(tabs);
        // Reselecting the current tab reloads it just like selecting a new one.
        mTabIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChanged(position);
            }

            @Override
            public void onTabReselect(int position) {
                onTabChanged(position);
            }
        });
    }


    /**
     * This is a Kotlin callback from EggService; returning null satisfies Unit. Each call rebuilds
     * the whole tab list from the new flag.
     */
    private Unit onLuckyCoinStateChanged(Boolean enable) {
        luckyCoinEnabled = enable;
        setupTabs();
        return null;
    }

    /**
     * Clears both the send bar and the spec panel.
     */
    private void resetPanels() {
        sendBarView.resetView();
        specInfoView.resetPanel();
    }

    private void sendPackageGift(int count) {
        PackageInfoEntity selectedItem = packageListView.selectedItem;
        // With no item selected in the package list, a combo count sends nothing.
        if (selectedItem != null) {
            // Sends the item's type, id, holder and prop type, the live code, the anchor as
            // receiver, the current user as sender, and the count.
            PackageConsumeBody body = new PackageConsumeBody(selectedItem.getItemType(),
                    selectedItem.getId(),
                    selectedItem.getHolderId(),
                    liveShow.getLiveCode(),
                    liveShow.getUser().getUserId(),
                    UserProfileCache.getInstance().getUserId2(), count, selectedItem.getPropType());
            presenter.consumePackage3(body);
        }
    }


    private void showQuantityInput() {
        // The input dialog is created once and reused. Its listeners are set again on every open,
        // replacing the earlier ones rather than adding more.
        if (quantityInputDialog == null) {
            quantityInputDialog = new CommentsInputDialog(getContext(), R.style.InputDialog);
        }
        quantityInputDialog.setInputHint(ResourceUtils.getString(R.string.av_room_gift_send_quantity_hint));
        quantityInputDialog.setConfirmText(ResourceUtils.getString(R.string.confirm));
        // Four characters limits typed quantities to at most 9999, before the ComboLevel check.
        quantityInputDialog.setMaxLength(4);
        quantityInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Immersive mode comes back only if this dialog is still open. The InputFocus
                // events bracket the time the input box is showing.
                if (isShowing()) {
                    enterImmersiveMode();
                }
                EventBus.getInstance().post(new GiftDialogInteraction("InputFocus").setData(Boolean.FALSE));
            }
        });

        quantityInputDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EventBus.getInstance().post(new GiftDialogInteraction("InputFocus").setData(Boolean.TRUE));
            }
        });

        quantityInputDialog.setOnConfirmListener(new CommentsInputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String input, boolean isConfirm) {
                int quantity = Integer.parseInt(input);
                // A quantity above the ComboLevel maximum shows a toast with that limit, and zero
                // or less is ignored silently. Example: with a maximum of 1000, 1500 shows the
                // toast and 0 does nothing.
                if (quantity > ComboLevel.getQuantityMax()) {
                    ToastUtils2.show(ResourceUtils.getString(R.string.av_room_gift_send_quantity_limit, ComboLevel.getQuantityMax()));
                    return;
                }
                if (quantity <= 0) {
                    return;
                }
                // The quantity reaches the send bar only if this dialog is still showing.
                if (LiveRoomDialogGiftReceive.this.isShowing()) {
                    sendBarView.setComboCount(quantity);
                }
            }
        });
        quantityInputDialog.show();
    }

    private void onTabChanged(int position) {
        // Clears all totals and shows the loader before loading. The matching show method hides
        // the loader when results arrive.
        mGiftCountContainer.setVisibility(View.GONE);
        mGiftEmpty.setVisibility(View.GONE);
        mGiftTotal.setVisibility(View.GONE);
        selectedTab = position;
        specInfoView.resetPanel();
        sendBarView.setEnabledState(true);
        layoutLoading.setVisibility(View.VISIBLE);
        packageListView.setActive(false);
        loadData();
    }

    public void show3(LiveShowEntity liveShow) {
        // liveShow must be set before setupViews and loadData use it. The tabs appear only when
        // EggService calls back.
        this.liveShow = liveShow;
        setupViews();
        EggService.INSTANCE.isLuckyTabHasData(liveShow.getLiveCode(), this::onLuckyCoinStateChanged);
    }

    public void showGiftSummary(LiveShowGiftReceiveSummary liveShowGiftReceiveSummary) {
        // Props results belong to showPropSummary. This guard stops a late gift or lucky coin
        // result from overwriting the props tab.
        if (getReceiveType() == 224) {
            return;
        }
        layoutLoading.setVisibility(View.GONE);
        // A null summary, null items and an empty list all show the same empty message.
        if (liveShowGiftReceiveSummary == null || liveShowGiftReceiveSummary.getItems() == null || liveShowGiftReceiveSummary.getItems().isEmpty()) {
            mGiftCountContainer.setVisibility(View.GONE);
            mGiftEmpty.setVisibility(View.VISIBLE);
            mReceiveEmpty.setText(R.string.av_room_gift_receive_empty);
            return;
        }
        mGiftCountContainer.setVisibility(View.VISIBLE);
        mGiftTotal.setVisibility(View.VISIBLE);
        mGiftEmpty.setVisibility(View.GONE);
        //星币
        if (selectedTab == 0) {
            SpannableString key_gift_unit = new SpanBuilder(R.string.av_room_gift_unit)
                    .setTextColorRes(R.color.c171717)
                    .build();

            SpannableString titleString = new SpanBuilder(R.string.av_room_gift_count1)
                    .setTextColorRes(R.color.c171717)
                    .build();

            // The spaces separate the highlighted count from the title and unit spans on either
            // side.
            SpannableString count = new SpanBuilder(" " + NumberFormatUtils.formatCount(liveShowGiftReceiveSummary.getReceptions()) + " ")
                    .setTextColorRes(R.color.cFD085E)
                    .build();

            TextViewSpanHelper.setSpannableArray(mGiftTotal, titleString, count, key_gift_unit);
        } else {
            // The lucky coin text is colored dark throughout, then the number is recolored.
            // Example: with giftNum "25" in "Total 25 coins", indexOf gives 6 and the span covers
            // 6 to 8.
            String giftNum = NumberFormatUtils.formatCount(liveShowGiftReceiveSummary.getReceptions());
            String text = getContext().getString(R.string.lucky_coin_with_unit, giftNum);

            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan allTextSpan = new ForegroundColorSpan(Color.parseColor("#171717"));
            int spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            spannableString.setSpan(allTextSpan, 0, spannableString.length(), spanFlag);
            if (!TextUtils.isEmpty(giftNum)) {
                int start = text.indexOf(giftNum);
                int end = start + giftNum.length();
                ForegroundColorSpan numSpan = new ForegroundColorSpan(Color.parseColor("#FD085E"));
                spannableString.setSpan(numSpan, start, end, spanFlag);
            }
            mGiftTotal.setText(spannableString);
        }
        // The grid shows the summary's items for both star coin and lucky coin.
        adapter.setNewData(liveShowGiftReceiveSummary.getItems());

    }

    public void showPropSummary(List<GiftPropReceiveInfoEntity> list) {
        // Mirror of showGiftSummary's guard: props results are shown only while the receive type
        // is 224.
        if (getReceiveType() != 224) {
            return;
        }

        // Props have no total, so the total line stays hidden even when there is data.
        mGiftTotal.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            mGiftEmpty.setVisibility(View.VISIBLE);
            mGiftCountContainer.setVisibility(View.GONE);
            mReceiveEmpty.setText(R.string.av_room_props_receive_empty);
            return;
        }
        mGiftEmpty.setVisibility(View.GONE);
        mGiftCountContainer.setVisibility(View.VISIBLE);
        adapter.setNewData(list);
    }

    public void onPackageItemsLoaded(PackageItemsResV2Info result) {
        packageListView.updatePackageItems(result);
    }

    public void onPackageConsumed(PackConsumeRespV2Info result, int quantity) {
        // consumeItem updates the package list; the countdown starts only when it returns true and
        // the item is of the gift type.
        boolean giftItem = packageListView.consumeItem(result, quantity);
        if (giftItem && PackageListView.TAB_GIFT.equals(result.getItem().getItemType())) {
            // comboTime is in milliseconds, with 0 meaning 8000; integer division turns it into
            // seconds. Example: 5000 gives 5, and 3500 gives 3.
            long comboTime = packageListView.selectedItem.getComboTime();
            if (comboTime == 0) {
                comboTime = 8000;
            }
            sendBarView.startCountdown((int) (comboTime / 1000), result.getItem().getId());
        }
    }

    public void updateEmptyState(boolean hasData) {
        // Both containers use INVISIBLE, not GONE, so they keep their space.
        mGiftCountContainer.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        mGiftEmpty.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        if (!hasData) {
            // With no data, the tab indicator is given index -1, which lies outside the tab range.
            mTabIndicator.setCurrentTab(-1);
        }
    }
}
