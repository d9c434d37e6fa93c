/*
 * Gives typed access to the two buttons of main_activity_crash. The static bind and inflate
 * helpers pass that layout id and the default binding component to ViewDataBinding, which creates
 * the concrete subclass that fills the button fields.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Data-binding base for main_activity_crash (as the data-binding compiler generates it).
 */
public abstract class MainActivityCrashBinding extends ViewDataBinding {
  @NonNull
  public final Button btCrashlytics;

  @NonNull
  public final Button btCrashlyticsNative;

  /**
   * The buttons come from the subclass's mapped array, in slot order 1 and 2.
   */
  protected MainActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCrashlytics, Button btCrashlyticsNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCrashlytics = btCrashlytics;
    this.btCrashlyticsNative = btCrashlyticsNative;
  }

  public static MainActivityCrashBinding bind(@NonNull View view) {
    return (MainActivityCrashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_crash);
  }

  @NonNull
  public static MainActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against a container and
    // the view comes back detached. Use the three-argument form to inflate into a parent.
    return ViewDataBinding.<MainActivityCrashBinding>inflateInternal(inflater, R.layout.main_activity_crash, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MainActivityCrashBinding>inflateInternal(inflater, R.layout.main_activity_crash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
