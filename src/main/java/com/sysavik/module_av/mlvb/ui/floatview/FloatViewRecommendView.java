/*
 * Shows a side panel of recommended anchors in a two-column grid. onShow returns it to a blank
 * state. showRecommendData then chooses a network-error placeholder, an empty-list placeholder or
 * the list, and can swap in a frame image and an avatar ring from the detail. Tapping the panel or
 * its click background only posts HideRecommendClick on the EventBus; the panel does nothing else
 * itself.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.bean.AssocRecommendDetail;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.DrawableTarget;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.adapter.RoomRecommendAnchorAdapter;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import floatcontrol.FloatRecommendPresenter;

import com.bumptech.glide.request.transition.Transition;

import rxbus.EventBus;

public class FloatViewRecommendView extends FloatViewBaseView<FloatRecommendPresenter> {

    @BindView(R.id.av_slide_recommend_container_bg)
    TextView mAvSlideRecommendContainerBg;
    @BindView(R.id.av_slide_recommend_container)
    RelativeLayout mAvSlideRecommendContainer;
    @BindView(R.id.av_slide_recommend_bg_iv)
    ImageView mAvSlideRecommendBgIv;
    @BindView(R.id.av_slide_recommend_pendant_bg_iv)
    ImageView mAvSlideRecommendPendantBgIv;
    @BindView(R.id.av_slide_recommend_empty_iv)
    ImageView mAvSlideRecommendEmptyIv;
    @BindView(R.id.av_slide_recommend_empty_tv)
    TextView mAvSlideRecommendEmptyTv;
    @BindView(R.id.av_slide_recommend_title)
    TextView mAvSlideRecommendTitle;
    @BindView(R.id.av_slide_recommend_rv)
    RecyclerView mAvSlideRecommendRv;
    /**
     * Created in onInit, so onShow and showRecommendData depend on onInit having run first.
     */
    private RoomRecommendAnchorAdapter recommendAdapter;

    public FloatViewRecommendView(@NonNull Context context) {
        super(context);
    }

    public FloatViewRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit(Context context) {
        // Two columns, so items fill the grid row by row, left then right.
        mAvSlideRecommendRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendAdapter = new RoomRecommendAnchorAdapter();
        mAvSlideRecommendRv.setAdapter(recommendAdapter);

        // The container starts shifted right by the d_204 dimension, and this class never resets
        // that translation.
        mAvSlideRecommendContainer.setTranslationX(ScreenUtils.getDimension(R.dimen.d_204));
    }

    @Override
    protected void onShow() {
        // Reset on every show: placeholders are hidden, the adapter is emptied and its avatar ring
        // cleared, and the plain background replaces the frame, so nothing from an earlier show
        // remains.
        mAvSlideRecommendTitle.setVisibility(View.VISIBLE);
        mAvSlideRecommendEmptyIv.setVisibility(View.INVISIBLE);
        mAvSlideRecommendEmptyTv.setVisibility(View.INVISIBLE);
        recommendAdapter.setAvatarCircle(null);
        recommendAdapter.setNewData(null);
        mAvSlideRecommendContainerBg.setVisibility(View.GONE);
        mAvSlideRecommendPendantBgIv.setVisibility(View.INVISIBLE);
        mAvSlideRecommendBgIv.setVisibility(View.VISIBLE);
    }

    public void hideBackground(){
        mAvSlideRecommendContainerBg.setVisibility(View.GONE);
    }

    /**
     * Left empty, so visibility changes leave this panel's state untouched.
     */
    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_slide_recommend;
    }

    public View getRecommendView() {
        return mAvSlideRecommendContainer;
    }

    @Override
    public FloatRecommendPresenter createController() {
        return new FloatRecommendPresenter(this);
    }

    public void clearRecommend(){
        // Passing null selects the network-error branch, so clearing shows the error placeholder
        // rather than an empty panel.
        showRecommendData(null);
    }

    public void showBackground(){
        mAvSlideRecommendContainerBg.setVisibility(View.VISIBLE);
    }

    public void showRecommendData(AssocRecommendDetail data){
        // Null data is treated as a failed request and gets the network picture and text; a
        // non-null result with null or empty items gets the empty-people placeholder instead.
        if(data == null){
            mAvSlideRecommendEmptyIv.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadRes(R.drawable.ph_network, mAvSlideRecommendEmptyIv);
            mAvSlideRecommendEmptyTv.setVisibility(View.VISIBLE);
            mAvSlideRecommendEmptyTv.setText(R.string.network_error_tip);
        }else if(data.getItems() == null || data.getItems().isEmpty()){
            mAvSlideRecommendEmptyIv.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadRes(R.drawable.ph_empty_peole, mAvSlideRecommendEmptyIv);
            mAvSlideRecommendEmptyTv.setVisibility(View.VISIBLE);
            mAvSlideRecommendEmptyTv.setText(R.string.av_room_recommend_anchor_empty);
        }else{
            mAvSlideRecommendEmptyIv.setVisibility(View.INVISIBLE);
            mAvSlideRecommendEmptyTv.setVisibility(View.INVISIBLE);
        }

        //利用气泡主播显示背景
        if(data != null && data.getDetail() != null){
            recommendAdapter.setAvatarCircle(data.getDetail().getEncircle());

            // The frame loads asynchronously: the plain background stays until onResourceReady
            // swaps in the pendant image, and a failed load changes nothing.
            ImageLoadUtils.loadWithStyleIntoTarget(getContext(), data.getDetail().getFrame(), "0x", new DrawableTarget(){
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    mAvSlideRecommendPendantBgIv.setVisibility(View.VISIBLE);
                    mAvSlideRecommendBgIv.setVisibility(View.INVISIBLE);
                    mAvSlideRecommendPendantBgIv.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });

        }else{
            // Without detail, any ring and frame left from an earlier result are cleared.
            recommendAdapter.setAvatarCircle(null);
            mAvSlideRecommendPendantBgIv.setVisibility(View.INVISIBLE);
            mAvSlideRecommendBgIv.setVisibility(View.VISIBLE);
        }

        // Null is passed when there is no data, the same value onShow uses to empty the adapter.
        recommendAdapter.setNewData(data != null ? data.getItems() : null);
    }

    @OnClick({R.id.av_slide_recommend_click_bg, R.id.av_slide_recommend_container})
    public void onViewClicked(View view){
        int viewId = view.getId();
        // Both bound ids lead to the same event, so this check only filters out other ids.
        if (viewId == R.id.av_slide_recommend_click_bg || viewId == R.id.av_slide_recommend_container) {
            EventBus.getInstance().post(new CommonInteraction("HideRecommendClick"));
        }
    }
}
