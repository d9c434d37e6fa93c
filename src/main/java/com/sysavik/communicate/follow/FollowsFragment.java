/*
 * Hosts the follow screen. It sets the title and places a single FollowsContentFragment in
 * fl_layout_content under a fixed tag. Before adding, it searches the child fragment manager for a
 * fragment with that tag. A restored instance is therefore reused and shown rather than a second
 * copy being added.
 */
package com.sysavik.communicate.follow;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;

import java.util.List;

public class FollowsFragment extends BaseUIFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.communicate_fragment;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        mTvTitle.setText(getString(R.string.my_follow));
        addContentFragment();
    }

    /**
     * Adds the child only when it is not yet attached; otherwise it just shows it.
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void addContentFragment() {
        Fragment fragment = findOrCreateContentFragment();
        if (!fragment.isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.fl_layout_content, fragment, getFragmentTag());
            ft.commitAllowingStateLoss();
        } else {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.show(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    private Fragment findOrCreateContentFragment() {
        Fragment fragment = null;
        List<Fragment> allFrgs = getChildFragmentManager().getFragments();
        // If several children share the tag, the last one in the list wins.
        for (Fragment frg : allFrgs) {
            if (TextUtils.equals(frg.getTag(), getFragmentTag())) {
                fragment = frg;
            }
        }
        if (fragment != null) {
            return fragment;
        }
        fragment = new FollowsContentFragment();
        return fragment;
    }

    /**
     * Single source of the tag used both when adding and when searching, so the lookup finds what
     * was added.
     */
    private String getFragmentTag() {
        return "Tag_Follow_Child";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
