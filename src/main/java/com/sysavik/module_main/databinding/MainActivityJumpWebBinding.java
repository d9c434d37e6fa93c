/*
 * Gives typed access to the button and URL field of the main_activity_jump_web layout through the
 * data binding framework. Every static bind or inflate ends in either the inherited bind or
 * ViewDataBinding.inflateInternal, each given this layout's id so the framework can build the
 * right concrete binding. The overloads without a component argument pass DataBindingUtil's
 * default component. The class is abstract and only declares the view fields, which a subclass
 * fills through the protected constructor.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

public abstract class MainActivityJumpWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btJumpWeb;

  @NonNull
  public final EditText etUrl;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views are kept as final
   * fields.
   */
  protected MainActivityJumpWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btJumpWeb, EditText etUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btJumpWeb = btJumpWeb;
    this.etUrl = etUrl;
  }

  public static MainActivityJumpWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityJumpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityJumpWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityJumpWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the inherited bind result, which is typed as ViewDataBinding, to this
    // class.
    return (MainActivityJumpWebBinding)bind(component, view, R.layout.main_activity_jump_web);
  }

  @Deprecated
  @NonNull
  public static MainActivityJumpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only attached to when attachToRoot is true; otherwise it just supplies layout
    // parameters.
    return (MainActivityJumpWebBinding)ViewDataBinding.<MainActivityJumpWebBinding>inflateInternal(inflater, R.layout.main_activity_jump_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityJumpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the layout's root are not resolved, and the view is
    // left unattached.
    return (MainActivityJumpWebBinding)ViewDataBinding.<MainActivityJumpWebBinding>inflateInternal(inflater, R.layout.main_activity_jump_web, null, false, component);
  }
}
