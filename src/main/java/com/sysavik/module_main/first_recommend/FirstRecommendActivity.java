/*
 * Fetches recommended videos and builds one routed video fragment per item for a ViewPager, plus a
 * matching avatar strip, keeping the two in step. Swiping, tapping an avatar and loading a new
 * batch all lead to showPage. showPage marks the selected fragment as the user-visible one and
 * hides the follow button when the current streamer is in followedIds. shownIds grows with each
 * batch and is sent with the next request. followCurrent adds the streamer to followedIds once the
 * server confirms the follow. The pager, the avatar strip and the adapter's info list share
 * indexes, so a position taken from one is valid in the others.
 */
package com.sysavik.module_main.first_recommend;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoList;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_showme.service.followservice.FollowService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.abstractf.recommend.AbstractFirstRecommendVideoPlayFragment;
import com.sysavik.module_main.databinding.MainActivityFirstRecommendBinding;
import com.sysavik.module_main.first_recommend.viewpager.ClipChildViewPagerAdapter;
import com.sysavik.module_main.first_recommend.viewpager.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import recommend.StreamerItem;
import router.RouterHolder;

/**
 * Shown once after install (FirstRecommendTask): recommended short videos of streamers in a
 * pager with their avatars below; the user may follow the streamer on screen, load other
 * recommendations or skip.
 */
@Route(path = "/first_recommend/activity")
public class FirstRecommendActivity extends AppCompatActivity {
    private MainActivityFirstRecommendBinding binding;
    private ClipChildViewPagerAdapter adapter;
    /**
     * Ids of every video shown so far. The list only grows, and each later request sends all of
     * them.
     */
    private final ArrayList<String> shownIds = new ArrayList<>();
    /**
     * User ids of streamers followed while this activity lives. The set is kept in memory only, so
     * it is lost when the activity finishes.
     */
    private final Set<String> followedIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityFirstRecommendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new ClipChildViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(false, new ScaleTransformer());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Tapping an avatar moves the pager. The onPageSelected call that follows runs showPage,
        // so the strip selection follows the pager.
        binding.frStreamers.setClickListener((view, position, item) -> binding.viewPager.setCurrentItem(position));
        binding.tvSkip.setOnClickListener(v -> finish());
        binding.bgvSkip.setOnClickListener(v -> finish());
        binding.ivUpdate.setOnClickListener(v -> loadRecommends());
        binding.bgvFollow.setOnClickListener(v -> followCurrent());
        loadRecommends();
    }

    private void loadRecommends() {
        // The first request sends null rather than an empty list; later requests send every id
        // from earlier batches.
        HttpManager.getInstance().getHttpService().getRecommends(shownIds.isEmpty() ? null : shownIds)
                .compose(RxTransformers.<VideoList>ioToMainTransformer())
                .subscribe(new BaseObserver<VideoList>() {
                    @Override
                    protected void onSuccess(VideoList list) {
                        // A null or empty batch leaves the current pages in place; request
                        // failures are left to BaseObserver.
                        if (list.items != null && !list.items.isEmpty()) {
                            showRecommends(list.items);
                        }
                    }
                });
    }

    private void showRecommends(List<VideoInfo> items) {
        List<AbstractFirstRecommendVideoPlayFragment> fragments = new ArrayList<>();
        List<StreamerItem> streamers = new ArrayList<>();
        for (VideoInfo item : items) {
            // Each fragment is created by route path and cast. A route that yields another type
            // throws ClassCastException, and an item with a null user throws NullPointerException.
            fragments.add((AbstractFirstRecommendVideoPlayFragment) RouterHolder.getInstance().build("/short_video/recommend")
                    .withString("VIDEO_URL", item.url)
                    .withString("VIDEO_COVER", item.cover)
                    .withString("target_id", item.user.getUserId())
                    .withString("target_name", item.user.getNickname())
                    .withString("refId", item.getId())
                    .navigation());
            streamers.add(new StreamerItem(item.user.getAvatar()));
            shownIds.add(item.getId());
        }
        // Fragments, infos and avatars are filled from one loop, so index i refers to the same
        // video in each.
        adapter.setData(fragments, items);
        binding.frStreamers.setData(streamers);
        // Jumps to the first page without animation. showPage(0) is also called directly because
        // ViewPager does not fire onPageSelected when it is already on page 0, as on the first
        // load.
        binding.viewPager.setCurrentItem(0, false);
        showPage(0);
    }

    private void showPage(int position) {
        binding.frStreamers.updateSelection(position);
        // Sets the visible flag on every page, so the previously selected video is marked not
        // visible when another page is selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setUserVisible(i == position);
        }
        VideoInfo info = adapter.getInfos().get(position);
        binding.bgvFollow.setVisibility(followedIds.contains(info.user.getUserId()) ? View.GONE : View.VISIBLE);
    }

    private void followCurrent() {
        // The info is captured at tap time. If the user swipes before the reply arrives, the
        // follow still records the streamer who was on screen when tapped.
        VideoInfo info = adapter.getInfos().get(binding.viewPager.getCurrentItem());
        FollowService.getInstance().follow("新用户推荐", new RelationshipFollowReq(info.user.getUserId(), "CLIP",
                        info.getId(), UserProfileCache.getInstance().getUserId2()),
                observable -> observable.compose(RxTransformers.<RelationshipDetail>ioToMainTransformer()),
                new BaseObserver<RelationshipDetail>() {
                    @Override
                    protected void onSuccess(RelationshipDetail detail) {
                        followedIds.add(info.user.getUserId());
                        // Re-evaluates the follow button for whichever page is current when the
                        // reply arrives; the button is hidden only if that page's streamer is the
                        // one just followed.
                        showPage(binding.viewPager.getCurrentItem());
                    }
                });
    }
}
