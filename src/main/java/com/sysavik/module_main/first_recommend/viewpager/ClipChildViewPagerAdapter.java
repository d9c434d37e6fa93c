/*
 * Pages through a list of ready-made video fragments, keeping a parallel VideoInfo list for
 * callers to read back. setData swaps both lists and notifies; because getItemPosition returns
 * POSITION_NONE, every current page is treated as removed and rebuilt from the new lists.
 */
package com.sysavik.module_main.first_recommend.viewpager;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sysavik.lib_showme.view.fragment.abstractf.recommend.AbstractFirstRecommendVideoPlayFragment;

import java.util.List;

import com.sysavik.lib_common.bean.VideoInfo;

public class ClipChildViewPagerAdapter extends FragmentStatePagerAdapter {
    
    private List<AbstractFirstRecommendVideoPlayFragment> fragments;
    private List<VideoInfo> infos;
    
    public ClipChildViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    public List<VideoInfo> getInfos() {
        return infos;
    }
    
    @Override
    public AbstractFirstRecommendVideoPlayFragment getItem(int i) {
        // A negative index, a missing list or an index past its end yields null instead of
        // throwing.
        if (i < 0 || fragments == null || fragments.size() <= i) {
            return null;
        }
        return fragments.get(i);
    }
    
    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
    
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    
    /**
     * Both lists are stored as given; only the fragment list sets getCount.
     */
    public void setData(List<AbstractFirstRecommendVideoPlayFragment> fragments, List<VideoInfo> infos) {
        this.fragments = fragments;
        this.infos = infos;
        notifyDataSetChanged();
    }
    
    @Override
    public Parcelable saveState() {
        // 不保存页面状态
        return null;
    }
}
