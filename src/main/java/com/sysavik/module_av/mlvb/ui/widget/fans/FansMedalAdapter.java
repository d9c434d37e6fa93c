/*
 * Fills a two-column list of fan medals, one CyvaLiaMedalLineData per row, with an optional title
 * and up to two medals. Each slot shows a held medal with its wear tag, selection border and
 * intimacy info, or a level 1 placeholder with the not-obtained text. Tapping a held medal
 * notifies the MedalClickListener and moves the selection to it. wearOrTakeoff leaves at most one
 * club worn. Both change the model objects in place and then rebind the whole list.
 */
package com.sysavik.module_av.mlvb.ui.widget.fans;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaMedalLineData;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.utils.ShowmeViewBinder;
import com.sysavik.showme.av.R;

public class FansMedalAdapter extends BaseQuickAdapter<CyvaLiaMedalLineData, BaseViewHolder> {

    private MedalClickListener mListener;

    /**
     * Skin used to draw medals the user does not hold yet.
     */
    private CyvaLiaMemberDetail.SkinImage skinImage;

    private String currentClubId;

    public FansMedalAdapter(MedalClickListener listener, CyvaLiaMemberDetail.SkinImage skinImage) {
        super(R.layout.view_fans_medal_item);
        mListener = listener;
        this.skinImage = skinImage;
    }

    @Override
    protected void convert(BaseViewHolder helper, CyvaLiaMedalLineData item) {
        helper.getView(R.id.tv_tip).setVisibility(TextUtils.isEmpty(item.rowTitle) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_tip, item.rowTitle);
        // Slots 1 and 2 take medals 0 and 1 of the row; when the lookup gives null, setItem hides
        // that slot.
        setItem(helper.getView(R.id.item_1), ActivityUtils.getOrNull(item.medals, 0));
        setItem(helper.getView(R.id.item_2), ActivityUtils.getOrNull(item.medals, 1));
    }

    private void setItem(View itemView, CyvaLiaMemberDetail item) {
        if (item != null) {
            itemView.setVisibility(View.VISIBLE);
            // Unheld medals get a null listener, which also clears a listener left by an earlier
            // bind of a recycled view.
            View.OnClickListener listener = null;
            if (item.hadMedal()) {
                listener = v -> {
                    mListener.onMedalClick(item);
                    String selectedClubId = item.getClubId();
                    // Selection is exclusive across all rows: every medal is cleared, only those
                    // with the tapped club id are set, and the list is redrawn so the border
                    // moves.
                    for (CyvaLiaMedalLineData clubData : getData()) {
                        for (CyvaLiaMemberDetail clubMemberDetail : clubData.medals) {
                            clubMemberDetail.setSelected(false);
                            if (selectedClubId.equals(clubMemberDetail.getClubId())) {
                                clubMemberDetail.setSelected(true);
                            }
                        }
                    }
                    this.notifyDataSetChanged();
                };
            }
            itemView.setOnClickListener(listener);

            // INVISIBLE rather than GONE keeps the tag's space, so the slot's layout does not
            // shift.
            itemView.findViewById(R.id.tag_wear).setVisibility(item.isEnable() ? View.VISIBLE : View.INVISIBLE);
            BackgroundView backgroundView = itemView.findViewById(R.id.bv);
            backgroundView.setBorderWidth(item.isSelected() ? ScreenUtils.getDimension(R.dimen.d_1) : 0);

            TextView tv_medal = itemView.findViewById(R.id.tv_medal);
            TextView tv_info = itemView.findViewById(R.id.tv_info);
            TextView tv_exp_up_down = itemView.findViewById(R.id.tv_exp_up_down);
            BackgroundView bv_exp_up_down = itemView.findViewById(R.id.bv_exp_up_down);
            if (item.hadMedal()) {
                MedalRenderer.showSkinOrFansMedal(tv_medal, item.getLevel(), item.getName(), R.dimen.d_22, item.getSkinImage());
                ShowmeViewBinder.bindCyvaLiaDetail(tv_info, item, R.color.cFD085E);
                ShowmeViewBinder.bindIntimacyBadge(tv_exp_up_down, bv_exp_up_down, item);
                bv_exp_up_down.setVisibility(View.VISIBLE);
            } else {
                // Not yet held: drawn at level 1 with the adapter's skin instead of the medal's
                // own.
                MedalRenderer.showSkinOrFansMedal(tv_medal, 1, item.getName(), R.dimen.d_22, skinImage);
                tv_info.setText(R.string.fans_medal_un_get);
                bv_exp_up_down.setVisibility(View.GONE);
            }
        } else {
            itemView.setOnClickListener(null);
            // INVISIBLE keeps the empty cell's space in the row.
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    public void setCurrentClubId(String clubId) {
        currentClubId = clubId;
    }

    /**
     * Sets the worn flag of each medal whose club id matches to isWear, clears it on every other
     * medal, then rebinds. It returns the last match, or null when none matches. With isWear
     * false, nothing stays worn.
     */
    public CyvaLiaMemberDetail wearOrTakeoff(String clubId, boolean isWear) {
        CyvaLiaMemberDetail found = null;
        for (CyvaLiaMedalLineData clubData : getData()) {
            for (CyvaLiaMemberDetail clubMemberDetail : clubData.medals) {
                if (IdGenerator.isEqual(clubId, clubMemberDetail.getClubId())) {
                    clubMemberDetail.setEnable(isWear);
                    found = clubMemberDetail;
                } else {
                    clubMemberDetail.setEnable(false);
                }
            }
        }
        this.notifyDataSetChanged();
        return found;
    }

    public interface MedalClickListener {
        void onMedalClick(CyvaLiaMemberDetail item);
    }
}
