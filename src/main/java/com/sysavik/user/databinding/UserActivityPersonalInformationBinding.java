/*
 * Binds the personal information form layout, whose root is a ScrollView, and exposes typed
 * references to its text field, avatar image, user container and six form rows. The inflate
 * overloads build the tree and pass it to bind. bind looks up nine children by id in order, casts
 * the root only after all of them are found, and then calls the private constructor. The first
 * missing child aborts with an exception that carries its resource name.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.user.R;

public final class UserActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etMotto;

  /**
   * Unlike the root, this container is found by id as a descendant, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final UserInfoFormLayout layoutBirthday;

  @NonNull
  public final UserInfoFormLayout layoutCity;

  @NonNull
  public final UserInfoFormLayout layoutCountry;

  @NonNull
  public final UserInfoFormLayout layoutGender;

  @NonNull
  public final UserInfoFormLayout layoutNickname;

  @NonNull
  public final UserInfoFormLayout layoutProfession;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Six parameters share the UserInfoFormLayout type, so reordering arguments among them compiles
   * but binds the wrong rows.
   */
  private UserActivityPersonalInformationBinding(@NonNull ScrollView rootView,
      @NonNull EditText etMotto, @NonNull LinearLayout flLayoutUser, @NonNull ImageView ivAvatar,
      @NonNull UserInfoFormLayout layoutBirthday, @NonNull UserInfoFormLayout layoutCity,
      @NonNull UserInfoFormLayout layoutCountry, @NonNull UserInfoFormLayout layoutGender,
      @NonNull UserInfoFormLayout layoutNickname, @NonNull UserInfoFormLayout layoutProfession,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.etMotto = etMotto;
    this.flLayoutUser = flLayoutUser;
    this.ivAvatar = ivAvatar;
    this.layoutBirthday = layoutBirthday;
    this.layoutCity = layoutCity;
    this.layoutCountry = layoutCountry;
    this.layoutGender = layoutGender;
    this.layoutNickname = layoutNickname;
    this.layoutProfession = layoutProfession;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is a narrowing assignment, so a view with this id that is not an EditText fails with
      // a ClassCastException.
      id = R.id.et_motto;
      EditText etMotto = ViewBindings.findChildViewById(rootView, id);
      if (etMotto == null) {
        break missingId;
      }

      // Searched under rootView like the other children. If fl_layout_user is missing, the error
      // names it even though the root itself is a LinearLayout-free ScrollView.
      id = R.id.fl_layout_user;
      LinearLayout flLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      UserInfoFormLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_city;
      UserInfoFormLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_country;
      UserInfoFormLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      UserInfoFormLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      UserInfoFormLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_profession;
      UserInfoFormLayout layoutProfession = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfession == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a ScrollView is detected
      // only once every child has been found.
      ScrollView scrollView = (ScrollView) rootView;

      return new UserActivityPersonalInformationBinding((ScrollView) rootView, etMotto, flLayoutUser,
          ivAvatar, layoutBirthday, layoutCity, layoutCountry, layoutGender, layoutNickname,
          layoutProfession, scrollView);
    }
    // Example: if every child through layout_gender exists but layout_nickname does not, id holds
    // R.id.layout_nickname, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
