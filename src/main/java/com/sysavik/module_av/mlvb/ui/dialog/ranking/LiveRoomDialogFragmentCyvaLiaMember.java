/*
 * Shows a dialog sized as a fraction of the screen height that hosts an intimate fans ranking list
 * for one anchor in fly_container, with a back button that dismisses the dialog. newInstance puts
 * the anchor id into the arguments, onCreateView reads it back, and initData2 then creates the
 * child list or reuses one found by a fixed tag. setListener has to be called before the child is
 * first created, because only a new child receives it.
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
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.RankingFansIntimateListFragment;
import com.sysavik.showme.av.R;

import callback5.RankingListClickListener;

public class LiveRoomDialogFragmentCyvaLiaMember extends CommonDialogFragment {

    private String anchorId;
    private RankingListClickListener listener;


    @Override
    protected int getHeight() {
        // For example, a screen height of 2000 px gives 1350 px; the cast to int drops any
        // fraction.
        return (int)(UiUtils.getScreenHeight() * 0.675);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fragment_fans_club_member;
    }

    public static LiveRoomDialogFragmentCyvaLiaMember newInstance(String anchorId) {

        LiveRoomDialogFragmentCyvaLiaMember fragment = new LiveRoomDialogFragmentCyvaLiaMember();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RankingListClickListener listener) {
        this.listener = listener;
    }

    /**
     * No ids are listed here; the generated binding routes iv_back to this method, and clicks from
     * any other id do nothing.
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
        // null on a fresh instance, and that null is what the child list receives.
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
        // A child found by the tag is shown again; otherwise the list is added under the tag so
        // that later lookups find it, and the commit is allowed even after the state has been
        // saved.
        if (getOrCreateFragment().isAdded()) {
            getChildFragmentManager().beginTransaction().show(getOrCreateFragment()).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.fly_container, getOrCreateFragment(), getFragmentTag()).commitAllowingStateLoss();
        }
    }

    private String getFragmentTag(){
        return "LiveRoomDialogFragmentCyvaLiaMemeberList_RankingFansIntimateListFragment";
    }
    private Fragment getOrCreateFragment() {
        Fragment fragment = null;
        // The last child whose tag matches is kept.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (TextUtils.equals(child.getTag(), getFragmentTag())) {
                fragment = child;
            }
        }
        if (fragment == null) {
            // The list is created with the "live_single" scope and the anchor id. Only this new
            // instance gets the listener through setCallback, while a child found by its tag is
            // returned as it is.
            fragment = RankingFansIntimateListFragment.newInstance("live_single",anchorId);
            ((RankingFansIntimateListFragment) fragment).setCallback(listener);
        }
        return fragment;
    }

}
