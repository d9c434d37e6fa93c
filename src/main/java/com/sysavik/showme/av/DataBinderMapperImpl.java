/*
 * Maps the av module's sixteen layouts to their binding classes for the data binding library. A
 * static table turns each layout resource id into a local number from 1 to 16; getDataBinder
 * switches on that number, checks that the root view's tag names the same layout, and constructs
 * the matching binding. The single-view overload handles all sixteen layouts, and eight of them
 * are also handled by the View[] overload, where several root views share one binding. getLayoutId
 * works in the opposite direction, from a tag string to a resource id, and collectDependencies
 * lists the three mappers this module builds on.
 */
package com.sysavik.showme.av;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.databinding.AvFloatViewJoinLotteryBindingImpl;
import com.sysavik.showme.av.databinding.AvFragmentObsLiveStartBindingImpl;
import com.sysavik.showme.av.databinding.AvFragmentObsLiveStartPageRtmpBindingImpl;
import com.sysavik.showme.av.databinding.AvFragmentObsLiveStartPageSrtBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameChampionContentBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameEntranceLayoutBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameGloryContentFinishBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameGloryLotteryBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGamePendantLayoutBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGamePendantLayoutV3BindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameUnionBattleBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameUnionBattleContentBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideActionBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideAudienceSortBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideGiftBindingImpl;
import com.sysavik.showme.av.databinding.AvLiveroomFloatTopDanmakuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to a local case number. SparseIntArray.get returns 0 for a missing key,
     * so 0 means "not this module's layout" and case numbers start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // These numbers must match the case labels in both getDataBinder overloads. If one entry
        // is renumbered without its case, that layout's tag fails the check in the new case and
        // throws, or it returns null if no case has the new number.
        layoutIds.put(com.sysavik.showme.av.R.layout.av_float_view_join_lottery, 1);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_fragment_obs_live_start, 2);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_fragment_obs_live_start_page_rtmp, 3);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_fragment_obs_live_start_page_srt, 4);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_champion_content, 5);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_entrance_layout, 6);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_glory_content_finish, 7);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_glory_lottery, 8);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_pendant_layout, 9);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_pendant_layout_v3, 10);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_union_battle, 11);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_game_union_battle_content, 12);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_guide_action, 13);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_guide_audience_sort, 14);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_guide_gift, 15);
        layoutIds.put(com.sysavik.showme.av.R.layout.av_liveroom_float_top_danmaku, 16);
    }

    /**
     * Builds a fresh list on each call holding the three mappers the data binding library consults
     * alongside this one. Unlike the app-level mapper, this list names neither the app module nor
     * the av mapper itself.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.sysavik.commonlib.DataBinderMapperImpl());
        mappers.add(new com.sysavik.lib_showme.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An id from another module maps to 0 and skips straight to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view must carry its layout's tag, such as
            // "layout/av_float_view_join_lottery_0". A root with no tag cannot be matched to a
            // layout, so it throws a RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Example: for av_float_view_join_lottery the table gives 1. The root's tag must
                // equal "layout/av_float_view_join_lottery_0", and then an
                // AvFloatViewJoinLotteryBindingImpl is built on that single view. Any other tag
                // throws an exception naming the layout and the tag it received.
                case 1: {
                    if ("layout/av_float_view_join_lottery_0".equals(tag)) {
                        return new AvFloatViewJoinLotteryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_float_view_join_lottery is invalid. Received: " + tag);
                }
                // Cases 2 to 5 follow the same pattern as case 1, and each binding is built
                // directly on the single root view.
                case 2: {
                    if ("layout/av_fragment_obs_live_start_0".equals(tag)) {
                        return new AvFragmentObsLiveStartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_fragment_obs_live_start is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/av_fragment_obs_live_start_page_rtmp_0".equals(tag)) {
                        return new AvFragmentObsLiveStartPageRtmpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_fragment_obs_live_start_page_rtmp is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/av_fragment_obs_live_start_page_srt_0".equals(tag)) {
                        return new AvFragmentObsLiveStartPageSrtBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_fragment_obs_live_start_page_srt is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/av_liveroom_float_game_champion_content_0".equals(tag)) {
                        return new AvLiveroomFloatGameChampionContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_champion_content is invalid. Received: " + tag);
                }
                // This layout's binding takes a View array, so the lone root is wrapped in a
                // one-element array and the same constructor serves both this path and case 6 of
                // the View[] overload.
                case 6: {
                    if ("layout/av_liveroom_float_game_entrance_layout_0".equals(tag)) {
                        return new AvLiveroomFloatGameEntranceLayoutBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_entrance_layout is invalid. Received: " + tag);
                }
                // Case 7 uses the plain view constructor, so it has no case in the View[]
                // overload.
                case 7: {
                    if ("layout/av_liveroom_float_game_glory_content_finish_0".equals(tag)) {
                        return new AvLiveroomFloatGameGloryContentFinishBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_glory_content_finish is invalid. Received: " + tag);
                }
                // This case wraps its root the same way as case 6;
                // av_liveroom_float_game_glory_lottery is one of the eight layouts that also
                // appear in the View[] overload.
                case 8: {
                    if ("layout/av_liveroom_float_game_glory_lottery_0".equals(tag)) {
                        return new AvLiveroomFloatGameGloryLotteryBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_glory_lottery is invalid. Received: " + tag);
                }
                // Cases 9 and 10 are separate layouts with separate bindings; a root tagged for
                // the v3 pendant layout fails this check and must come through case 10.
                case 9: {
                    if ("layout/av_liveroom_float_game_pendant_layout_0".equals(tag)) {
                        return new AvLiveroomFloatGamePendantLayoutBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_pendant_layout is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/av_liveroom_float_game_pendant_layout_v3_0".equals(tag)) {
                        return new AvLiveroomFloatGamePendantLayoutV3BindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_pendant_layout_v3 is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/av_liveroom_float_game_union_battle_0".equals(tag)) {
                        return new AvLiveroomFloatGameUnionBattleBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_union_battle is invalid. Received: " + tag);
                }
                // union_battle_content takes a single view, unlike case 11 just above, so it can
                // be built only through this overload.
                case 12: {
                    if ("layout/av_liveroom_float_game_union_battle_content_0".equals(tag)) {
                        return new AvLiveroomFloatGameUnionBattleContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_union_battle_content is invalid. Received: " + tag);
                }
                // Cases 13 to 15, the guide layouts, all use the View array form, so each single
                // root is wrapped as in case 6.
                case 13: {
                    if ("layout/av_liveroom_float_guide_action_0".equals(tag)) {
                        return new AvLiveroomFloatGuideActionBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_action is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/av_liveroom_float_guide_audience_sort_0".equals(tag)) {
                        return new AvLiveroomFloatGuideAudienceSortBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_audience_sort is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/av_liveroom_float_guide_gift_0".equals(tag)) {
                        return new AvLiveroomFloatGuideGiftBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_gift is invalid. Received: " + tag);
                }
                // The last table entry; like cases 1 to 5, 7 and 12, it uses the single-view
                // constructor.
                case 16: {
                    if ("layout/av_liveroom_float_top_danmaku_0".equals(tag)) {
                        return new AvLiveroomFloatTopDanmakuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_top_danmaku is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside this module's table, because every matched id either
        // returns a binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Checked before views[0] is read, so a null or empty array returns null rather than
        // throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other roots in the array are passed to the
            // binding without a check.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only the eight layouts whose bindings take several roots have cases here. Ids 1 to
            // 5, 7, 12 and 16 pass the tag-null check, then leave the switch and return null.
            switch(localizedLayoutId) {
                // The same tag check as case 6 in the single-view overload, but the whole array is
                // passed to the binding.
                case 6: {
                    if ("layout/av_liveroom_float_game_entrance_layout_0".equals(tag)) {
                        return new AvLiveroomFloatGameEntranceLayoutBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_entrance_layout is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/av_liveroom_float_game_glory_lottery_0".equals(tag)) {
                        return new AvLiveroomFloatGameGloryLotteryBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_glory_lottery is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/av_liveroom_float_game_pendant_layout_0".equals(tag)) {
                        return new AvLiveroomFloatGamePendantLayoutBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_pendant_layout is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/av_liveroom_float_game_pendant_layout_v3_0".equals(tag)) {
                        return new AvLiveroomFloatGamePendantLayoutV3BindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_pendant_layout_v3 is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/av_liveroom_float_game_union_battle_0".equals(tag)) {
                        return new AvLiveroomFloatGameUnionBattleBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_game_union_battle is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/av_liveroom_float_guide_action_0".equals(tag)) {
                        return new AvLiveroomFloatGuideActionBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_action is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/av_liveroom_float_guide_audience_sort_0".equals(tag)) {
                        return new AvLiveroomFloatGuideAudienceSortBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_audience_sort is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/av_liveroom_float_guide_gift_0".equals(tag)) {
                        return new AvLiveroomFloatGuideGiftBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for av_liveroom_float_guide_gift is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids outside the table and for this module's single-view layouts.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag, so callers get 0 rather than an
        // exception.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/av_fragment_obs_live_start_page_srt_0" gives the resource id of
        // av_fragment_obs_live_start_page_srt, while a tag for another module's layout is not in
        // the map and gives 0.
        Integer tmpVal = AvInnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The table holds only id 0, named "_all", so any other id returns null.
        String tmpVal = AvInnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Kept in a nested holder class, so the table is filled on the first use of
     * convertBrIdToString rather than when the mapper class loads.
     */
    private static class AvInnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Kept in its own nested class, so the sixteen puts run only when getLayoutId first reads the
     * map.
     */
    private static class AvInnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            // Each key must be the exact tag string that getDataBinder checks; if a key differs,
            // getLayoutId returns 0 for that layout even though getDataBinder still accepts its
            // tag.
            sKeys.put("layout/av_float_view_join_lottery_0", com.sysavik.showme.av.R.layout.av_float_view_join_lottery);
            sKeys.put("layout/av_fragment_obs_live_start_0", com.sysavik.showme.av.R.layout.av_fragment_obs_live_start);
            sKeys.put("layout/av_fragment_obs_live_start_page_rtmp_0", com.sysavik.showme.av.R.layout.av_fragment_obs_live_start_page_rtmp);
            sKeys.put("layout/av_fragment_obs_live_start_page_srt_0", com.sysavik.showme.av.R.layout.av_fragment_obs_live_start_page_srt);
            sKeys.put("layout/av_liveroom_float_game_champion_content_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_champion_content);
            sKeys.put("layout/av_liveroom_float_game_entrance_layout_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_entrance_layout);
            sKeys.put("layout/av_liveroom_float_game_glory_content_finish_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_glory_content_finish);
            sKeys.put("layout/av_liveroom_float_game_glory_lottery_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_glory_lottery);
            sKeys.put("layout/av_liveroom_float_game_pendant_layout_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_pendant_layout);
            sKeys.put("layout/av_liveroom_float_game_pendant_layout_v3_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_pendant_layout_v3);
            sKeys.put("layout/av_liveroom_float_game_union_battle_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_union_battle);
            sKeys.put("layout/av_liveroom_float_game_union_battle_content_0", com.sysavik.showme.av.R.layout.av_liveroom_float_game_union_battle_content);
            sKeys.put("layout/av_liveroom_float_guide_action_0", com.sysavik.showme.av.R.layout.av_liveroom_float_guide_action);
            sKeys.put("layout/av_liveroom_float_guide_audience_sort_0", com.sysavik.showme.av.R.layout.av_liveroom_float_guide_audience_sort);
            sKeys.put("layout/av_liveroom_float_guide_gift_0", com.sysavik.showme.av.R.layout.av_liveroom_float_guide_gift);
            sKeys.put("layout/av_liveroom_float_top_danmaku_0", com.sysavik.showme.av.R.layout.av_liveroom_float_top_danmaku);
        }
    }
}
