/*
 * Contract that the close screen looks up through BusRegistry and calls with its host activity.
 */
package com.sysavik.module_av.mlvb.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public interface LiveRestartNavigator {

    void restart(@NonNull FragmentActivity activity);

}
