/*
 * Shows a fixed-height dialog that hosts a streamer charm ranking list for one anchor in
 * fly_container, with a back button that dismisses the dialog. newInstance puts the anchor id into
 * the arguments, onCreateView reads it back, and initData2 then creates the child list or reuses
 * one found by a fixed tag. setListener has to be called before the child is first created,
 * because the listener is handed over only at that point.
 */
package com.sysavik.module_av.mlvb.ui.dialog.ranking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.sysavik.lib_common.util.UiUtils;
import com.sysavik.lib_common.view.dialog.CommonDialogFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.RankingStreamerCharmFragment;
import com.sysavik.showme.av.R;

import callback5.RankingListClickListener;

public class LiveRoomDialogFragmentCyvaLiaCharming extends CommonDialogFragment {

    private String anchorId;
    private RankingListClickListener listener;


    @Override
    protected int getHeight() {
        // The height comes from a dimension resource and is already in pixels.
        return UiUtils.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fragment_fans_club_charming;
    }

    public static LiveRoomDialogFragmentCyvaLiaCharming newInstance(String anchorId) {

        LiveRoomDialogFragmentCyvaLiaCharming fragment = new LiveRoomDialogFragmentCyvaLiaCharming();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RankingListClickListener listener) {
        this.listener = listener;
    }


    /**
     * No ids are listed here; the generated binding wires iv_back to this method, and any other
     * view id is ignored.
     */
    @OnClick()
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the arguments or the id are missing, anchorId keeps its earlier value, which is
        // null on a fresh instance, and that null is what reaches the child list.
        if(getArguments()!=null&&getArguments().getString("anchorId")!=null){
            anchorId = getArguments().getString("anchorId");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        showFragment();
    }

    private void showFragment() {
        // A child that already carries the tag is shown again. Otherwise the list is added under
        // the tag so that later lookups find it. commitAllowingStateLoss lets the transaction go
        // through even after the state has been saved.
        if (getOrCreateFragment().isAdded()) {
            getChildFragmentManager().beginTransaction().show(getOrCreateFragment()).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.fly_container, getOrCreateFragment(), getFragmentTag()).commitAllowingStateLoss();
        }
    }

    private String getFragmentTag(){
        return "LiveRoomDialogFragmentCyvaLiaMemeberList_RankingStreamerCharmFragment";
    }
    private Fragment getOrCreateFragment() {
        Fragment fragment = null;
        // If several children share the tag, the last matching one wins.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (TextUtils.equals(child.getTag(), getFragmentTag())) {
                fragment = child;
            }
        }
        if (fragment == null) {
            // The list is created with the "live_single" scope and the anchor id. Only a newly
            // created fragment gets the listener here, so a child that is found by its tag is
            // returned as it is.
            fragment = RankingStreamerCharmFragment.newInstance("live_single",anchorId);
            ((RankingStreamerCharmFragment) fragment).setRankingListClickListener(listener);
        }
        return fragment;
    }

}
