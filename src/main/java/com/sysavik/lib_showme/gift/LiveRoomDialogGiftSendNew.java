/*
 * Runs a gift-sending dialog for either a live room or a private-message panel. The constructor
 * inflates five sub-views into containers from the layout: spec info, noble coin, gift list,
 * package list and send bar. It then wires their callbacks back into this class. Selecting a gift
 * or package item prepares the send bar, and each combo tick calls sendSelectedGift, which either
 * posts a send event on the rx bus or asks the presenter to consume a package item. afterLoadData
 * registers the EventBus subscriber, the currency observers and the view-model observers, and
 * releasePresenter removes them, so the two must stay paired. The shared fields roomId, sceneType,
 * roomType and isNobilityMode decide which requests and events are issued.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.GiftGroupInfo;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.PackageConsumeBody;
import com.sysavik.lib_common.bean.PackageInfoEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info;
import com.sysavik.lib_common.bean.response.pack.PackageVersionRespInfo;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.view.dialog.CommonDataDialog;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.gift.nobilitysystem.viewmodule.VMGiftNobilitySystem;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.newgift.viewmodel.VMGiftPanelMsg;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.service.profile.CurrencyService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.event.GiftGrowShowEvent;
import app.nobility.NobilityCoinPresenter;
import app.nobility.NobilityCoinView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import router.RouterHolder;

/**
 * The presenter is a GiftSendPresenter built in createPresenter. This class calls it to load
 * package info, gift packages and the wish list, and to consume package items.
 */
public class LiveRoomDialogGiftSendNew extends CommonDataDialog<GiftSendPresenter> {

    /**
     * mRootContainer holds the spec info view and the send bar. The gift list and the package list
     * are both inflated into mListContainer. All four fields are filled by the generated view
     * binding.
     */
    @BindView(R.id.gift_container)
    FrameLayout mRootContainer;
    @BindView(R.id.gift_listContainer)
    FrameLayout mListContainer;
    @BindView(R.id.flNobility)
    FrameLayout flNobility;
    @BindView(R.id.tvChooseGiftTitle)
    TextView tvChooseGiftTitle;

    /**
     * Each sub-view field is typed by its presenter interface but holds the matching view instance
     * created in initViews3.
     */
    private GiftSpecPresenter specInfoView;
    private NobilityCoinPresenter nobilityView;
    private GiftListPresenter giftListView;
    private PackageListPresenter packageListView;
    private GiftSendBarPresenter sendBarView;

    /**
     * roomId starts as an empty string so that the first bindRoom call does not count as a room
     * change.
     */
    private String roomId = "";
    private String roomCode;
    // 0：直播间面板；其他：私信面板
    private int sceneType;
    /**
     * The AV module service is looked up through the router and may be null, so sendSelectedGift
     * checks it before reading the latest timestamp.
     */
    private IAVModuleService avModuleService;
    /**
     * balance and lastBalance are only passed through to presenter.loadGiftPackage in loadData.
     */
    private double balance = 0;
    private double lastBalance = 0;
    private long timestamp = 0;
    private LiveShowEntity.RoomType roomType = LiveShowEntity.RoomType.NormalRoom;
    private GiftSendListener giftSendListener;
    /**
     * Noble mode makes loadData fetch the wish list instead of the gift package, and stops
     * selections from updating the spec panel.
     */
    private boolean isNobilityMode = false;
    /**
     * bindRoom sets this flag when the room id changes. afterLoadData clears it and then reloads
     * the data once.
     */
    private boolean pendingRefresh = false;

    private VMGiftNobilitySystem nobilityViewModel;
    private VMGiftPanelMsg panelMsgViewModel;

    /**
     * The three currency observers use observeForever, so no lifecycle removes them. They must be
     * removed in unregisterObservers, and a null coinObserver means none are registered.
     */
    private Observer<Long> coinObserver;
    private Observer<Long> goldObserver;
    private Observer<Long> nobleCoinObserver;
    private Observer<NobilityCoinResponseInfo> nobilityCoinObserver;
    private Observer<PackageVersionRespInfo> packageVersionObserver;
    /**
     * hostOwner is the constructor context cast to LifecycleOwner. The same context is also cast
     * to ViewModelStoreOwner, so a context lacking either interface throws ClassCastException
     * during construction.
     */
    private LifecycleOwner hostOwner;

    /**
     * sendMode is stored in sceneType before initViews3 runs, because the send bar is configured
     * with it while it is being inflated.
     */
    public LiveRoomDialogGiftSendNew(@NonNull Context context, boolean cancelable, int sendMode) {
        super(context, cancelable);

        this.sceneType = sendMode;
        initViews3(context);
    }

    /**
     * Each call returns a new params object because each list view needs its own. The list fills
     * the width, wraps its content height, and is anchored top-center.
     */
    private FrameLayout.LayoutParams createListLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return params;
    }

    /**
     * Any previously registered set of observers is removed first, so repeated calls never leave
     * duplicate observers on CurrencyService. Null LiveData values are ignored.
     */
    private void registerObservers() {
        if (coinObserver != null) {
            unregisterObservers();
        }
        coinObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong == null) return;
                setCoinText(NumberFormatUtils.format(aLong));
            }
        };
        goldObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong == null) return;
                setGoldBalance(aLong);
            }
        };
        nobleCoinObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong == null) return;
                setNobleCoin(aLong);
            }
        };
        CurrencyService.INSTANCE.getCoinBalance().observeForever(coinObserver);
        CurrencyService.INSTANCE.getBeanBalance().observeForever(goldObserver);
        CurrencyService.INSTANCE.getTicketBalance().observeForever(nobleCoinObserver);
    }

    /**
     * The order of steps matters: every sub-view is inflated before any listener is attached,
     * because the listeners call into the other sub-views.
     */
    private void initViews3(Context context) {
        avModuleService = (IAVModuleService) RouterHolder
                .getInstance()
                .build("/av/service")
                .navigation();

        setupCustomViews();

        // 初始化子视图
        specInfoView = new GiftSpecInfoView(getContext()).inflate(mRootContainer);
        nobilityView = new NobilityCoinView(getContext()).inflate(flNobility);
        giftListView = new GiftListView(getContext(), cancelable).inflateWithParams(mListContainer,
                createListLayoutParams());
        packageListView = new PackageListView(getContext(), cancelable).inflateWithParams(mListContainer,
                createListLayoutParams());
        sendBarView = new GiftSendBarView(getContext(), cancelable, false)
                .setSendMode(sceneType)
                .inflate(mRootContainer);

        // 礼物面板关闭按钮
        specInfoView.setDismissListener(this::dismiss);
        // 礼物列表监听
        giftListView.setListener(new GiftListPresenter.GiftListListener() {
            // Gift list callbacks: the start and end of a load both clear the send bar and spec
            // panel, and a load start also deactivates the package list so that only one list is
            // active.
            @Override
            public void onLoadStart() {
                resetGiftBar();
                packageListView.setActive(false);
            }

            @Override
            public void onLoadEnd() {
                resetGiftBar();
            }

            @Override
            public void onRefresh() {
                specInfoView.lastGiftKey = "";
            }

            // Selection rules: a locked gift resets the send bar. A privilege gift is checked by
            // enableType. Type 1 compares the user's member level in this room to enableValue.
            // Type 2 compares the profile level. Type 3 needs a noble level of at least
            // enableValue and a server time not past expireTime. Passing sets the combo image and
            // batch state, and failing resets the bar. Any other enableType leaves the bar
            // unchanged. Example: type 2 with enableValue 10 enables the gift at profile level 12
            // and resets the bar at level 9.
            @Override
            public void onGiftSelected(GiftSendInfoEntity giftInfo) {
                CyvaLiaMemberDetail cyvaLia = UserProfileCache.getInstance().findCyvaLia(roomId);
                if (giftInfo.isLock()) {
                    sendBarView.resetView();
                } else if (giftInfo.getPrivilegeGift() != null) {
                    if (giftInfo.getPrivilegeGift().getEnableType().intValue() == 1) {
                        if (cyvaLia != null && cyvaLia.getLevel() >= giftInfo.getPrivilegeGift().getEnableValue().intValue()) {
                            sendBarView.setComboImage(giftInfo.getThumbnailUrl(), String.valueOf(giftInfo.getId()));
                            sendBarView.resetState(giftInfo.isBatchSupport());
                        } else {
                            sendBarView.resetView();
                        }
                    } else if (giftInfo.getPrivilegeGift().getEnableType().intValue() == 2) {
                        if (UserProfileCache.getInstance().getProfileOrNull() != null && UserProfileCache.getInstance().getProfileOrNull().getLevel() >= giftInfo.getPrivilegeGift().getEnableValue().intValue()) {
                            sendBarView.setComboImage(giftInfo.getThumbnailUrl(), String.valueOf(giftInfo.getId()));
                            sendBarView.resetState(giftInfo.isBatchSupport());
                        } else {
                            sendBarView.resetView();
                        }
                    } else if (giftInfo.getPrivilegeGift().getEnableType().intValue() == 3) {
                        SimpleUserEntity user = UserProfileCache.getInstance().getProfileOrNull();
                        // Every link of the noble chain is null-checked before the comparison. The
                        // expiry test uses <=, so the gift stays usable up to and including the
                        // expire time.
                        if (null != user && null != user.getNoble() && null != user.getNoble().getLevel() &&
                                user.getNoble().getLevel().intValue() >= giftInfo.getPrivilegeGift().getEnableValue().intValue() &&
                                null != user.getNoble().getExpireTime() &&
                                ServerTimeService.getInstance().getServerTime() <= user.getNoble().getExpireTime()) {
                            sendBarView.setComboImage(giftInfo.getThumbnailUrl(), String.valueOf(giftInfo.getId()));
                            sendBarView.resetState(giftInfo.isBatchSupport());
                        } else {
                            sendBarView.resetView();
                        }
                    }
                } else {
                    sendBarView.setComboImage(giftInfo.getThumbnailUrl(), String.valueOf(giftInfo.getId()));
                    sendBarView.resetState(giftInfo.isBatchSupport());
                }

                // The spec panel only shows gift details in the live-room scene (0) and outside
                // noble mode.
                if (sceneType == 0 && !isNobilityMode) {
                    specInfoView.showGift(giftInfo.getTaggedFor(), giftInfo.getAuthorName(), giftInfo.getImage(),
                            giftInfo.getWeekStarId(), giftInfo.getForwardUrl(), giftInfo.getPrivilegeGift(), giftInfo.getId() + "", false, giftInfo.isLock());
                }
            }

            // Graffiti gifts are handed to the listener instead of being sent from here, and the
            // dialog closes even when no listener is set.
            @Override
            public void onGraffitiGift(GiftSendInfoEntity giftInfo) {
                if (giftSendListener != null) {
                    giftSendListener.onGiftSend(giftInfo);
                }
                dismiss();
            }

            @Override
            public void onGrowGift(GiftSendInfoEntity giftInfo) {
                if (giftSendListener != null) {
                    giftSendListener.onGiftClick(giftInfo);
                }
            }
        });
        // 背包列表监听
        packageListView.setListener(new PackageListPresenter.PackageListListener() {
            // Package list callbacks: starting the package list disables the gift list, stopping
            // it reloads the package info for the current room, and a new version refreshes the
            // red-point message.
            @Override
            public void onRefresh() {
                resetGiftBar();
            }

            @Override
            public void onStart() {

                resetGiftBar();
                giftListView.setEnabled(false);

            }

            @Override
            public void onStop() {

                presenter.loadPackageInfo(roomId, sceneType, roomType.getType());
            }

            @Override
            public void onNewVersion() {

                refreshPanelMsg();
            }

            // Package items skip the lock and privilege checks done for gifts and always enable
            // the combo.
            @Override
            public void onItemSelected(PackageInfoEntity packageInfo) {

                sendBarView.setComboImage(packageInfo.getThumbnailUrl(), String.valueOf(packageInfo.getId()));
                sendBarView.resetState(packageInfo.isBatchSupport());
                if (sceneType == 0 && !isNobilityMode) {

                    // Package items carry no author, image or week-star data, so nulls and an
                    // empty forward URL are passed.
                    specInfoView.showGift(packageInfo.getTaggedFor(), null, null,
                            null, "", null, packageInfo.getId() + "", false, false);
                }
            }

            @Override
            public void onCleared() {
            }
        });
        // 连击监听
        sendBarView.setComboListener(new GiftSendBarPresenter.ComboListener() {
            // Each combo count sends the current selection once. onComboEnd calls giftSendListener
            // without a check, so setGiftSendListener must be called before a combo can end.
            @Override
            public void onComboEnd() {
                giftSendListener.onPanelClose();
            }

            @Override
            public void onComboCount(int combo) {
                sendSelectedGift(combo);
            }
        });
        // 提愿数量回调
        sendBarView.setCountListener(this::onWishGiftSelected);

        // The view models come from the context's ViewModelStore, so they outlive this dialog and
        // are shared with anything else using the same owner.
        nobilityViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(VMGiftNobilitySystem.class);
        panelMsgViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(VMGiftPanelMsg.class);
        // 观察贵族币数量
        hostOwner = (LifecycleOwner) context;
        nobilityCoinObserver = new Observer<NobilityCoinResponseInfo>() {
                    @Override
                    public void onChanged(NobilityCoinResponseInfo nobilityCoinResponseInfo) {

                        nobilityView.bindCoinInfo(nobilityCoinResponseInfo);
                    }
                };
        // The same observer is observed again in afterLoadData. LiveData accepts a repeat
        // registration with the same owner without adding a duplicate.
        nobilityViewModel.getCoinLiveData().observe(hostOwner, nobilityCoinObserver);
        packageVersionObserver = new Observer<PackageVersionRespInfo>() {
                    @Override
                    public void onChanged(PackageVersionRespInfo packageVersionRespInfo) {

                        // Stored versions are keyed per user, and the default 0 means nothing has
                        // been stored yet for that user.
                        int localGiftVersion = PrefUtils.getInt("PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().getCurrentUserId(), 0);
                        int localPropsVersion = PrefUtils.getInt("PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().getCurrentUserId(), 0);

                        // groupIndex and rowCount receive the gift version and the prop version
                        // respectively, as the code assigns them.
                        packageListView.currentVersion = packageVersionRespInfo.getPkgVersion();
                        packageListView.groupIndex = packageVersionRespInfo.getGiftVersion();
                        packageListView.rowCount = packageVersionRespInfo.getPropVersion();
                        // Once anything is stored, each tab is flagged when the server version is
                        // newer. Example: stored gift 3 and props 5 against server gift 4 and
                        // props 5 gives updateView(true, false). With nothing stored, the server
                        // versions are saved instead and nothing is flagged. The flagging branch
                        // does not update the stored values.
                        if (localGiftVersion != 0 || localPropsVersion != 0) {
                            packageListView.updateView(packageVersionRespInfo.getGiftVersion() > localGiftVersion,
                                    packageVersionRespInfo.getPropVersion() > localPropsVersion);
                        } else {
                            PrefUtils.putInt("PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().getCurrentUserId(), packageVersionRespInfo.getGiftVersion());
                            PrefUtils.putInt("PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().getCurrentUserId(), packageVersionRespInfo.getPropVersion());
                        }
                    }
                };
        panelMsgViewModel.getPackageVersion().observe(hostOwner, packageVersionObserver);
    }

    private boolean isOfficialRoom() {
        return roomType == LiveShowEntity.RoomType.OfficialChannelRoom;
    }

    /**
     * Only the gift-list selection is posted as a wish, with the privilege flag false. The dialog
     * closes even when nothing is selected.
     */
    private void onWishGiftSelected(int count) {
        GiftSendInfoEntity selectedGift = giftListView.selectedGift;
        if (selectedGift != null) {
            rxbus.EventBus.getInstance().post(new GiftDialogInteraction("WishListGiftConfirm")
                    .setData(new GiftDialogInteraction.GiftSendParams(selectedGift, count, false)));
        }
        dismiss();
    }

    /**
     * In the private-message scene (1) the spec panel is also hidden, since it is not used there.
     */
    private void resetGiftBar() {

        sendBarView.resetView();
        specInfoView.resetPanel();
        if (sceneType == 1) {
            specInfoView.hideGiftPanel();
        }
    }

    /**
     * A gift-list selection takes priority over a package selection. Gifts are posted as SendGift
     * in the live room and as IMSendGift elsewhere. Live-room package items are consumed through
     * the presenter. In other scenes they are converted into a GiftSendInfoEntity and posted as
     * IMSendPackageGift. With nothing selected, nothing is sent.
     */
    private void sendSelectedGift(int comboCount) {

        GiftSendInfoEntity selectedGift = giftListView.selectedGift;
        if (selectedGift != null) {
            if (sceneType == 0) {
                GiftPanelState.cachedText = "礼物面板";
                rxbus.EventBus.getInstance().post(new GiftDialogInteraction("SendGift")
                        .setData(new GiftDialogInteraction.GiftSendParams(selectedGift, comboCount, specInfoView.sendingPrivilege)));
            } else {
                rxbus.EventBus.getInstance().post(new GiftDialogInteraction("IMSendGift")
                        .setData(new GiftDialogInteraction.GiftSendParams(selectedGift, comboCount, specInfoView.sendingPrivilege)));
            }
        } else {
            PackageInfoEntity selectedPackage = packageListView.selectedItem;
            if (selectedPackage != null) {
                if (sceneType == 0) {
                    PackageConsumeBody body = new PackageConsumeBody(selectedPackage.getItemType(), selectedPackage.getId(),
                            selectedPackage.getHolderId(), roomCode, roomId, UserProfileCache.getInstance().getCurrentUserId(),
                            comboCount, selectedPackage.getPropType());

                    // The performance id is explicitly null when either the service or its
                    // timestamp is missing.
                    if (null != avModuleService && null != avModuleService.getLatestTimestamp()) {
                        body.setPerformanceId(avModuleService.getLatestTimestamp());
                    } else {
                        body.setPerformanceId(null);
                    }

                    presenter.consumePackage2(body);
                } else {

                    GiftSendInfoEntity giftSendInfoEntity = new GiftSendInfoEntity();
                    // Long.parseLong throws NumberFormatException when the package id is not
                    // numeric.
                    giftSendInfoEntity.setId(Long.parseLong(selectedPackage.getId()));
                    giftSendInfoEntity.setThumbnailUrl(selectedPackage.getThumbnailUrl());
                    giftSendInfoEntity.coinType = selectedPackage.getCoinType();
                    giftSendInfoEntity.setFullscreenAnimationUrl(selectedPackage.getFullscreenAnimationUrl());
                    giftSendInfoEntity.setPropertyHolderId(selectedPackage.getHolderId());
                    rxbus.EventBus.getInstance().post(new GiftDialogInteraction("IMSendPackageGift")
                            .setData(new GiftDialogInteraction.GiftSendParams(giftSendInfoEntity, comboCount, specInfoView.sendingPrivilege)));
                }
            }
        }
    }

    /**
     * The fields are nulled so that the check in registerObservers sees nothing registered.
     */
    private void unregisterObservers() {
        CurrencyService.INSTANCE.getCoinBalance().removeObserver(coinObserver);
        CurrencyService.INSTANCE.getBeanBalance().removeObserver(goldObserver);
        CurrencyService.INSTANCE.getTicketBalance().removeObserver(nobleCoinObserver);
        coinObserver = null;
        goldObserver = null;
        nobleCoinObserver = null;
    }

    @Override
    protected void releasePresenter() {

        EventBus.getDefault().unregister(this);
        unregisterObservers();
        nobilityViewModel.getCoinLiveData().removeObserver(nobilityCoinObserver);
        panelMsgViewModel.getPackageVersion().removeObserver(packageVersionObserver);
        rxbus.EventBus.getInstance().post(new GiftDialogInteraction("GiftFocus").setData(Boolean.FALSE));
        specInfoView.refresh();
        giftListView.refresh();
        packageListView.refresh();
        sendBarView.refresh();
        nobilityView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_gift_send;
    }

    /**
     * This dialog always reports itself as blocking.
     */
    @Override
    public boolean isBlockingDialog() {

        return true;
    }

    @Override
    protected void initViews(Context context) {
    }

    private void setupCustomViews() {
    }

    /**
     * The send bar stays hidden until something is selected. Package info and currency data are
     * requested on each load, and a pending room change triggers one full reload at the end.
     */
    @Override
    protected void afterLoadData() {
        super.afterLoadData();

        EventBus.getDefault().register(this);
        nobilityViewModel.getCoinLiveData().observe(hostOwner, nobilityCoinObserver);
        panelMsgViewModel.getPackageVersion().observe(hostOwner, packageVersionObserver);
        sendBarView.setVisible(false);
        presenter.loadPackageInfo(roomId, sceneType, roomType.getType());
        registerObservers();
        // The currency query runs after registerObservers so that its results reach the new
        // observers.
        CurrencyService.INSTANCE.queryMyCurrency();
        rxbus.EventBus.getInstance().post(new GiftDialogInteraction("GiftFocus").setData(Boolean.TRUE));
        if (pendingRefresh) {
            pendingRefresh = false;
            loadData();
        }
    }

    public void refreshPackageList() {

        packageListView.activate();
    }

    @Override
    protected GiftSendPresenter createPresenter() {

        return new GiftSendPresenter();
    }

    void refreshPanelMsg() {

        if (UserProfileCache.getInstance().isLoggedIn()) {
            panelMsgViewModel.getPackageRedPointInfo();
        }
    }

    public void requestGiftList() {

        presenter.loadPackageInfo(roomId, sceneType, roomType.getType());
    }

    /**
     * Only a consumed item of the gift tab starts a countdown, measured in whole seconds. A
     * comboTime of 0 falls back to 8000 ms. Example: 5500 ms gives 5 seconds by integer division,
     * and 0 gives 8 seconds.
     */
    public void onPackageConsumed(PackConsumeRespV2Info packConsumeRespInfo, int count) {

        boolean consumed = packageListView.consumeItem(packConsumeRespInfo, count);
        if (consumed && PackageListView.TAB_GIFT.equals(packConsumeRespInfo.getItem().getItemType())) {
            // The combo time is read from the package list's current selection, not from the
            // consume response.
            long remainTime = packageListView.selectedItem.getComboTime();
            if (remainTime == 0) {
                remainTime = 8000;
            }
            sendBarView.startCountdown((int) (remainTime / 1000L), packConsumeRespInfo.getItem().getId());
        }
    }

    /**
     * The grow-hide event is applied directly rather than posted, so the panel updates at once.
     */
    public void refreshGiftLists() {

        giftListView.refreshGiftInfo();
        packageListView.deactivate();
        onGiftGrowShowEvent(new GiftGrowShowEvent(false));
    }

    @Override
    public void dismiss() {
        // Makes dismiss a no-op when the dialog is not showing, so the several paths that close it
        // can overlap harmlessly.
        if (!isShowing()) return;
        super.dismiss();
    }

    public void setBatchCount(int count) {

        sendBarView.setComboCount(count);
    }

    public void setGiftSendListener(GiftSendListener listener) {

        this.giftSendListener = listener;
    }

    void setLastBalance(double lastBalance) {

        this.lastBalance = lastBalance;
    }

    /**
     * Only a change from a previous non-empty id sets pendingRefresh. Example: "" to "A" sets
     * nothing, "A" to "B" sets it, and "A" to "A" sets nothing. The spec view takes roomType as it
     * stands, so setRoomType should be called first.
     */
    public void bindRoom(String roomId, String roomCode, LiveShowEntity.AssociationInfo associationInfo) {

        if (!TextUtils.isEmpty(this.roomId) && !TextUtils.equals(this.roomId, roomId)) {
            pendingRefresh = true;
        }
        this.roomId = roomId;
        this.roomCode = roomCode;
        specInfoView.setRoomType(roomType);
        specInfoView.setAssociation(roomId, roomCode, associationInfo);
        nobilityView.setAnchorId(roomId);
        giftListView.showToast(roomId);
        giftListView.notifySelectedGift();
    }

    void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * An unchanged room type returns early. The spec view only picks up the type in bindRoom.
     */
    public void setRoomType(LiveShowEntity.RoomType roomType) {

        if (this.roomType == roomType) return;

        this.roomType = roomType;
        nobilityView.setRoomType(roomType);
    }

    public void showGiftTab(int packageType) {

        resetGiftBar();
        packageListView.setActive(false);
        giftListView.setEnabled(true);
        giftListView.setPendingGiftId(packageType);
    }

    /**
     * Noble mode hides the noble coin bar, shows the choose-gift title, hides the combo, switches
     * the send bar to confirm-send and deactivates the package list. Leaving the mode restores the
     * count text but does not reactivate the package list.
     */
    public void setNobilityMode(boolean nobilityMode) {

        this.isNobilityMode = nobilityMode;
        flNobility.setVisibility(nobilityMode ? View.GONE : View.VISIBLE);
        tvChooseGiftTitle.setVisibility(isNobilityMode ? View.VISIBLE : View.GONE);

        // 隐藏 combo
        if (nobilityMode) {
            sendBarView.hideCombo();
        } else {
            sendBarView.resetCountText();
        }
        sendBarView.setConfirmSend(nobilityMode);
        sendBarView.updateSendText();
        if (nobilityMode) {
            packageListView.setRefreshing(true);
            packageListView.setActive(false);
        }
    }

    public void setCoinText(String coinText) {

        sendBarView.showCountText(coinText);
    }

    /**
     * The balance is passed to showFormattedTime exactly as received.
     */
    public void setGoldBalance(Long balance) {

        sendBarView.showFormattedTime(balance);
    }

    public void setNobleCoin(Long coinInfo) {

        nobilityView.showCoinCount(coinInfo);
    }

    /**
     * A greenrobot EventBus subscriber, delivered only between afterLoadData and releasePresenter.
     * The single show flag drives all three views together.
     */
    @Subscribe
    public void onGiftGrowShowEvent(GiftGrowShowEvent giftEvent) {

        giftListView.setPanelVisible(giftEvent.getShow());
        sendBarView.setEnabledState(giftEvent.getShow());
        packageListView.setRefreshing(giftEvent.getShow());
    }

    /**
     * The combo is only enabled while the dialog window has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sendBarView != null) {
            sendBarView.setComboEnabled(hasFocus);
        }
    }

    // === 数据设置方法 ===

    public void setGiftGroups(ArrayList<GiftGroupInfo> groups) {

        // setGroups only sets the groups, while setGroupsAndReset also resets the gift list.
        giftListView.setGroups(groups);
    }

    public void setGiftGroupsAll(ArrayList<GiftGroupInfo> groups) {

        giftListView.setGroupsAndReset(groups);
    }

    public void setPackageItems(PackageItemsResV2Info result) {

        packageListView.updatePackageItems(result);
    }

    /**
     * The noble coin is fetched for every room type except official channel rooms. The list then
     * scrolls to the selected gift and the red point is refreshed.
     */
    @Override
    protected void loadData() {

        if (isNobilityMode) {
            presenter.loadWishList(roomId, sceneType);
        } else {
            presenter.loadGiftPackage(roomId, sceneType, balance, lastBalance, false);
        }

        if (!isOfficialRoom() && nobilityViewModel != null) {
            nobilityViewModel.loadMyNobilityCoin();
        }
        UserProfileCache.getInstance().isLoggedIn();
        giftListView.scrollToSelectedGift(true);
        refreshPanelMsg();
    }

    // === 回调接口 ===
    public interface GiftSendListener {

        /**
         * Listener callbacks: onGiftSend receives graffiti gifts, onGiftClick receives grow gifts,
         * and onPanelClose fires when a combo ends.
         */
        void onGiftSend(GiftSendInfoEntity entity);

        void onGiftClick(GiftSendInfoEntity entity);

        void onPanelClose();
    }
}
