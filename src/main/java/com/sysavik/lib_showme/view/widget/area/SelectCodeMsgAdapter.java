/*
 * Adapter for the country list that also answers sidebar lookups. convert binds the name and the
 * code, with an optional prefix. Outside search mode it shows a section label and top line only on
 * the first item of each run of equal initials, and a bottom line only on the last, by comparing
 * neighbouring items. Values from setCodePre, setShowCode and setShowSearch take effect on the
 * next bind.
 */
package com.sysavik.lib_showme.view.widget.area;

import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.commonlib.R;

import java.util.List;

public class SelectCodeMsgAdapter<T extends CountryItem> extends BaseQuickAdapter<T, BaseViewHolder> implements SectionIndexer {

    /**
     * Put in front of each code when not empty; prefix "+" and code "86" show "+86".
     */
    private String codePre;
    private boolean isShowCode;
    private boolean isSearch;

    public SelectCodeMsgAdapter(@Nullable List<T> data) {
        super(R.layout.item_select_area, data);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getFirstInitial().charAt(0) == i){
                return j;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the first initial char widened to int, on the same scale getPositionForSection
        // takes.
        return mData.get(i).getFirstInitial().charAt(0);
    }

    public void setCodePre(String codePre) {
        this.codePre = codePre;
    }

    public void setShowCode(boolean showCode) {
        isShowCode = showCode;
    }

    public void setShowSearch(boolean showSearch) {
        isSearch = showSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_country,item.getCountry());
        helper.setText(R.id.tv_code,TextUtils.isEmpty(codePre) ? item.getCode(): codePre + item.getCode());
        TextView tvLabel = helper.getView(R.id.tv_label);
        View topLine = helper.getView(R.id.top_line);
        View bottomLine = helper.getView(R.id.bottom_line);

        int position = helper.getLayoutPosition();
        // Search mode hides only the section label.
        if (isSearch){
            tvLabel.setVisibility(View.GONE);
        }else {
            tvLabel.setVisibility(View.VISIBLE);
            // Example, initials A, A, B: item 0 shows label A and a top line, item 1 hides both,
            // and item 2 shows B. The bottom line shows on items 1 and 2.
            if (position == 0){
                tvLabel.setText(item.getFirstInitial());
                tvLabel.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
            }else {
                T prevItem = mData.get(position - 1);
                if (prevItem != null){
                    if (!TextUtils.equals(prevItem.getFirstInitial(), item.getFirstInitial())){
                        tvLabel.setText(item.getFirstInitial());
                        tvLabel.setVisibility(View.VISIBLE);
                        topLine.setVisibility(View.VISIBLE);
                    }else {
                        tvLabel.setVisibility(View.GONE);
                        topLine.setVisibility(View.GONE);
                    }
                }
            }

            if (position == mData.size() - 1){
                bottomLine.setVisibility(View.VISIBLE);
            }else {
                T nextItem = mData.get(position + 1);
                if (nextItem != null){
                    if (! TextUtils.equals(nextItem.getFirstInitial(), item.getFirstInitial())){
                        bottomLine.setVisibility(View.VISIBLE);
                    }else {
                        bottomLine.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Code visibility applies in both modes.
        if (isShowCode){
            helper.setVisible(R.id.tv_code,true);
        }else {
            helper.setVisible(R.id.tv_code,false);
        }

    }
}
