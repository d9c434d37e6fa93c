/*
 * Keeps a server-supplied face-effect catalogue, persisted through PrefUtils, and turns it into
 * Effect lists. updateIfChanged compares an incoming result with currentResult by id, bundle URL,
 * thumbnail and end time. update uses that comparison only to report additions through hasNew,
 * while isUnchanged stores and persists the result whenever anything differs. buildItemList falls
 * back to the persisted copy when given no result and drops items past their end on the server
 * clock. findItem, clearRemovedBeautyFilter and the read-flag methods work on that list or on
 * currentResult.
 */
package app.ixsator;

import android.text.TextUtils;

import app.filter.Effect;
import com.sysavik.lib_common.util.ListUtils;

import com.sysavik.lib_common.bean.IxsaTorResult;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager;

import java.util.ArrayList;
import java.util.List;

public class IxsaTorManager {

    private static final String KEY_FACE_EFFECT_PACKAGE = "face_effect_package";
    private static final String KEY_FACE_BEAUTY = "BeautyFilter";

    /**
     * Set by update and cleared when isUnchanged stores a new result; read through isNew.
     */
    boolean hasNew = false;
    /**
     * Assigned only in store mode; while null, buildItemList reads the persisted copy instead.
     */
    private IxsaTorResult currentResult;

    public static IxsaTorManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static IxsaTorManager instance = new IxsaTorManager();
    }

    // With isCheck only reports whether new items appeared; otherwise stores the result when anything changed.
    private boolean updateIfChanged(IxsaTorResult netResult, boolean isCheck) {
        boolean isChanged = false;
        boolean isNew = false;
        // With nothing stored yet, every result counts as new, though no item gets its new flag
        // set.
        if (currentResult == null) {
            isNew = true;
        } else {
            for (IxsaTorResult.ItemsBean netItems : netResult.getItems()) {
                boolean isExist = false;
                for (IxsaTorResult.ItemsBean oldItems : currentResult.getItems()) {
                    // Example: stored ids {a, b} and incoming {a, b, c} flags c as new; incoming a
                    // with a changed thumbnail sets isChanged.
                    if (oldItems.getId().equals(netItems.getId())) {
                        isExist = true;
                        if (oldItems.getResourceBundleURL().equals(netItems.getResourceBundleURL()) &&
                                oldItems.getThumbnailUrl().equals(netItems.getThumbnailUrl()) &&
                                oldItems.getEnd() == netItems.getEnd()) {
                        } else {
                            isChanged = true;
                        }
                    }
                }
                if (!isExist) {
                    netItems.setNew(true);
                    isNew = true;
                }
            }

            // Removals are only looked for when nothing was added: stored {a, b} and incoming {a}
            // sets isChanged because b is missing.
            if (!isNew) {
                for (IxsaTorResult.ItemsBean oldItems : currentResult.getItems()) {
                    boolean isExist = false;
                    for (IxsaTorResult.ItemsBean netItems : netResult.getItems()) {
                        if (oldItems.getId().equals(netItems.getId())) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        isChanged = true;
                        break;
                    }
                }
            }
        }

        // Check mode reports only additions, so a pure edit or removal returns false; store mode
        // saves the result, clears hasNew and returns true.
        if (isNew || isChanged) {
            if (!isCheck) {
                currentResult = netResult;
                PrefUtils.putObject(KEY_FACE_EFFECT_PACKAGE, currentResult);
                hasNew = false;
                return true;
            }
            return isNew;
        }
        return false;
    }

    public void clearRemovedBeautyFilter(IxsaTorResult beautyResult) {
        if (beautyResult == null) return;

        String beautyId = PrefUtils.getString(KEY_FACE_BEAUTY + "_Effect", "none");
        Effect old = IxsaTorManager.getInstance().findItem(beautyResult, beautyId);
        // findItem returns a fresh Effect when the saved id is not listed; whenever the returned
        // bundle id is "none", the saved choice is reset and a beauty event posted.
        if ("none".equals(old.getBundleId())) {
            PrefUtils.putString(KEY_FACE_BEAUTY + "_Effect", "none");
            BeautyFilterManager.getInstance().postBeautyEvent();
        }
    }

    public Effect findItem(IxsaTorResult result, String id) {
        // The list is null when no catalogue exists; the loop is then skipped, so callers always
        // get an Effect, never null.
        List<Effect> list = buildItemList(result);

        if (list != null)
            for (Effect item : list) {
                if (TextUtils.equals(id, item.getBundleId())) {
                    return item;
                }
            }
        return new Effect();
    }

    public Effect findCurrentItem(String id) {
        return findItem(currentResult, id);
    }

    public List<Effect> getCurrentList() {
        return buildItemList(currentResult);
    }

    public List<Effect> buildItemList(IxsaTorResult result) {
        // When a list is returned, index 0 is this blank Effect, ahead of all catalogue items.
        List<Effect> list = new ArrayList<>();
        Effect none = new Effect();
        list.add(none);

        if (result == null) {
            result = PrefUtils.getObject(KEY_FACE_EFFECT_PACKAGE, IxsaTorResult.class, null);
        }
        // Returns null rather than the one-entry list when no catalogue is available.
        if (result == null || result.getItems() == null)
            return null;
        for (IxsaTorResult.ItemsBean item : result.getItems()) {
            // End 0 means no end; otherwise end 200 at server time 150 is kept, end 150 at time
            // 200 is dropped, and a negative end is always dropped.
            if (item.getEnd() == 0 || (item.getEnd() > 0 && item.getEnd() > ServerTimeService.getInstance().getServerTime())) {
                Effect bundle = new Effect(item.getId(), item.getNames(), item.getTraceName(), item.getThumbnailUrl(), item.getResourceBundleURL(), item.getEnd(), item.isNew());
                list.add(bundle);
            }
        }

        return list;
    }

    /**
     * 暂时没处理上下架的蓝点，如果是新增的有蓝点，更好的就不显示了
     */
    public boolean update(IxsaTorResult result) {
        getCurrentList();
        // Check mode never stores, so currentResult and the persisted copy stay unchanged here.
        hasNew = updateIfChanged(result, true);
        return hasNew;
    }

    public boolean isNew() {
        return hasNew;
    }

    public void clearNewFlags() {
        if (currentResult != null && !ListUtils.isEmpty(currentResult.getItems())) {
            for (IxsaTorResult.ItemsBean newItems : currentResult.getItems()) {
                newItems.setNew(false);
            }
        }
        PrefUtils.putObject(KEY_FACE_EFFECT_PACKAGE, currentResult);
    }

    public boolean isUnchanged(IxsaTorResult result) {
        // True only when nothing was added, removed or edited; otherwise the incoming result has
        // just been stored and persisted.
        return !updateIfChanged(result, false);
    }

    public void markItemRead(String id) {
        // Nothing is saved without a catalogue or an id; otherwise the first matching item loses
        // its flag and the result is saved even when no item matched.
        if (currentResult == null || ListUtils.isEmpty(currentResult.getItems()) || TextUtils.isEmpty(id)) {
            return;
        }
        for (IxsaTorResult.ItemsBean newItems : currentResult.getItems()) {
            if (id.equals(newItems.getId())) {
                newItems.setNew(false);
                break;
            }
        }
        PrefUtils.putObject(KEY_FACE_EFFECT_PACKAGE, currentResult);
    }

    private IxsaTorManager() {
    }
}
