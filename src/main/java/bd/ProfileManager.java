package bd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment switcher of the tab widgets: one fragment per tab in one container, the selected one
 * shown and the others hidden.
 */
public class ProfileManager {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int containerViewId;

    public void init(List<Fragment> fragments, FragmentManager fragmentManager, int containerViewId) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
    }

    /** Shows the fragment at position (adding it on first use) and hides the others. */
    public void showFragment(int position) {
        if (fragments == null || position < 0 || position >= fragments.size()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) transaction.add(containerViewId, fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
