/*
 * Binds the layout flutter_sample_fragment_activity_page: a LinearLayout root with a
 * FitSystemWindowFrameLayout named fragmentStub and four TextViews, tab1 to tab4. bind finds those
 * five children in turn and fails with a NullPointerException naming the first absent id.
 * Otherwise it builds the binding, whose fields then stay fixed.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.flutterrouter.FitSystemWindowFrameLayout;

public final class FlutterSampleFragmentActivityPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FitSystemWindowFrameLayout fragmentStub;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  /**
   * Invoked only by bind, after all five children were found.
   */
  private FlutterSampleFragmentActivityPageBinding(@NonNull LinearLayout rootView,
      @NonNull FitSystemWindowFrameLayout fragmentStub, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4) {
    this.rootView = rootView;
    this.fragmentStub = fragmentStub;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterSampleFragmentActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlutterSampleFragmentActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind needs. parent, if
    // given, provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flutter_sample_fragment_activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlutterSampleFragmentActivityPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tab3 is missing, a break leaves id as R.id.tab3, because fragment_stub, tab1 and tab2
    // were found and tab3 was written to id before its search.
    missingId: {
      id = R.id.fragment_stub;
      FitSystemWindowFrameLayout fragmentStub = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStub == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FlutterSampleFragmentActivityPageBinding((LinearLayout) rootView, fragmentStub,
          tab1, tab2, tab3, tab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
