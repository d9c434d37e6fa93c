/*
 * Builds one fragment per tab through the router, passing the tab id, position and trace title as
 * extras. Returning POSITION_NONE makes every page be recreated when the data changes.
 */
package com.sysavik.module_main.home.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import router.RouterHolder;

import app.tab.TabInfo;

public class RecommendVPAdapter extends FragmentStatePagerAdapter {
    private List<TabInfo> items;
    
    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
    
    @Override
    public Fragment getItem(int position) {
        // Expects items to be non-null, which holds whenever getCount is above zero; the cast
        // requires the route at arouterPath to resolve to a Fragment.
        return (Fragment) RouterHolder.getInstance().build(items.get(position).arouterPath)
                .withString("refId", items.get(position).tabId)
                .withInt("index", position)
                .withString("video_fragment_location", "fragment_location_home")
                .withString("show_case_title", items.get(position).traceTitle)
                .withString("skip_from", "home_fragment")
                .navigation();
    }
    
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    
    @Override
    public Parcelable saveState() {
        // 不保存页面状态
        return null;
    }
    
    /**
     * Shows one page for each of the given tabs.
     */
    public RecommendVPAdapter(FragmentManager fm, List<TabInfo> items) {
        super(fm);
        // The list is held by reference, not copied.
        this.items = items;
    }
}
