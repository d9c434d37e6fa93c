/*
 * Presents beauty controls in three tabs (skin, filter and face lift) and reports each change
 * through a BeautyChangeListener. The default listener saves values to BeautyFilterConfig and
 * pushes them to the LiveRoomManager singleton. The constructor runs setupViews, which builds the
 * type list and the slider listener and then calls loadData. loadData fills the filter and effect
 * lists from live config or from draft values, depending on isLive, and only after that are the
 * filter and effect adapters created. Tab clicks reach switchTab; clicks in the type list retarget
 * currentSkinType, so later slider moves apply to that type. Effect clicks go through
 * IxsaTorBundleService, whose callback reaches the dialog only while it is still showing.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.util.ResourceUtilsKt;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.mlvb.bean.QueuedAnimation;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyType;
import com.sysavik.module_av.mlvb.ui.adapter.RoomIxsaTorListAdapter;
import com.sysavik.module_av.mlvb.ui.adapter.RoomFilterListAdapter;
import com.sysavik.module_av.mlvb.ui.adapter.ShapeTypeListAdapter;
import com.sysavik.module_av.mlvb.utils.IxsaTorUtils;
import com.sysavik.showme.av.R;

import app.draft.DraftUtils;
import app.ixsator.IxsaTorBundleService;
import app.ixsator.IxsaTorManager;
import app.filter.Effect;
import app.filter.FilterConfig;
import app.filter.FilterPreset;

import activity.ActivityStack;
import activity.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class BeautyViewDialog extends CommonDialog {
    @BindView(R.id.av_beauty_container)
    LinearLayout mBeautyContainer;
    @BindView(R.id.sb_type_rv)
    RecyclerView mShapeTypeList;
    @BindView(R.id.sb_shape)
    SeekBar mSbShape;
    @BindView(R.id.sb_shape_default)
    SeekBar mSbShapeDefault;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.cb_color)
    ImageView mCbColor;
    @BindView(R.id.cb_face_lift)
    ImageView mCbFaceLift;
    @BindView(R.id.cb_filter)
    ImageView mCbFilter;
    @BindView(R.id.sb_progress_tv)
    TextView mSBProgressTV;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_face_lift)
    TextView tvFaceLift;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.cb_face_lift_container)
    View tagFaceLift;
    // Default listener: stores the values and applies them to the live room
    BeautyChangeListener beautyChangeListener = new BeautyChangeListener() {
        @Override
        public void onIxsaTorChanged(Effect effect) {
            // Only persists the effect; nothing is pushed to the live room from here.
            BeautyFilterConfig.saveEffect(effect);
        }

        @Override
        public void onSkinValueChanged(BeautyType type, float percent) {
            // Saves the fraction first, then dispatches by type to the matching LiveRoomManager
            // setter. A type with no case here falls to default and is only saved.
            BeautyFilterConfig.setFilterValue(type, percent);
            switch (type) {
                case blur:
                    LiveRoomManager.getInstance().setBlurLevel(percent);
                    break;
                case light:
                    LiveRoomManager.getInstance().setLightLevel(percent);
                    break;
                case red:
                    LiveRoomManager.getInstance().setRedLevel(percent);
                    break;
                case sharpen:
                    LiveRoomManager.getInstance().setSharpenLevel(percent);
                    break;
                case pouch:
                    LiveRoomManager.getInstance().setPouchLevel(percent);
                    break;
                case nasolabialFolds:
                    LiveRoomManager.getInstance().setNasolabialFoldsLevel(percent);
                    break;
                case eye:
                    LiveRoomManager.getInstance().setEyeLevel(percent);
                    break;
                case face:
                    LiveRoomManager.getInstance().setFaceLevel(percent);
                    break;
                case chin:
                    LiveRoomManager.getInstance().setChinLevel(percent);
                    break;
                case foreHead:
                    LiveRoomManager.getInstance().setForeHeadLevel(percent);
                    break;
                case nose:
                    LiveRoomManager.getInstance().setNoseLevel(percent);
                    break;
                case mouth:
                    LiveRoomManager.getInstance().setMouthLevel(percent);
                    break;
                case circleEye:
                    LiveRoomManager.getInstance().setCircleEyeLevel(percent);
                    break;
                case vFace:
                    LiveRoomManager.getInstance().setVFaceLevel(percent);
                    break;
                case smallFace:
                    LiveRoomManager.getInstance().setSmallFaceLevel(percent);
                    break;
                case narrowFace:
                    LiveRoomManager.getInstance().setNarrowFaceLevel(percent);
                    break;
                case cheekBones:
                    LiveRoomManager.getInstance().setCheekBonesLevel(percent);
                    break;
                case longNose:
                    LiveRoomManager.getInstance().setLongNoseLevel(percent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFilterChanged(int index, String filterName) {
            // Applies the filter by name, then saves it; this default ignores the index argument.
            LiveRoomManager.getInstance().setFilter(filterName);
            BeautyFilterConfig.saveFilter(filterName);
        }
    };
    /**
     * Fixed at construction. True reads and writes BeautyFilterConfig; false reads DraftUtils
     * values, uses the short-video type list and hides the face-lift tab.
     */
    private boolean isLive;
    /**
     * Filled by loadData. The selected flag on its entries drives both the list highlight and the
     * position switchTab(1) scrolls to.
     */
    private ArrayList<FilterConfig> filters;
    private RoomFilterListAdapter filterAdapter;
    private RoomIxsaTorListAdapter ixsaTorAdapter;
    private ShapeTypeListAdapter shapeTypeAdapter;

    /**
     * 加载默认值
     */
    public BeautyViewDialog(@NonNull Context context, boolean isLive) {
        // setupViews dereferences the bound view fields at once, so they must already be set when
        // super returns.
        super(context);
        this.isLive = isLive;
        setupViews();
    }

    @Override
    protected void initViews(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_dialog_view_beauty;
    }

    private LinearLayoutManager layoutManager;

    /**
     * Puts every tab into its unselected look (indicator hidden, grey text) and hides both panels,
     * so each switchTab case only has to turn one tab on.
     */
    private void resetTabs() {
        mCbColor.setVisibility(View.GONE);
        mCbFaceLift.setVisibility(View.GONE);
        mCbFilter.setVisibility(View.GONE);
        tvColor.setTextColor(ContextCompat.getColor(getContext(), R.color.cB2B2B2));
        tvFaceLift.setTextColor(ContextCompat.getColor(getContext(), R.color.cB2B2B2));
        tvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.cB2B2B2));
        mBeautyContainer.setVisibility(View.GONE);
        mRvFilter.setVisibility(View.GONE);
    }

    /**
     * Live mode reads the blur slider, the default marker, the selected filter and the selected
     * effect from BeautyFilterConfig, then snapshots them through saveBeautyState. Draft mode
     * reads the blur value and the filter index from DraftUtils. Example: a stored blur of 0.35
     * gives progress (int)(0.35 * 100) = 35.
     */
    private void loadData() {
        filters = FilterPreset.getFilters(isLive);
        if (isLive) {
            float filterValue = BeautyFilterConfig.getFilterValue(BeautyType.blur);
            mSbShape.setProgress((int) (filterValue * maxProgress));
            for (FilterConfig filterConfig : filters) {
                // Matches by name rather than position, and only the first match is marked.
                if (TextUtils.equals(filterConfig.getName(), BeautyFilterConfig.getFilter().filter().getName())) {
                    filterConfig.setSelected(true);
                    break;
                }
            }
            float defaultValue = BeautyFilterConfig.getDefaultValue(BeautyType.blur);
            mSbShapeDefault.setProgress((int) (defaultValue * maxProgress));
            // May be null; the face effect adapter is then built with a null list, and
            // onIxsaTorClick would fail on any click.
            ixsaTorItems = IxsaTorManager.getInstance().getCurrentList();
            if (ixsaTorItems != null) {
                for (Effect effect : ixsaTorItems) {
                    if (TextUtils.equals(effect.getBundleId(), BeautyFilterConfig.getEffect().getBundleId())) {
                        effect.setSelected(true);
                        break;
                    }
                }
            }
            saveBeautyState();
            return;
        }
        // Draft mode selects by position; an index outside 0..size-1 leaves no filter selected.
        mSbShape.setProgress(((int) (DraftUtils.getBeautyValue() * maxProgress)));
        for (int i = 0; i < filters.size(); i++) {
            if (i == DraftUtils.getFilterIndex()) {
                filters.get(i).setSelected(true);
                break;
            }
        }
    }

    /**
     * Scale between a 0..1 fraction and slider progress; also the divisor in the label position
     * formula.
     */
    int maxProgress = 100;
    private float sideMargin = ScreenUtils.getDimension(R.dimen.d_24);
    float thumbWidth = ScreenUtils.getDimension(R.dimen.d_30);
    /**
     * Screen width minus the side margin on both sides, computed once when the dialog is created.
     */
    float trackWidth = ScreenUtils.getScreenWidth() - sideMargin * 2;
    float thumbPadding = ScreenUtils.getDimension(R.dimen.d_12);

    // 进度条监听器基类，开始和结束拖动时不做处理
    abstract class BaseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Called from the constructor and again from resetBeauty, so each call builds fresh adapters
     * and listeners and reloads data. It leaves the skin indicator visible and currentSkinType at
     * blur.
     */
    private void setupViews() {
        mCbColor.setVisibility(View.VISIBLE);
        shapeTypeAdapter = new ShapeTypeListAdapter(isLive ? BeautyType.getLiveSkinType() : BeautyType.getShortVideoSkinBeautyType());
        currentSkinType = BeautyType.blur;
        shapeTypeAdapter.setOnItemClickListener((adapter, view, position) -> onSkinItemClick(adapter, view, position));
        mShapeTypeList.setAdapter(shapeTypeAdapter);
        mShapeTypeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mSbShape.setMax(maxProgress);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSBProgressTV.getLayoutParams();
        mSbShape.setOnSeekBarChangeListener(new BaseSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSBProgressTV.setText(String.valueOf(progress));
                // Moves the label with the thumb: the progress share of the track, plus half the
                // thumb, minus the same share of the thumb padding. Example with trackWidth 1000,
                // thumbWidth 60, thumbPadding 24 and progress 50: 500 + 30 - 12 = 518 px.
                layoutParams.leftMargin = (int) ((trackWidth * progress / maxProgress) + (thumbWidth / 2) - (thumbPadding * progress / maxProgress));
                mSBProgressTV.setLayoutParams(layoutParams);
                if (beautyChangeListener != null) {
                    float progress1 = maxProgress;
                    // Runs for every progress change, including ones set from code in loadData or
                    // on a tab switch, so a restored value is also reported. Example: progress 35
                    // is sent as 0.35 for currentSkinType.
                    beautyChangeListener.onSkinValueChanged(currentSkinType, (float) (progress / progress1));
                }
            }
        });

        // Must run before the adapters are built, since it fills filters and ixsaTorItems.
        loadData();

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRvFilter.setLayoutManager(layoutManager);
        // Both adapters wrap the lists loadData just filled; the filter adapter is attached to
        // mRvFilter only when the filter tab opens.
        filterAdapter = new RoomFilterListAdapter(filters);
        filterAdapter.setOnItemChildClickListener((adapter, view, position) -> onFilterItemClick(adapter, view, position));
        ixsaTorAdapter = new RoomIxsaTorListAdapter(ixsaTorItems);
        ixsaTorAdapter.setOnItemChildClickListener((adapter, view, position) -> onIxsaTorClick(adapter, view, position));
        // Draft mode offers only the skin and filter tabs.
        if (!isLive) {
            tagFaceLift.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.cb_color_container, R.id.cb_filter_container, R.id.cb_face_lift_container})
    public void onViewClicked(View view) {
        // Maps container ids to the switchTab indices: 0 skin, 1 filter, 2 face lift.
        int id = view.getId();
        if (id == R.id.cb_color_container) {
            switchTab(0);
        } else if (id == R.id.cb_filter_container) {
            switchTab(1);
        } else if (id == R.id.cb_face_lift_container) {
            switchTab(2);
        }
    }

    /**
     * Posted from updateSeekBars, so it runs after replaceData has swapped the list contents.
     */
    private void scrollToTop() {
        mShapeTypeList.scrollToPosition(0);
    }

    /**
     * The type the main slider edits. It is reset to blur or face on a tab switch and set to the
     * clicked item's type in the list.
     */
    BeautyType currentSkinType;

    /**
     * Confirm action of the reset alert. It restores skin or shape defaults in BeautyFilterConfig,
     * rebuilds views and data through setupViews, then reopens the tab the user was on.
     */
    private Unit resetBeauty(boolean isColor) {
        if (isColor)
            BeautyFilterConfig.resetSkinDefaults();
        else BeautyFilterConfig.resetShapeDefaults();
        setupViews();
        switchTab(isColor ? 0 : 2);
        return null;
    }

    private void onSkinItemClick(BaseQuickAdapter adapter, View view, int position) {
        BeautyType.BeautyItem beautyItem = (BeautyType.BeautyItem) shapeTypeAdapter.getData().get(position);
        // A level of -1 marks the reset entry, not a real type. Which group to reset is inferred
        // from whether the skin tab indicator is visible.
        if (beautyItem.getLevel() == -1) {
            boolean isColor = mCbColor.getVisibility() == View.VISIBLE;
            String beauty = ResourceUtilsKt.getStringById(isColor ? R.string.av_room_filter_beauty_skin : R.string.av_room_filter_beauty_body);
            String tip = AppContext.getApplication().getString(R.string.av_room_beauty_reset_tips, beauty);
            CommonAlertDialog.CommonAlertData data = new CommonAlertDialog.CommonAlertData(
                    0, tip, null, null, 0, 0,
                    true, true, null,
                    () -> resetBeauty(isColor)
            );
            // The alert needs a FragmentActivity, so the top activity from ActivityStack is cast
            // to one.
            new CommonAlertDialog(data).showInActivity((FragmentActivity) ActivityStack.getInstance().getTopActivity(), true);
        } else {
            // Single selection: only the clicked position stays selected before the slider is
            // refreshed for its type.
            for (int i = 0; i < shapeTypeAdapter.getData().size(); i++) {
                shapeTypeAdapter.getData().get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
            currentSkinType = beautyItem.getBeautyType();
            setSeekBarProgress(currentSkinType);
        }
    }

    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Single selection, then the listener gets the clicked position and that entry's name.
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();

        if (beautyChangeListener != null) {
            beautyChangeListener.onFilterChanged(position, filters.get(position).getName());
        }
    }

    private void onIxsaTorClick(BaseQuickAdapter adapter, View view, int position) {
        // Queues the effect as a BEAUTY animation; selection and saving wait for the service
        // callback rather than happening on click.
        Effect effect = ixsaTorItems.get(position);
        IxsaTorBundleService.getInstance().play(
                new QueuedAnimation(effect, QueuedAnimation.AnimationType.BEAUTY, 0L), new IxsaTorCallback(this));
    }    /**
     * 播放的特效
     */
    private static class IxsaTorCallback implements IxsaTorBundleService.ApplyCallback {
        /**
         * Weak, so a pending callback does not keep a closed dialog reachable; onApplied drops the
         * result when the dialog is gone or no longer showing.
         */
        private WeakReference<BeautyViewDialog> dialogRef;

        @Override
        public void onApplied(QueuedAnimation animation) {
            BeautyViewDialog dialog = dialogRef.get();
            if (dialog == null || !dialog.isShowing()) return;
            dialog.onIxsaTorSelected(animation.getPayload());
        }

        private IxsaTorCallback(BeautyViewDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

    }

    /**
     * Marks only the item whose bundle id equals the payload's, refreshes the adapter, then lets
     * the listener persist the effect.
     */
    private void onIxsaTorSelected(Effect payload) {
        if (ixsaTorItems != null) {
            for (Effect item : ixsaTorItems) {
                item.setSelected(TextUtils.equals(item.getBundleId(), payload.getBundleId()));
            }
        }
        ixsaTorAdapter.notifyDataSetChanged();
        if (beautyChangeListener != null) beautyChangeListener.onIxsaTorChanged(payload);
    }

    /**
     * Copies the current filter, the collected beauty values and the effect from
     * BeautyFilterConfig into IxsaTorUtils; loadData calls it only in live mode.
     */
    private void saveBeautyState() {
        IxsaTorUtils.setLastFilter(BeautyFilterConfig.getFilter()); IxsaTorUtils.setBeautyValues(IxsaTorUtils.collectBeautyValues());
        IxsaTorUtils.setLastEffect(BeautyFilterConfig.getEffect());
    }

    /**
     * Every case starts from resetTabs. Skin and face lift share one type list and slider,
     * swapping the list data and starting at blur or face; draft mode uses the short-video list
     * for both. The filter tab attaches the filter adapter and scrolls to the first selected
     * entry.
     */
    private void switchTab(int i) {
        switch (i) {
            case 0:
                resetTabs();
                mCbColor.setVisibility(View.VISIBLE);
                tvColor.setTextColor(ContextCompat.getColor(getContext(), R.color.c171717));
                shapeTypeAdapter.replaceData(isLive ? BeautyType.getLiveSkinType() : BeautyType.getShortVideoSkinBeautyType());
                currentSkinType = BeautyType.blur;
                updateSeekBars(currentSkinType);
                mBeautyContainer.setVisibility(View.VISIBLE);
                break;
            case 1:// filter
                resetTabs();
                mCbFilter.setVisibility(View.VISIBLE);
                tvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.c171717));
                mRvFilter.setVisibility(View.VISIBLE);
                mRvFilter.setAdapter(filterAdapter);
                for (int j = 0; j < filters.size(); j++) {
                    if (filters.get(j).isSelected()) {
                        layoutManager.scrollToPosition(j);
                        break;
                    }
                }
                break;
            case 2:// face lift
                resetTabs();
                mCbFaceLift.setVisibility(View.VISIBLE);
                tvFaceLift.setTextColor(ContextCompat.getColor(getContext(), R.color.c171717));
                shapeTypeAdapter.replaceData(isLive ? BeautyType.getLiveFaceLiftType() : BeautyType.getShortVideoSkinBeautyType());
                currentSkinType = BeautyType.face;
                updateSeekBars(currentSkinType);
                mBeautyContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Draft mode always shows the blur draft value here, whatever type is passed; live mode reads
     * both the current and the default value for the type.
     */
    private void updateSeekBars(BeautyType currentSkinType) {
        if (isLive) {
            float filterValue = BeautyFilterConfig.getFilterValue(currentSkinType);
            mSbShape.setProgress((int) (filterValue * maxProgress));
            float defaultValue = BeautyFilterConfig.getDefaultValue(currentSkinType);
            mSbShapeDefault.setProgress((int) (defaultValue * maxProgress));
        } else {
            mSbShape.setProgress(((int) (DraftUtils.getBeautyValue() * maxProgress)));
        }
        mShapeTypeList.post(this::scrollToTop);
    }


    /**
     * Assigned only in live mode by loadData; in draft mode it stays null.
     */
    private List<Effect> ixsaTorItems;

    /**
     * Live mode sets both the slider and the default marker. Draft mode has stored values only for
     * blur, light and red; any other type leaves the slider where it was.
     */
    private void setSeekBarProgress(BeautyType beautyType) {
        if (isLive) {
            float filterValue = BeautyFilterConfig.getFilterValue(beautyType);
            mSbShape.setProgress((int) (filterValue * maxProgress));
            // 默认状态值
            float defaultValue = BeautyFilterConfig.getDefaultValue(beautyType);
            mSbShapeDefault.setProgress((int) (defaultValue * maxProgress));
        } else
            switch (beautyType) {
                case blur: {
                    mSbShape.setProgress(((int) (DraftUtils.getBeautyValue() * maxProgress)));
                    break;
                }
                case light: {
                    mSbShape.setProgress(((int) (DraftUtils.getWhiteValue() * maxProgress)));
                    break;
                }
                case red: {
                    mSbShape.setProgress(((int) (DraftUtils.getRuddyValue() * maxProgress)));
                    break;
                }
            }
    }

    /**
     * The slider callback receives a fraction from 0 to 1. Replacing the listener drops the
     * default saving and live-room calls, and every call site checks for null, so passing null
     * silences all callbacks.
     */
    public interface BeautyChangeListener {
        void onIxsaTorChanged(Effect effect);

        void onSkinValueChanged(BeautyType type, float percent);

        void onFilterChanged(int index, String filterName);
    }

    public void setOnBeautyChangeListener(BeautyChangeListener listener) {
        beautyChangeListener = listener;
    }
}
