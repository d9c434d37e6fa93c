/*
 * Binds the week-star ranking content layout through the data binding runtime. A static table
 * assigns each id'd view a slot, mapBindings fills a 38-entry array from the inflated tree, and
 * the private constructor hands those slots to the superclass as typed views. The layout declares
 * no binding variables or observed fields, so setVariable, onFieldChange and executeBindings do no
 * view work. mDirtyFlags, guarded by synchronized blocks on the instance, is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.sysavik.lib_showme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRankingWeekStarContentBindingImpl extends FragmentRankingWeekStarContentBinding  {

    /**
     * Null because the layout includes no other binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the numbers run
     * 1 to 37. For example, R.id.vp_content maps to 23, and bindings[23] is the last argument,
     * cast to ViewPager2, in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.rl_week_star, 1);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.ll_last_week_title, 2);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_title, 3);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_introduce, 4);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.ll_week_star_anchor, 5);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.fl_week_star_anchor_avatar, 6);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.awl_week_star_anchor, 7);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.iv_week_star_anchor_avatar_bg, 8);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_anchor_nickname, 9);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_anchor_name, 10);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.ll_best_help, 11);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.fl_best_help_avatar, 12);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.awl_best_help, 13);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.iv_best_help_avatar_bg, 14);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_best_help_nickname, 15);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_best_help_name, 16);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_description, 17);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tab_layout_ranking, 18);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.ll_list_title, 19);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_rank, 20);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_anchor, 21);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_help, 22);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.vp_content, 23);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.rl_bottom_anchor_info, 24);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.view_shadow_bottom, 25);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.card_view, 26);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.lly_user_msg, 27);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_streamer_no, 28);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.awl_week_star_anchor_own, 29);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.iv_avatar_bg_week_star_anchor_own, 30);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_anchor_value, 31);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_anchor_value_unit, 32);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.awl_week_star_help, 33);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.iv_avatar_bg_week_star_help, 34);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_help_value, 35);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.tv_week_star_help_value_unit, 36);
        sViewsWithIds.put(com.sysavik.lib_showme.R.id.view_shadow, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The count 38 must exceed the highest slot number, 37; adding a view needs a table entry, a
     * larger count and a matching superclass argument.
     */
    public FragmentRankingWeekStarContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentRankingWeekStarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange never reacting.
        // Arguments follow the superclass parameter order rather than slot order, so each cast
        // must match the type of the view at that slot.
        super(bindingComponent, root, 0
            , (com.sysavik.lib_showme.view.widget.AvatarWithLiving) bindings[13]
            , (com.sysavik.lib_showme.view.widget.AvatarWithLiving) bindings[7]
            , (com.sysavik.lib_showme.view.widget.AvatarWithLiving) bindings[29]
            , (com.sysavik.lib_showme.view.widget.AvatarWithLiving) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sysavik.lib_common.view.widget.tablayout.DslTabLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // Slot 0 is the root itself, which mapBindings stores without needing an entry in
        // sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared here; setRootTag then records this binding on root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so a first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in use; setting it alone is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind through this
        // path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to evaluate, so views keep whatever
            // the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
