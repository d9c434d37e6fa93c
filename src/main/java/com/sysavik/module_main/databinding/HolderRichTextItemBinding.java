/*
 * Abstract binding for the holder_rich_text_item layout that exposes its RichTextView as
 * richTextShow. The static bind and inflate methods build the layout's concrete binding through
 * DataBindingUtil's default component.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.learn.native_richtextpraser.ui.RichTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Data-binding base for holder_rich_text_item (as the data-binding compiler generates it).
 */
public abstract class HolderRichTextItemBinding extends ViewDataBinding {
  @NonNull
  public final RichTextView richTextShow;

  /**
   * localFieldCount goes to the base for the observed fields the subclass tracks. richTextShow is
   * the view the subclass mapped from the layout.
   */
  protected HolderRichTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RichTextView richTextShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richTextShow = richTextShow;
  }

  /**
   * The view must be the root of a view tree inflated from holder_rich_text_item.
   */
  public static HolderRichTextItemBinding bind(@NonNull View view) {
    return (HolderRichTextItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_rich_text_item);
  }

  @NonNull
  public static HolderRichTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ params from the XML are
    // not applied.
    return ViewDataBinding.<HolderRichTextItemBinding>inflateInternal(inflater, R.layout.holder_rich_text_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRichTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated item is added to root.
    return ViewDataBinding.<HolderRichTextItemBinding>inflateInternal(inflater, R.layout.holder_rich_text_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
