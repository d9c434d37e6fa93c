/*
 * Gives typed access to the twenty views of the av_liveroom_float_game_union_battle_content
 * layout, so callers use fields instead of looking views up by id. The class is abstract: a
 * subclass finds the views and passes them to the protected constructor, which stores each one in
 * a final field. The static bind and inflate overloads call ViewDataBinding's bind or
 * inflateInternal with this layout's resource id and cast the result to this type. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that take one.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_common.view.widget.EleImageView;
import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGameUnionBattleContentBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned exactly once in the constructor, so after
     * construction a binding always points at the same view instances.
     */
    @NonNull
    public final TextView gameUnionBattleBonusState;

    /**
     * Container whose name pairs it with gameUnionBattleOngoing below; nothing here switches
     * between them, so any show or hide logic for the two groups lives with the caller.
     */
    @NonNull
    public final ConstraintLayout gameUnionBattleFail;

    @NonNull
    public final TextView gameUnionBattleGloryDistanceAfter;

    /**
     * Typed as the library's EleImageView rather than a plain ImageView, unlike
     * gameUnionBattleGloryTitle, so the subclass must cast its lookup to that widget type.
     */
    @NonNull
    public final EleImageView gameUnionBattleGloryDistanceAfterTitle;

    @NonNull
    public final TextView gameUnionBattleGloryDistanceBefore;

    @NonNull
    public final EleImageView gameUnionBattleGloryDistanceBeforeTitle;

    @NonNull
    public final TextView gameUnionBattleGloryNumberValue;

    @NonNull
    public final TextView gameUnionBattleGloryNumberValueTitle;

    @NonNull
    public final TextView gameUnionBattleGloryRank;

    @NonNull
    public final TextView gameUnionBattleGloryStage;

    @NonNull
    public final ImageView gameUnionBattleGloryTitle;

    @NonNull
    public final TextView gameUnionBattleGloryUnionFailTips;

    @NonNull
    public final TextView gameUnionBattleGloryUnionName;

    @NonNull
    public final TextView gameUnionBattleGloryUnionNameFail;

    @NonNull
    public final TextView gameUnionBattleGloryUntilFinish;

    @NonNull
    public final TextView gameUnionBattleGloryUntilFinishFail;

    @NonNull
    public final TextView gameUnionBattleGloryValueFail;

    @NonNull
    public final TextView gameUnionBattleGloryValueTitleFail;

    /**
     * Second top-level group beside gameUnionBattleFail; the views that hold the glory value, rank
     * and distances sit under their own fields, not under this container's reference.
     */
    @NonNull
    public final ConstraintLayout gameUnionBattleOngoing;

    @NonNull
    public final View viewDivider;

    /**
     * Parameters must arrive in this exact order. Most are TextView, so a caller that swapped two
     * of them would still compile but would wire each field to the wrong on-screen view.
     */
    protected AvLiveroomFloatGameUnionBattleContentBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, TextView gameUnionBattleBonusState,
                                                           ConstraintLayout gameUnionBattleFail,
                                                           TextView gameUnionBattleGloryDistanceAfter,
                                                           EleImageView gameUnionBattleGloryDistanceAfterTitle,
                                                           TextView gameUnionBattleGloryDistanceBefore,
                                                           EleImageView gameUnionBattleGloryDistanceBeforeTitle,
                                                           TextView gameUnionBattleGloryNumberValue,
                                                           TextView gameUnionBattleGloryNumberValueTitle,
                                                           TextView gameUnionBattleGloryRank,
                                                           TextView gameUnionBattleGloryStage,
                                                           ImageView gameUnionBattleGloryTitle,
                                                           TextView gameUnionBattleGloryUnionFailTips,
                                                           TextView gameUnionBattleGloryUnionName,
                                                           TextView gameUnionBattleGloryUnionNameFail,
                                                           TextView gameUnionBattleGloryUntilFinish,
                                                           TextView gameUnionBattleGloryUntilFinishFail,
                                                           TextView gameUnionBattleGloryValueFail,
                                                           TextView gameUnionBattleGloryValueTitleFail,
                                                           ConstraintLayout gameUnionBattleOngoing, View viewDivider) {
        // _localFieldCount is the number of observable fields this binding watches; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameUnionBattleBonusState = gameUnionBattleBonusState;
        this.gameUnionBattleFail = gameUnionBattleFail;
        this.gameUnionBattleGloryDistanceAfter = gameUnionBattleGloryDistanceAfter;
        this.gameUnionBattleGloryDistanceAfterTitle = gameUnionBattleGloryDistanceAfterTitle;
        this.gameUnionBattleGloryDistanceBefore = gameUnionBattleGloryDistanceBefore;
        this.gameUnionBattleGloryDistanceBeforeTitle = gameUnionBattleGloryDistanceBeforeTitle;
        this.gameUnionBattleGloryNumberValue = gameUnionBattleGloryNumberValue;
        this.gameUnionBattleGloryNumberValueTitle = gameUnionBattleGloryNumberValueTitle;
        this.gameUnionBattleGloryRank = gameUnionBattleGloryRank;
        this.gameUnionBattleGloryStage = gameUnionBattleGloryStage;
        this.gameUnionBattleGloryTitle = gameUnionBattleGloryTitle;
        this.gameUnionBattleGloryUnionFailTips = gameUnionBattleGloryUnionFailTips;
        this.gameUnionBattleGloryUnionName = gameUnionBattleGloryUnionName;
        this.gameUnionBattleGloryUnionNameFail = gameUnionBattleGloryUnionNameFail;
        this.gameUnionBattleGloryUntilFinish = gameUnionBattleGloryUntilFinish;
        this.gameUnionBattleGloryUntilFinishFail = gameUnionBattleGloryUntilFinishFail;
        this.gameUnionBattleGloryValueFail = gameUnionBattleGloryValueFail;
        this.gameUnionBattleGloryValueTitleFail = gameUnionBattleGloryValueTitleFail;
        this.gameUnionBattleOngoing = gameUnionBattleOngoing;
        this.viewDivider = viewDivider;
    }

    /**
     * Binds an already inflated view tree using the default binding component, delegating to the
     * two-argument bind below.
     */
    public static AvLiveroomFloatGameUnionBattleContentBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, with the default
     * component.
     */
    @NonNull
    public static AvLiveroomFloatGameUnionBattleContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvLiveroomFloatGameUnionBattleContentBinding bind(@NonNull View rootView,
                                                                    @Nullable Object bindingComponent) {
        // Hands the view and this layout's resource id to ViewDataBinding.bind, then casts the
        // returned binding to this class.
        return (AvLiveroomFloatGameUnionBattleContentBinding)bind(bindingComponent, rootView, R.layout.av_liveroom_float_game_union_battle_content);
    }

    @Deprecated
    @NonNull
    public static AvLiveroomFloatGameUnionBattleContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout resource and creates the binding in one step; root
        // may be null, and attachToRoot follows the usual LayoutInflater rules.
        return (AvLiveroomFloatGameUnionBattleContentBinding)inflateInternal(inflater, R.layout.av_liveroom_float_game_union_battle_content,
        root, attachToRoot, bindingComponent);
    }

    /**
     * Convenience form with no parent: the new tree is left detached and the default component is
     * used.
     */
    @NonNull
    public static AvLiveroomFloatGameUnionBattleContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvLiveroomFloatGameUnionBattleContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object bindingComponent) {
        // Passing a null parent and false means the inflated tree is not attached, and no parent
        // supplies layout params for the root view.
        return (AvLiveroomFloatGameUnionBattleContentBinding)inflateInternal(inflater, R.layout.av_liveroom_float_game_union_battle_content, null, false, bindingComponent);
    }
}
