/*
 * Shows a selectable list of regions and stores the chosen one. initWithBundle builds the adapter
 * from RegionManager's rank list, and each tap marks one row and records its code in the adapter's
 * selectedId. The toolbar's right button runs submitSelection, which either closes the screen or
 * hands the code to the presenter, and saveRegion writes adapter.selectedId through RegionManager.
 * adapter is set only in initWithBundle, so both paths need it to have run.
 */
package com.sysavik.user.setting.region;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

import region.RegionManager;
import region.RegionRankItem;

import java.util.List;

public class RegionActivity extends BaseActivity<RegionPresenter> implements RegionView {

    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    private RegionAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegionActivity.class));
    }

    @Override
    protected RegionPresenter createPresenter() {
        return new RegionPresenter();
    }

    @Override
    public void saveRegion() {
        RegionManager.getManager().saveRegion(adapter.selectedId);
        finish();
    }

    @Override
    protected void setupToolBar(ToolBarView mToolbar) {
        super.setupToolBar(mToolbar);
        mToolbar.setTitleText(ResourceUtils.getString(R.string.region));
        mToolbar.setRightText(getString(R.string.complete));
        mToolbar.setTextColor(2, getResources().getColor(R.color.cFFE239));
        mToolbar.setOnRightClickListener(new ToolBarView.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                submitSelection();
            }
        });
    }

    private void submitSelection() {
        // TextUtils.isEmpty treats null and an empty string alike. For example, with no stored
        // region and no tap, selectedId stays empty, so the screen closes with nothing saved.
        if (TextUtils.isEmpty(adapter.selectedId)) {
            finish();
            return;
        }
        getPresenter().selectRegion(adapter.selectedId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_region;
    }

    @Override
    public void initWithBundle(@Nullable Bundle bundle) {
        mRvRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionAdapter(RegionManager.getManager().buildRankList());
        mRvRecycle.setAdapter(adapter);
    }


    private class RegionAdapter extends BaseQuickAdapter<RegionRankItem, BaseViewHolder> {
        /**
         * Starts as the stored region, so submitting without a tap resends that region. The check
         * icons come from each item's own selected flag, not from this field.
         */
        String selectedId = RegionManager.getManager().getRegion();

        RegionAdapter(@Nullable List<RegionRankItem> data) {
            super(R.layout.user_item_region, data);

        }

        @Override
        protected void convert(BaseViewHolder holder, RegionRankItem item) {
            holder.setText(R.id.tv_name, item.getLabel());
            holder.getView(R.id.iv_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every item first leaves only the tapped row selected.
                    // notifyDataSetChanged then rebinds all rows, so the old check icon goes away.
                    for (RegionRankItem temp : mData) {
                        temp.setSelected(false);
                    }
                    item.setSelected(true);
                    notifyDataSetChanged();
                    selectedId = item.getCode();
                }
            });

        }
    }
}
