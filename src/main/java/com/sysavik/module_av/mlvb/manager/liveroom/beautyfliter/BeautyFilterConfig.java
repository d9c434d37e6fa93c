/*
 * Persists beauty-filter settings in preferences through PrefUtils: a float level per BeautyType,
 * the chosen effect's bundle id, the filter preset name and the mirror flag. getFilterValue and
 * setFilterValue map each adjustable BeautyType to its own key. getDefaultValue, the fallbacks in
 * getFilterValue, and the two reset methods all state the same default levels, so a change to one
 * default must be made in all of them. migrateLegacyValues performs a copy once, guarded by a
 * stored flag. The reset and filter constants have no key: they read as 0 and are dropped on
 * write.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter;

import com.sysavik.lib_common.util.PrefUtils;

import app.ixsator.IxsaTorManager;
import app.filter.Effect;
import app.filter.FilterPreset;

public class BeautyFilterConfig {
    /**
     * Returns the stored level for the type, or the type's default when nothing has been saved.
     * For example, sharpen with no saved value yields 0.2 and vFace yields 0. Types without a
     * case, such as reset and filter, reach default and return the initial 0.
     */
    public static float getFilterValue(BeautyType beautyType) {
        float value = 0f;
        switch (beautyType) {
            case chin:
                value = PrefUtils.getFloat(Key_BeautyFilter_Chin, 0.5f);
                break;
            case foreHead:
                value = PrefUtils.getFloat(Key_BeautyFilter_Fore_Head, 0.5f);
                break;
            case narrowFace:
                value = PrefUtils.getFloat(Key_BeautyFilter_NarrowFace, 0.0f);
                break;
            case pouch:
                value = PrefUtils.getFloat(Key_BeautyFilter_Pouch, 0.0f);
                break;
            case eye:
                value = PrefUtils.getFloat(Key_BeautyFilter_Eye, 0.5f);
                break;
            case circleEye:
                value = PrefUtils.getFloat(Key_BeautyFilter_CircleEye, 0.5f);
                break;
            case nose:
                value = PrefUtils.getFloat(Key_BeautyFilter_Nose, 0.5f);
                break;
            case face:
                value = PrefUtils.getFloat(Key_BeautyFilter_Face, 0.5f);
                break;
            case sharpen:
                value = PrefUtils.getFloat(Key_BeautyFilter_Sharpen, 0.2f);
                break;
            case mouth:
                value = PrefUtils.getFloat(Key_BeautyFilter_Mouth, 0.5f);
                break;
            case vFace:
                value = PrefUtils.getFloat(Key_BeautyFilter_VFace, 0.0f);
                break;
            case red:
                value = PrefUtils.getFloat(Key_BeautyFilter_Red, 0.5f);
                break;
            case blur:
                value = PrefUtils.getFloat(Key_BeautyFilter_Blur, 0.5f);
                break;
            case cheekBones:
                value = PrefUtils.getFloat(Key_BeautyFilter_cheekBones, 0.0f);
                break;
            case light:
                value = PrefUtils.getFloat(Key_BeautyFilter_Light, 0.5f);
                break;
            case longNose:
                value = PrefUtils.getFloat(Key_BeautyFilter_longNose, 0.5f);
                break;
            case nasolabialFolds:
                value = PrefUtils.getFloat(Key_BeautyFilter_nasolabialFolds, 0.0f);
                break;
            case smallFace:
                value = PrefUtils.getFloat(Key_BeautyFilter_smallFace, 0.0f);
                break;
            default:
                break;

        }
        return value;
    }

    /**
     * Gives defaults without touching preferences. The listed types fall through to 0.5, sharpen
     * gets 0.2, and every other type gets 0. That includes pouch, nasolabialFolds, vFace,
     * smallFace, narrowFace, cheekBones, reset and filter. These values agree with the fallbacks
     * in getFilterValue.
     */
    public static float getDefaultValue(BeautyType beautyType) {
        float value = 0f;
        switch (beautyType) {
            case chin:
            case foreHead:
            case eye:
            case circleEye:
            case nose:
            case face:
            case mouth:
            case red:
            case blur:
            case light:
            case longNose:
                value = 0.5f;
                break;
            case sharpen:
                value = 0.2f;
                break;
            default:
                break;

        }
        return value;
    }

    /**
     * Writes the value under the same key getFilterValue reads, with no range check, so anything
     * stored here is read back as is. reset, filter and any type without a case are ignored
     * without error.
     */
    public static void setFilterValue(BeautyType beautyType, float value) {
        switch (beautyType) {
            case chin:
                PrefUtils.putFloat(Key_BeautyFilter_Chin, value);
                break;
            case foreHead:
                PrefUtils.putFloat(Key_BeautyFilter_Fore_Head, value);
                break;
            case narrowFace:
                PrefUtils.putFloat(Key_BeautyFilter_NarrowFace, value);
                break;
            case pouch:
                PrefUtils.putFloat(Key_BeautyFilter_Pouch, value);
                break;
            case eye:
                PrefUtils.putFloat(Key_BeautyFilter_Eye, value);
                break;
            case circleEye:
                PrefUtils.putFloat(Key_BeautyFilter_CircleEye, value);
                break;
            case nose:
                PrefUtils.putFloat(Key_BeautyFilter_Nose, value);
                break;
            case face:
                PrefUtils.putFloat(Key_BeautyFilter_Face, value);
                break;
            case sharpen:
                PrefUtils.putFloat(Key_BeautyFilter_Sharpen, value);
                break;
            case mouth:
                PrefUtils.putFloat(Key_BeautyFilter_Mouth, value);
                break;
            case vFace:
                PrefUtils.putFloat(Key_BeautyFilter_VFace, value);
                break;
            case red:
                PrefUtils.putFloat(Key_BeautyFilter_Red, value);
                break;
            case blur:
                PrefUtils.putFloat(Key_BeautyFilter_Blur, value);
                break;
            case cheekBones:
                PrefUtils.putFloat(Key_BeautyFilter_cheekBones, value);
                break;
            case light:
                PrefUtils.putFloat(Key_BeautyFilter_Light, value);
                break;
            case longNose:
                PrefUtils.putFloat(Key_BeautyFilter_longNose, value);
                break;
            case nasolabialFolds:
                PrefUtils.putFloat(Key_BeautyFilter_nasolabialFolds, value);
                break;
            case smallFace:
                PrefUtils.putFloat(Key_BeautyFilter_smallFace, value);
                break;
            default:
                break;

        }
    }

    /**
     * Reads the saved effect bundle id, or "none" when nothing was saved, and looks it up through
     * IxsaTorManager.
     */
    public static Effect getEffect() {
        String effectName = PrefUtils.getString(Key_BeautyFilter_Effect, "none");
        return IxsaTorManager.getInstance().findCurrentItem(effectName);
    }

    /**
     * Only the bundle id is stored, and getEffect resolves it back through IxsaTorManager. A null
     * effect throws NullPointerException at getBundleId.
     */
    public static void saveEffect(Effect effect) {
        PrefUtils.putString(Key_BeautyFilter_Effect, effect.getBundleId());
    }

    /**
     * Reads the saved preset name, falling back to defaultFilterName when none is stored, and
     * converts it with FilterPreset.parse.
     */
    public static FilterPreset getFilter() {
        String filterName = PrefUtils.getString(Key_BeautyFilter_Filter, defaultFilterName);
        return FilterPreset.parse(filterName);
    }

    /**
     * The name is stored unchanged; getFilter later passes it to FilterPreset.parse.
     */
    public static void saveFilter(String filterName) {
        PrefUtils.putString(Key_BeautyFilter_Filter, filterName);
    }

    /**
     * Returns false, not mirrored, until saveMirror has stored a value.
     */
    public static boolean isMirror() {
        return PrefUtils.getBoolean(Key_BeautyFilter_Mirror, false);
    }

    /**
     * 镜像翻转
     */
    public static void saveMirror(boolean isMirror) {
        PrefUtils.putBoolean(Key_BeautyFilter_Mirror, isMirror);
    }

    // ------------ Key ------------

    private static final String Key_BeautyFilter_Effect = "BeautyFilter_Effect";
    /**
     * These strings are the stored preference names, and their exact spelling and case must be
     * kept. Renaming one orphans values saved under the old name, which then read back as
     * defaults.
     */
    private static final String Key_BeautyFilter_Filter = "BeautyFilter_Filter";
    /**
     * Name of the origin preset, used as getFilter's fallback when nothing is saved.
     */
    public static final String defaultFilterName = FilterPreset.origin.filterName();
    private static final String Key_BeautyFilter_Blur = "BeautyFilter_Blur";
    private static final String Key_BeautyFilter_Light = "BeautyFilter_Light";
    private static final String Key_BeautyFilter_Red = "BeautyFilter_Red";
    private static final String Key_BeautyFilter_Sharpen = "BeautyFilter_sharpen";
    private static final String Key_BeautyFilter_Pouch = "BeautyFilter_pouch";
    private static final String Key_BeautyFilter_nasolabialFolds = "BeautyFilter_nasolabialFolds";
    private static final String Key_BeautyFilter_Eye = "BeautyFilter_Eye";
    private static final String Key_BeautyFilter_Face = "BeautyFilter_Face";
    private static final String Key_BeautyFilter_Chin = "BeautyFilter_Chin";
    private static final String Key_BeautyFilter_Fore_Head = "BeautyFilter_Fore_Head";
    private static final String Key_BeautyFilter_Nose = "BeautyFilter_Nose";
    private static final String Key_BeautyFilter_Mouth = "BeautyFilter_Mouth";
    private static final String Key_BeautyFilter_CircleEye = "BeautyFilter_CircleEye";
    private static final String Key_BeautyFilter_VFace = "BeautyFilter_vFace";
    private static final String Key_BeautyFilter_smallFace = "BeautyFilter_smallFace";
    private static final String Key_BeautyFilter_NarrowFace = "BeautyFilter_narrowFace";
    private static final String Key_BeautyFilter_cheekBones = "BeautyFilter_cheekBones";
    private static final String Key_BeautyFilter_longNose = "BeautyFilter_longNose";
    private static final String Key_BeautyFilter_Mirror = "BeautyFilter_Mirror";


    /**
     * 一次性迁移：明眸 != 0.5f 且 圆眼 == 0.5f 时，把明眸的值写给圆眼
     */
    public static void migrateLegacyValues(){
        // Flag marking the migration as done, stored through the same PrefUtils as the filter
        // levels.
        final String key = "HAS_MIGRATION_V3";

        if(!PrefUtils.getBoolean(key,false)){
            // Example: eye saved as 0.8 and circleEye still at its 0.5 default copies 0.8 into
            // circleEye. If circleEye was already changed, say to 0.3, nothing is copied. The
            // exact float comparison works because the 0.5f default is exactly representable.
            if(getFilterValue(BeautyType.eye) != 0.5f && getFilterValue(BeautyType.circleEye)==0.5f){
                setFilterValue(BeautyType.circleEye,getFilterValue(BeautyType.eye));
            }

            // The flag is set whether or not a copy happened, so later calls do nothing.
            PrefUtils.putBoolean(key,true);
        }
    }

    /**
     * Restores the six skin levels, the same set getLiveSkinType lists after its reset entry, to
     * the defaults that getFilterValue falls back to.
     */
    public static void resetSkinDefaults() {
        setFilterValue(BeautyType.blur, 0.5f);
        setFilterValue(BeautyType.light, 0.5f);
        setFilterValue(BeautyType.red, 0.5f);
        setFilterValue(BeautyType.sharpen, 0.2f);
        setFilterValue(BeautyType.pouch, 0.0f);
        setFilterValue(BeautyType.nasolabialFolds, 0.0f);
    }

    /**
     * Restores the twelve shape levels, the same set getLiveFaceLiftType lists after its reset
     * entry, to the defaults that getFilterValue falls back to.
     */
    public static void resetShapeDefaults() {
        setFilterValue(BeautyType.eye, 0.5f);
        setFilterValue(BeautyType.face, 0.5f);
        setFilterValue(BeautyType.chin, 0.5f);
        setFilterValue(BeautyType.foreHead, 0.5f);
        setFilterValue(BeautyType.nose, 0.5f);
        setFilterValue(BeautyType.mouth, 0.5f);
        setFilterValue(BeautyType.circleEye, 0.5f);
        setFilterValue(BeautyType.vFace, 0.0f);
        setFilterValue(BeautyType.smallFace, 0.0f);
        setFilterValue(BeautyType.narrowFace, 0.0f);
        setFilterValue(BeautyType.cheekBones, 0.0f);
        setFilterValue(BeautyType.longNose, 0.5f);
    }

}
