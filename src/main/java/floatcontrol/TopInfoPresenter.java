/*
 * Passes live-room details to the top info view and keeps a cached audience list capped at
 * maxCount, which is 20. setActivityListener binds the live show, the playing state and the UV
 * count once the listener is set. updateAudience adds a single newcomer, replaces the whole list,
 * or removes a user by id. Every path that does not return early then pushes the cached list to
 * the view.
 */
package floatcontrol;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.sysavik.lib_common.bean.AudienceUserEntity;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopInfoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopInfoPresenter extends FloatViewController<FloatViewTopInfoView> {


    public TopInfoPresenter(FloatViewTopInfoView controlView) {
        super(controlView);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void clearQueue() {
    }

    @Override
    public void setActivityListener(LiveRoomBaseActivity.LiveRoomInfo activityListener) {
        // Runs before the view calls, because they read this.activityListener.
        super.setActivityListener(activityListener);
        view.bindEntity(
                this.activityListener.getLiveShow(),
                this.activityListener.isPlaying()
        );
        view.setUVCount(this.activityListener.getLiveShow().getUv());
    }

    public void resetView() {
        view.hide();
    }

    public void setLiveState(int state) {
        view.showFansDialog(state);
    }

    public void refreshView() {
        view.showFansGroup();
    }

    public void showNoticeText(String text, int identity) {
        view.showRankFragment(text, identity);
    }

    public void setRoomTitle(String roomTitle) {
        view.updateRelation(roomTitle);
    }

    public void updateUvCount(long uv) {
        view.setUVCount(uv);
    }

    public void showPkScore() {
        view.show();
    }

    public void setAnchorLevel(int anchorLevel) {
        view.updateFansNum(anchorLevel);
    }

    public void showIncome(double gross, double grossTotal, int identity) {
        // Stores the identity under the "is_show_gross_income" key before the view update.
        SpUtil.putInt("is_show_gross_income", identity);
        view.updateIncome(gross, grossTotal, identity);
    }

    public void clearIncome() {
        view.updateFollowIcon();
    }

    @MainThread
    public void showRankInfo(
            int staRank,
            int hotRank,
            int zhanRank
    ) {
        view.updateRankItems(
                staRank,
                hotRank,
                zhanRank
        );
    }

    public void setRank(int rank) {
        view.setFansCount(rank);
    }

    /********************************观众列表的数据缓存***********************************/

    private int maxCount = 20;
    /**
     * Cached audience list. updateAudience may replace it with the caller's list or a subList view
     * of it.
     */
    private List<AudienceUserEntity> audienceList = new ArrayList<>();

    /**
     * canNotify with a non-null item adds one user. canNotify with only a list replaces the cache.
     * canNotify false removes item by userId, so item must be non-null there. synchronized keeps
     * these edits on the list in order.
     */
    public synchronized void updateAudience(boolean canNotify,
                                            List<AudienceUserEntity> list,
                                            AudienceUserEntity item) {
        if (canNotify) {
            if (item != null) {
                //判断是否需要去除
                if (audienceList.size() >= maxCount && item.getLevel() < audienceList.get(audienceList.size() - 1).getLevel()) {
                    return;
                }

                //判断是否已经存在 不存在就添加
                if (audienceList.isEmpty()) {
                    audienceList.add(item);
                } else {
                    // Duplicates are found by userId; a user already present returns early and the
                    // view is not refreshed.
                    boolean find = false;
                    for (AudienceUserEntity entity : audienceList) {
                        if (TextUtils.equals(entity.getUserId(), item.getUserId())) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        audienceList.add(item);
                        // Over the limit, the previous last entry goes and the newcomer stays.
                        if (audienceList.size() > maxCount) {
                            // With 21 entries after the add, index 19 is removed, leaving 20 with
                            // the newcomer at the end.
                            audienceList.remove(audienceList.size() - 2);
                        }
                    } else {
                        return;
                    }
                }
            } else if (list != null) {
                // The cache becomes the caller's list itself, or a subList view of its first 20
                // entries, so later edits to the cache write through to that list.
                audienceList = trimToMax(list);
            }
        } else {
            if (audienceList.isEmpty()) {
                return;
            }
            Iterator<AudienceUserEntity> it = audienceList.iterator();
            while (it.hasNext()) {
                AudienceUserEntity temp = it.next();
                // Removes every entry with this userId, not just the first.
                if (TextUtils.equals(temp.getUserId(), item.getUserId())) {
                    it.remove();
                }
            }
        }

        view.setAudienceList(audienceList);
    }

    private List<AudienceUserEntity> trimToMax(List<AudienceUserEntity> audienceList) {
        // A list of 25 becomes its first 20 entries; a list of 20 or fewer is returned unchanged.
        return audienceList.size() > maxCount ? audienceList.subList(0, maxCount) : audienceList;
    }
}
