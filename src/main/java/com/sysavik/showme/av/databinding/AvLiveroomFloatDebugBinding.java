/*
 * Binds the av_liveroom_float_debug layout, whose views are inflated directly into a given parent:
 * one TextView (close_btn) and two RecyclerViews (log_rv_info and log_rv_tab). inflate attaches
 * the layout to parent and then calls bind on parent, so parent is the root that getRoot returns.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomFloatDebugBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final RecyclerView logRvInfo;

  @NonNull
  public final RecyclerView logRvTab;

  private AvLiveroomFloatDebugBinding(@NonNull View rootView, @NonNull TextView closeBtn,
      @NonNull RecyclerView logRvInfo, @NonNull RecyclerView logRvTab) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.logRvInfo = logRvInfo;
    this.logRvTab = logRvTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatDebugBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in the order close_btn, log_rv_info, log_rv_tab. If close_btn is present but
    // both lists are absent, the error names log_rv_info, because the block exits at the first
    // null.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.log_rv_info;
      RecyclerView logRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (logRvInfo == null) {
        break missingId;
      }

      id = R.id.log_rv_tab;
      RecyclerView logRvTab = ViewBindings.findChildViewById(rootView, id);
      if (logRvTab == null) {
        break missingId;
      }

      return new AvLiveroomFloatDebugBinding(rootView, closeBtn, logRvInfo, logRvTab);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatDebugBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.av_liveroom_float_debug, parent);
    return bind(parent);
  }
}
