/*
 * Fragment base that turns visibility changes into onShown and onHidden callbacks, firing one only
 * when the state actually flips.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.recommend;

import com.sysavik.lib_common.view.baseview.BaseUIFragment;

public abstract class AbstractFirstRecommendVideoPlayFragment extends BaseUIFragment {

    protected boolean visible;

    public void setUserVisible(boolean visible) {
        // Repeated calls with the same value do nothing; since visible starts false, a first call
        // with false triggers no callback.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;

        if (visible) {
            onShown();
        } else {
            onHidden();
        }
    }

    protected abstract void onShown();

    protected abstract void onHidden();

}
