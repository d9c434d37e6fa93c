/*
 * Shows the pendant guide at most once per presenter instance, and only in debuggable builds or
 * while the GAME_YEAR_2020 preference, read with a default of true, is set.
 */
package floatcontrol;

import android.view.View;

import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPendantGuideView;

import java.util.List;

import com.sysavik.lib_common.util.AppConfig;

public class FloatPendantGuidePresenter extends FloatViewController<FloatViewPendantGuideView> {

    private boolean shown;

    public FloatPendantGuidePresenter(FloatViewPendantGuideView floatViewPendantGuideView) {
        super(floatViewPendantGuideView);
    }

    @Override
    protected void init() {

    }

    public void showGuide(List<Integer> quickCount, View funMoreView) {
        if (shown) {
            return;
        }
        // The flag is set before the config check, so a call stopped by the preference still uses
        // up the one attempt.
        shown = true;
        if (AppConfig.isDebuggable() || PrefUtils.getBoolean("GAME_YEAR_2020", true)) {
            view.showGuide(quickCount, funMoreView);
        }
    }

    @Override
    protected void clearQueue() {

    }
}
