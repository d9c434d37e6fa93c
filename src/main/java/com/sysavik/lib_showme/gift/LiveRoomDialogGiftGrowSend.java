/*
 * Dialog that lists the sub-gifts of a grow gift in a three-column grid and sends the selected one
 * through a send bar. bindGiftSendInfo must run before loading, because loadData reads the gift id
 * from it. initViews must run before setGrowGiftList, which uses sendBar, layoutManager and the
 * adapter. While data is shown, the dialog watches the coin and bean balances and feeds them to
 * the send bar. releasePresenter stops that watching and posts a hide event. The selected sub-gift
 * id is written into giftSendInfo, so each combo send uses whichever gift is selected at that
 * moment.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.bean.GiftGrowListItems;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.dialog.CommonDataDialog;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.R2;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.gift.adapter.GiftGrowGridAdapter;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.profile.CurrencyService;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.event.GiftGrowShowEvent;

public class LiveRoomDialogGiftGrowSend extends CommonDataDialog<GiftGrowPresenter> {

    @BindView(R2.id.av_grow_gift_title)
    TextView mGiftTitle;
    @BindView(R2.id.av_room_grow_gift_list)
    RecyclerView mAvRoomGrowGiftList;
    @BindView(R2.id.grow_gift_container)
    RelativeLayout mContainer;

    /**
     * Both observers are non-null only between observeBalances and stopObserving.
     */
    private Observer<Long> coinObserver, eleBeanObserver;
    private GiftSendInfoEntity giftSendInfo;
    private GiftGrowGridAdapter growGiftAdapter;

    /**
     * Points to an item in the list currently shown. It stays set across calls to setGrowGiftList,
     * so a reload keeps the same selection.
     */
    private GiftGrowListItems.GrowGiftInfo selectedGift;
    private GiftSendBarPresenter sendBar;

    private GridLayoutManager layoutManager;


    public LiveRoomDialogGiftGrowSend(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    protected void loadData() {
        // Throws NullPointerException if bindGiftSendInfo has not been called yet.
        presenter.loadGrowGiftList(String.valueOf(giftSendInfo.getId()));
    }

    @Override
    protected void afterLoadData() {
        super.afterLoadData();
        // Shown/hidden state goes out on the greenrobot bus, while gift actions go out on rxbus.
        // This call is paired with the false event in releasePresenter.
        EventBus.getDefault().post(new GiftGrowShowEvent(true));
        // Observers are registered before the query, so the balances it reports reach the send
        // bar.
        observeBalances();
        CurrencyService.INSTANCE.queryMyCurrency();
        sendBar.setVisible(false);

    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        EventBus.getDefault().post(new GiftGrowShowEvent(false));
        // The balance observers use observeForever and are not tied to a lifecycle, so they must
        // be removed here. Otherwise they keep referencing this dialog.
        stopObserving();
    }

    @Override
    protected GiftGrowPresenter createPresenter() {
        return new GiftGrowPresenter();
    }


    public void updateCoinCount(String count) {
        this.sendBar.showCountText(count);
    }

    public void updateEleBeanCount(Long count) {
        this.sendBar.showFormattedTime(count);
    }

    public void bindGiftSendInfo(GiftSendInfoEntity sendInfo) {
        giftSendInfo = sendInfo;
        mGiftTitle.setText(sendInfo.getName());
    }

    public void setGrowGiftList(List<GiftGrowListItems.GrowGiftInfo> growGiftList) {
        // Only the first disabled item in list order is marked as deblocking. Example: with items
        // [on, on, off, off], only index 2 is marked.
        for (GiftGrowListItems.GrowGiftInfo item : growGiftList) {
            if(!item.isEnable()){
                item.setDeblocking(true);
                break;
            }
        }
        //首次进来选中高亮最后一个礼物
        int position = 0;
        // If nothing is selected yet, the last enabled item is chosen. With [on, on, off, off],
        // index 1 is selected and the grid scrolls to it. If no item is enabled, nothing is
        // selected, the grid stays at position 0, and the send bar stays disabled from initViews.
        if (selectedGift == null) {
            for (int i = growGiftList.size() - 1; i >= 0; i--) {
                GiftGrowListItems.GrowGiftInfo item = growGiftList.get(i);
                if (item.isEnable()) {
                    item.setSelected(true);
                    selectedGift = item;
                    sendBar.setComboImage(item.getThumbnailUrl(), selectedGift.getSubGiftId());
                    giftSendInfo.setSubGiftId(selectedGift.getSubGiftId());
                    setSendBarEnabled(true);
                    position = i;
                    break;
                }
            }
            growGiftAdapter.setNewData(growGiftList);
            layoutManager.scrollToPosition(position);
        } else {
            // The previous selection is matched by sub-gift id. TextUtils.equals treats two nulls
            // as equal. selectedGift is rebound to the new list's object so the next click
            // deselects the item that is actually displayed. If several items match, the last one
            // wins. If none match, nothing is highlighted and selectedGift keeps the old object.
            for (GiftGrowListItems.GrowGiftInfo item : growGiftList) {
                if (TextUtils.equals(item.getSubGiftId(), selectedGift.getSubGiftId())) {
                    item.setSelected(true);
                    selectedGift = item;
                    sendBar.setComboImage(item.getThumbnailUrl(), selectedGift.getSubGiftId());
                }
            }
            growGiftAdapter.setNewData(growGiftList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_gift_grow;
    }

    @Override
    protected void initViews(Context context) {
        mContainer.setBackgroundResource(R.color.transparent);
        // Three columns. scrollToPosition in setGrowGiftList relies on this manager.
        layoutManager = new GridLayoutManager(getContext(), 3);
        mAvRoomGrowGiftList.setLayoutManager(layoutManager);
        growGiftAdapter = new GiftGrowGridAdapter(cancelable);
        mAvRoomGrowGiftList.setAdapter(growGiftAdapter);
        //禁止焦点改变的局部刷新动画,防止闪动
        RecyclerView.ItemAnimator itemAnimator = mAvRoomGrowGiftList.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        growGiftAdapter.bindToRecyclerView(mAvRoomGrowGiftList);
        growGiftAdapter.setOnItemClickListener(this::onGiftItemClicked);

        // The send bar is created here, so any method that uses sendBar requires initViews to have
        // run.
        sendBar = new GiftSendBarView(getContext(), cancelable, false).inflate(mContainer);

        // Sending stays off until a gift is selected, either in setGrowGiftList or by a tap.
        setSendBarEnabled(false);
        //关注连击
        sendBar.setComboListener(new GiftSendBarPresenter.ComboListener() {
            // Each combo tick posts a SendGift interaction built from giftSendInfo, so it carries
            // the subGiftId that is selected at that moment.
            @Override
            public void onComboCount(int count) {
                //发起消息
                rxbus.EventBus.getInstance().post(new GiftDialogInteraction("SendGift")
                        .setData(new GiftDialogInteraction.GiftSendParams(giftSendInfo, 1, false)));
            }

            @Override
            public void onComboEnd() {

            }
        });
    }

    @OnClick(R2.id.av_room_gift_grow_rule)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.av_room_gift_grow_rule) { //点击游戏规则
            rxbus.EventBus.getInstance().post(new GiftDialogInteraction("GameWebDialog")
                    .setData(ShowmeConstants.GameUrls.gameWebUrl));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // May be called before initViews has created the send bar. Combo input is allowed only
        // while the window has focus.
        if (sendBar != null) {
            sendBar.setComboEnabled(hasFocus);
        }
    }


    private void onGiftItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Taps on disabled items are ignored and do not change the selection.
        if (((GiftGrowListItems.GrowGiftInfo) adapter.getData().get(position)).isEnable()) {
            if (selectedGift != null) {
                selectedGift.setSelected(false);
            }
            selectedGift = (GiftGrowListItems.GrowGiftInfo) adapter.getData().get(position);
            selectedGift.setSelected(true);
            sendBar.setComboImage(selectedGift.getThumbnailUrl(), selectedGift.getSubGiftId());
            // Redraws the whole list so both the old and the new highlight update. The zero change
            // duration set in initViews keeps this from flickering.
            adapter.notifyDataSetChanged();
            giftSendInfo.setSubGiftId(selectedGift.getSubGiftId());
            // Cancels the send bar countdown, so a combo for the previous gift does not carry over
            // to the new one.
            sendBar.cancelCountdown();
            setSendBarEnabled(true);
        }
    }


    private void setSendBarEnabled(boolean enabled) {
        sendBar.setSendButtonEnabled(enabled);
    }

    private void observeBalances() {
        // Removes any earlier observers first, so calling this twice does not register duplicates.
        if (coinObserver != null) {
            stopObserving();
        }

        coinObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                // Null balance values are skipped. Coin values are formatted here, while bean
                // values are passed to the send bar unformatted.
                if (data == null) {
                    return;
                }
                updateCoinCount(NumberFormatUtils.format(data));
            }
        };

        eleBeanObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                if (data == null) {
                    return;
                }
                updateEleBeanCount(data);
            }
        };

        CurrencyService currencyService = CurrencyService.INSTANCE;
        currencyService.getCoinBalance().observeForever(coinObserver);
        currencyService.getBeanBalance().observeForever(eleBeanObserver);
    }

    private void stopObserving() {
        CurrencyService currencyService = CurrencyService.INSTANCE;
        currencyService.getCoinBalance().removeObserver(coinObserver);
        currencyService.getBeanBalance().removeObserver(eleBeanObserver);
        coinObserver = null;
        eleBeanObserver = null;
    }
}
