/*
 * Data binding base for the rich-text layout, exposing a RichTextView and three buttons as public
 * final fields. Every factory delegates either to the inherited bind or to
 * ViewDataBinding.inflateInternal with R.layout.main_activity_rich_text. The overloads without a
 * component argument supply DataBindingUtil's default component. The abstract class only declares
 * the fields, which a subclass fills through the protected constructor.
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

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.module_main.R;

public abstract class MainActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final Button hengfuRichtext;

  @NonNull
  public final RichTextView richtext;

  @NonNull
  public final Button richtextApply;

  @NonNull
  public final Button useXmlParser;

  /**
   * The parameter order is independent of the slot numbers in the subclass's id map. The subclass
   * picks each view by slot to match this order, so both must change together.
   */
  protected MainActivityRichTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button hengfuRichtext, RichTextView richtext, Button richtextApply,
      Button useXmlParser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hengfuRichtext = hengfuRichtext;
    this.richtext = richtext;
    this.richtextApply = richtextApply;
    this.useXmlParser = useXmlParser;
  }

  public static MainActivityRichTextBinding bind(@NonNull View view) {
    // Defers to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityRichTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the inherited ViewDataBinding result to this class.
    return (MainActivityRichTextBinding)bind(component, view, R.layout.main_activity_rich_text);
  }

  @Deprecated
  @NonNull
  public static MainActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is attached to only when attachToRoot is true.
    return (MainActivityRichTextBinding)ViewDataBinding.<MainActivityRichTextBinding>inflateInternal(inflater, R.layout.main_activity_rich_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved and the view stays unattached.
    return (MainActivityRichTextBinding)ViewDataBinding.<MainActivityRichTextBinding>inflateInternal(inflater, R.layout.main_activity_rich_text, null, false, component);
  }
}
