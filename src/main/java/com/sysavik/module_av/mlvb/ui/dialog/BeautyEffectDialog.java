/*
 * Lists beauty effects from IxsaTorManager in a five-column grid and applies the one the user
 * taps. Building the list selects the item whose bundle id matches the effect saved in
 * BeautyFilterConfig and scrolls to it. A tap asks IxsaTorBundleService to play the effect. The
 * selection moves only when the service reports the effect applied and the dialog is still
 * showing, and then the change listener is told. setEffects later swaps in a new list, keeping the
 * selected bundle if it is still there, and dismissing clears the manager's new flags.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.module_av.mlvb.bean.QueuedAnimation;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig;
import com.sysavik.module_av.mlvb.ui.adapter.RoomIxsaTorListAdapter;
import com.sysavik.module_av.mlvb.utils.IxsaTorUtils;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

import app.ixsator.IxsaTorBundleService;
import app.ixsator.IxsaTorManager;
import app.filter.Effect;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BeautyEffectDialog extends CommonDialog {
    private GridLayoutManager layoutManager;
    @BindView(R2.id.rv_filter)
    RecyclerView mRvFilter;
    private List<Effect> effectItems;
    private RoomIxsaTorListAdapter effectAdapter;
    private OnBeautyChangeListener beautyChangeListener;
    private boolean needsLoad = true;

    public BeautyEffectDialog(@NonNull Context context) {
        super(context);
        // The default listener saves every applied effect; setOnBeautyChangeListener replaces it,
        // after which nothing here saves the effect.
        beautyChangeListener = new OnBeautyChangeListener() {
            @Override
            public void onBeautyChanged(Effect effect) {
                BeautyFilterConfig.saveEffect(effect);
            }
        };
        // Runs from the constructor, so the list is loaded and the adapter exists before
        // setEffects can be called.
        initList();
    }

    @Override
    protected void initViews(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_dialog_beauty_effect;
    }

    private void initList() {
        // Must run before the adapter is built, because the adapter wraps effectItems; it may
        // leave effectItems null when the manager has no list.
        loadEffects();
        layoutManager = new GridLayoutManager(getContext(), 5);
        mRvFilter.setLayoutManager(layoutManager);
        effectAdapter = new RoomIxsaTorListAdapter(effectItems);
        effectAdapter.setOnItemChildClickListener(this::onItemClick);
        mRvFilter.setVisibility(View.VISIBLE);
        mRvFilter.setAdapter(effectAdapter);
        // Scrolls to the first selected item so the current effect is visible; with no selection
        // the grid stays at the top.
        if (effectItems != null) {
            for (int i = 0; i < effectItems.size(); i++) {
                if (effectItems.get(i).getSelected()) {
                    layoutManager.scrollToPosition(i);
                    break;
                }
            }
        }
        // Posts a CommonDialogInteraction tagged "IxsaTor" on the default EventBus; showImmersive
        // posts the same each time the dialog is shown.
        EventBus.getDefault().post(new CommonDialogInteraction("IxsaTor"));
    }

    private void loadEffects() {
        if (!needsLoad){
            return;
        }
        effectItems = IxsaTorManager.getInstance().getCurrentList();
        if (effectItems == null) {
            return;
        }
        Effect effect = BeautyFilterConfig.getEffect();
        // Only the first item whose bundle id equals the saved effect's is marked; other items
        // keep whatever selected flag the manager's list already holds.
        for (Effect item : effectItems) {
            if (TextUtils.equals(item.getBundleId(), effect.getBundleId())) {
                item.setSelected(true);
                break;
            }
        }
        // The saved effect is handed to IxsaTorUtils as the last effect even when no item matched
        // it.
        IxsaTorUtils.setLastEffect(effect);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Ignores taps on items whose duration is positive and below the server time: duration
        // 1000 with server time 2000 blocks the tap, while duration 0 never does.
        if (effectItems.get(position).getDuration() > 0L && effectItems.get(position).getDuration() < ServerTimeService.getInstance().getServerTime()) {
            return;
        }
        // The selection is not changed here; the grid keeps the old selection until
        // WeakEffectListener reports the animation applied.
        IxsaTorBundleService.getInstance().play(new QueuedAnimation(effectItems.get(position), QueuedAnimation.AnimationType.BEAUTY, 0L), new WeakEffectListener(this));
        // Clears the item's downloaded flag right after the play request, whether or not the play
        // is later applied.
        deselectItem(position);
    }

    /**
     * Holds the dialog weakly so a pending play callback does not keep a closed dialog reachable;
     * the callback does nothing once the dialog is collected or no longer showing.
     */
    private static class WeakEffectListener implements IxsaTorBundleService.ApplyCallback {
        private WeakReference<BeautyEffectDialog> dialogRef;

        private WeakEffectListener(BeautyEffectDialog dialog){
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onApplied(QueuedAnimation animation) {
            BeautyEffectDialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.selectEffect(animation.getPayload());
            }
        }
    }

    /**
     * 选择效果
     */
    private void selectEffect(Effect effect) {
        if (effectItems !=null){
            for (Effect item : effectItems) {
                // Every item's flag is rewritten: true when its bundle id equals the applied
                // effect's, false otherwise.
                item.setSelected(TextUtils.equals(item.getBundleId(), effect.getBundleId()));
            }
        }
        // Notifies the adapter even when effectItems is null, then reports the effect to the
        // listener if one is set.
        effectAdapter.notifyDataSetChanged();
        if (beautyChangeListener != null) beautyChangeListener.onBeautyChanged(effect);
    }

    private void deselectItem(int index) {
        // Only items flagged as downloaded change: the flag is cleared, and the manager marks the
        // item read under its display name.
        if (effectItems.get(index).isDownloaded()) {
            effectItems.get(index).setDownloaded(false);
            IxsaTorManager.getInstance().markItemRead(effectItems.get(index).getDisplayName());
        }
    }

    @Override
    public void showImmersive() {
        super.showImmersive();
        EventBus.getDefault().post(new CommonDialogInteraction("IxsaTor"));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog is dismissed, so the new flags are cleared every time it closes.
        IxsaTorManager.getInstance().clearNewFlags();
    }

    public interface OnBeautyChangeListener {
        void onBeautyChanged(Effect effect);
    }

    public void setOnBeautyChangeListener(OnBeautyChangeListener listener) {
        this.beautyChangeListener = listener;
    }

    public void setEffects(List<Effect> effects) {
        // effects must hold at least one item here; its first entry is selected without going
        // through selectEffect, so the change listener is not told.
        if (effectItems == null) {
            effectItems = effects;
            effects.get(0).setSelected(true);
            effectAdapter.setNewData(effectItems);
        }else {
            boolean selected = false;
            Effect target = null;
            // Finds the currently selected effect in the old list so it can be carried over by
            // bundle id.
            for (Effect effect : effectItems){
                if (effect.getSelected()){
                    target = effect;
                    break;
                }
            }
            // Stays 0 when the old selection is missing, so the grid scrolls to the fallback first
            // item; e.g. old selection "b" in new list [a, b, c] gives index 1, while old
            // selection "x" gives index 0 and selects a.
            int index = 0;
            if (target != null){
                for (int i = 0; i < effects.size(); i++){
                    Effect effect = effects.get(i);
                    if (TextUtils.equals(effect.getBundleId(), target.getBundleId())){
                        effect.setSelected(true);
                        index = i;
                        selected = true;
                        break;
                    }
                }
            }
            if (!selected){
                // effects must hold at least one item for this fallback. Unlike the first-list
                // branch, it goes through selectEffect, which runs while effectItems is still the
                // old list, so it clears the old list's flags and tells the listener.
                effects.get(0).setSelected(true);
                selectEffect(effects.get(0));
            }
            effectItems = effects;
            effectAdapter.setNewData(effects);
            layoutManager.scrollToPosition(index);
        }
    }
}
