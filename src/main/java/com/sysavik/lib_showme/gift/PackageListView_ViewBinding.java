/*
 * Binds PackageListView's views in the Butter Knife manner. The constructor finds each required
 * view in the source, stores it in the target's field and gives the package button and both tabs a
 * debouncing click listener that calls onViewClicked. unbind nulls every bound field and removes
 * those three listeners. A second call to unbind throws IllegalStateException.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.R;

public class PackageListView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private PackageListView target;

    /**
     * This and the two tab fields below keep the clickable views separately, so unbind can remove
     * their listeners after the target's fields are nulled.
     */
    private View rlPackageButtonView;

    private View giftTabView;

    private View propsTabView;

    @UiThread
    public PackageListView_ViewBinding(PackageListView target, View source) {
        this.target = target;

        // The quoted description is used in the error thrown when the view is missing or has the
        // wrong type.
        target.mRcvPackage = Utils.findRequiredViewAsType(source, R.id.package_container, "field 'mRcvPackage'", RecyclerView.class);
        View view;
        // The view is found first and cast afterwards because the same view also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_package, "field 'mRLPackageButton' and method 'onViewClicked'");
        target.mRLPackageButton = Utils.castView(view, R.id.rl_package, "field 'mRLPackageButton'", RelativeLayout.class);
        rlPackageButtonView = view;
        // DebouncingOnClickListener drops quick repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPackageButton = Utils.findRequiredViewAsType(source, R.id.package_button, "field 'mPackageButton'", ImageView.class);
        target.mPackageEmpty = Utils.findRequiredViewAsType(source, R.id.av_room_gift_package_empty, "field 'mPackageEmpty'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gift_tab_package, "field 'mTvGiftTabPackage' and method 'onViewClicked'");
        target.mTvGiftTabPackage = Utils.castView(view, R.id.tv_gift_tab_package, "field 'mTvGiftTabPackage'", AppCompatTextView.class);
        giftTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_props_tab_package, "field 'mTvPropsTabPackage' and method 'onViewClicked'");
        target.mTvPropsTabPackage = Utils.castView(view, R.id.tv_props_tab_package, "field 'mTvPropsTabPackage'", AppCompatTextView.class);
        propsTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCslPackageContainer = Utils.findRequiredViewAsType(source, R.id.csl_package_container, "field 'mCslPackageContainer'", ConstraintLayout.class);
        target.mGroupEmptyTypePackage = Utils.findRequiredViewAsType(source, R.id.group_empty_type_package, "field 'mGroupEmptyTypePackage'", Group.class);
        target.mTvEmptyTypePackage = Utils.findRequiredViewAsType(source, R.id.tv_empty_type_package, "field 'mTvEmptyTypePackage'", TextView.class);
        target.mIvRedPointPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_point_package, "field 'mIvRedPointPackage'", ImageView.class);
        target.mIvGiftRedPointPackage = Utils.findRequiredViewAsType(source, R.id.iv_gift_red_point_package, "field 'mIvGiftRedPointPackage'", ImageView.class);
        target.mIvPropsRedPointPackage = Utils.findRequiredViewAsType(source, R.id.iv_props_red_point_package, "field 'mIvPropsRedPointPackage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageListView target = this.target;
        // Fails fast on a second unbind rather than clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, PackageListView methods that use these fields without a null check would
        // throw; setButtonHidden is the one that checks.
        target.mRcvPackage = null;
        target.mRLPackageButton = null;
        target.mPackageButton = null;
        target.mPackageEmpty = null;
        target.mTvGiftTabPackage = null;
        target.mTvPropsTabPackage = null;
        target.mCslPackageContainer = null;
        target.mGroupEmptyTypePackage = null;
        target.mTvEmptyTypePackage = null;
        target.mIvRedPointPackage = null;
        target.mIvGiftRedPointPackage = null;
        target.mIvPropsRedPointPackage = null;

        // The listeners are removed so these views can no longer call back into the unbound
        // target.
        rlPackageButtonView.setOnClickListener(null);
        rlPackageButtonView = null;
        giftTabView.setOnClickListener(null);
        giftTabView = null;
        propsTabView.setOnClickListener(null);
        propsTabView = null;
    }
}
