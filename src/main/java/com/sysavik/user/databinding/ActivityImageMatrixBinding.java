/*
 * Binds the image matrix screen's layout to its root LinearLayout and one MatrixPhotoView. inflate
 * builds the view tree and passes the root to bind, which looks the photo view up by ID and throws
 * if it is absent, naming the missing ID.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.photoview.matrix.MatrixPhotoView;
import com.sysavik.user.R;

public final class ActivityImageMatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatrixPhotoView matrixView;

  private ActivityImageMatrixBinding(@NonNull LinearLayout rootView,
      @NonNull MatrixPhotoView matrixView) {
    this.rootView = rootView;
    this.matrixView = matrixView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMatrixBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // With only one required view, the labelled block has a single exit to the error path.
    missingId: {
      id = R.id.matrix_view;
      MatrixPhotoView matrixView = ViewBindings.findChildViewById(rootView, id);
      if (matrixView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityImageMatrixBinding((LinearLayout) rootView, matrixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
