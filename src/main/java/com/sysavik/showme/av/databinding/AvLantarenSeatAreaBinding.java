/*
 * Binds eight LantaRenSeatView children, seat1 through seat8, found under a caller-supplied
 * container. inflate adds the av_lantaren_seat_area layout's views straight into that container
 * and then runs bind on the container itself, so the container becomes the binding's root. bind
 * looks each seat id up in order and builds the holder only when all eight are present. Otherwise
 * it throws, naming the first id it could not find, so a returned binding never holds a null seat.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.lantaren.view.LantaRenSeatView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLantarenSeatAreaBinding implements ViewBinding {
  /**
   * The view the seats were looked up under. When the binding comes from inflate, this is the
   * parent passed in, not a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LantaRenSeatView seat1;

  @NonNull
  public final LantaRenSeatView seat2;

  @NonNull
  public final LantaRenSeatView seat3;

  @NonNull
  public final LantaRenSeatView seat4;

  @NonNull
  public final LantaRenSeatView seat5;

  @NonNull
  public final LantaRenSeatView seat6;

  @NonNull
  public final LantaRenSeatView seat7;

  @NonNull
  public final LantaRenSeatView seat8;

  private AvLantarenSeatAreaBinding(@NonNull View rootView, @NonNull LantaRenSeatView seat1,
      @NonNull LantaRenSeatView seat2, @NonNull LantaRenSeatView seat3,
      @NonNull LantaRenSeatView seat4, @NonNull LantaRenSeatView seat5,
      @NonNull LantaRenSeatView seat6, @NonNull LantaRenSeatView seat7,
      @NonNull LantaRenSeatView seat8) {
    this.rootView = rootView;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate adds the inflated views
   * directly into it and returns it. No separate root view exists, and requireNonNull fails fast
   * with the message "parent" before inflation starts.
   */
  @NonNull
  public static AvLantarenSeatAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_lantaren_seat_area, parent);
    // Binding against parent means the seat lookups search every child of parent, not only the
    // views this call just inflated.
    return bind(parent);
  }

  @NonNull
  public static AvLantarenSeatAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the resource
    // id of the failed lookup. Example: if seat1 and seat2 resolve but seat3 does not, the break
    // leaves id equal to R.id.seat3 and the message names seat3. If several are missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.seat1;
      // findChildViewById is generic, so the declared LantaRenSeatView type decides the cast; a
      // view with this id but another type fails with ClassCastException rather than the
      // missing-view error.
      LantaRenSeatView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.seat2;
      LantaRenSeatView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.seat3;
      LantaRenSeatView seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.seat4;
      LantaRenSeatView seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.seat5;
      LantaRenSeatView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.seat6;
      LantaRenSeatView seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.seat7;
      LantaRenSeatView seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.seat8;
      LantaRenSeatView seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new AvLantarenSeatAreaBinding(rootView, seat1, seat2, seat3, seat4, seat5, seat6,
          seat7, seat8);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // carries a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
