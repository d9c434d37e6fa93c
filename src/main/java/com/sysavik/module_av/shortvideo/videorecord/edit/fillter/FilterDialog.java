/*
 * Shows a bottom sheet with a horizontal list of filter presets, highlights one selected position
 * and reports taps to a listener. The constructor stores the starting position and the listener.
 * initViews builds the adapter from FilterPreset.getFilters(false), and show re-binds every row so
 * the highlight matches selectedIndex. show uses adapter, so initViews must have run before it.
 * The adapter's convert sets each row's edge margins, thumbnail, label colour and click handler,
 * and the handler moves the selection.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.fillter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.module_av.BaseBottomSheetDialog;
import com.sysavik.showme.av.R;

import java.util.List;

import app.filter.FilterConfig;
import app.filter.FilterPreset;

public class FilterDialog extends BaseBottomSheetDialog {
    /**
     * Set by FilterDialog_ViewBinding from the R.id.recyclerView view in the dialog layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private FilterAdapter adapter;

    /**
     * Position of the highlighted row, shared with the adapter: every convert call reads it and
     * each thumbnail tap overwrites it.
     */
    private int selectedIndex;
    private FilterListener listener;

    /**
     * pos is only stored, never range-checked; a value outside the list simply highlights no row.
     * listener may be null, because onClick checks it.
     */
    public FilterDialog(@NonNull Context context, int pos, FilterListener listener) {
        super(context);
        this.selectedIndex = pos;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_filter;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(FilterPreset.getFilters(false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        // Rows are re-bound after showing so their highlight reflects selectedIndex as it is now.
        super.show();
        adapter.notifyDataSetChanged();
    }

    private class FilterAdapter extends BaseQuickAdapter<FilterConfig, BaseViewHolder> {
        public FilterAdapter(@Nullable List<FilterConfig> data) {
            super(R.layout.item_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterConfig item) {
            // Example: the first row gets 16 dp left and 8 dp right, so neighbours sit 8+8 = 16 dp
            // apart and the last row ends with 16 dp. A one-item list only takes the first branch,
            // giving 16 dp left and 8 dp right.
            int position = helper.getLayoutPosition();
            // RecyclerView.LayoutParams extends MarginLayoutParams, which is why margins can be
            // set through this cast.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.getConvertView().getLayoutParams();
            if (position == 0) {
                lp.leftMargin = DimenUtil.dp2px(16.0F);
                lp.rightMargin = DimenUtil.dp2px(8.0F);
            } else if (position == getData().size() - 1) {
                lp.leftMargin = DimenUtil.dp2px(8.0F);
                lp.rightMargin = DimenUtil.dp2px(16.0F);
            } else {
                lp.leftMargin = DimenUtil.dp2px(8.0F);
                lp.rightMargin = DimenUtil.dp2px(8.0F);
            }
            ImageLoadUtils.loadRes(item.getDrawableResId(), helper.getView(R.id.iv_filter));
            // The tick icon and the yellow label appear only on the row whose position equals
            // selectedIndex.
            helper.setVisible(R.id.iv_select, selectedIndex == position);
            helper.setTextColor(R.id.tv_filter, DimenUtil.getColor(selectedIndex == position ?
                    R.color.cFFE239 : R.color.cCCCCCC));
            helper.setText(R.id.tv_filter, item.getStrResId());
            helper.getView(R.id.iv_filter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with row 2 selected, tapping row 5 re-binds rows 2 and 5 only.
                    // Tapping the selected row notifies the same row twice.
                    int previousIndex = selectedIndex;
                    selectedIndex = position;
                    notifyItemChanged(previousIndex);
                    // getOuter() is this same dialog, so this notifies the row just stored in
                    // selectedIndex.
                    notifyItemChanged(getOuter().selectedIndex);
                    if (listener != null) {
                        listener.onFilterSelected(position);
                    }
                }
            });
        }

        final FilterDialog getOuter() {
            return FilterDialog.this;
        }
    }

    /**
     * Receives the adapter position of the tapped filter.
     */
    public interface FilterListener {
        void onFilterSelected(int pos);
    }
}
