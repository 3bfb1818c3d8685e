/*
 * Holds typed references to the seventeen views of the password change layout and inflates that
 * layout into a binding. The inflate overloads pass R.layout.user_edit_password_fragment to
 * ViewDataBinding.inflateInternal, whose concrete subclass locates each view and hands it to the
 * protected constructor. The constructor stores each view in a final field fixed for the binding's
 * life. The three password inputs do not share a type: the new-password input is a PasswordField,
 * while the current and confirm inputs are LabeledEditText, so code handling them cannot treat the
 * three alike.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.HidePasswordButton;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.shared.ui.PasswordField;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserEditPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final CustomTypeFaceButton buttonContinue;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LabeledEditText edittextConfirmPassword;

  @NonNull
  public final LabeledEditText edittextCurrentPassword;

  /**
   * If the layout declares a different class for this view, the cast in the concrete binding
   * throws a ClassCastException at inflation.
   */
  @NonNull
  public final PasswordField edittextNewPassword;

  @NonNull
  public final ImageView headerBackArrow;

  /**
   * The title and subtitle labels are plain CustomTypeFaceTextView fields, and nothing in this
   * binding sets their text.
   */
  @NonNull
  public final CustomTypeFaceTextView labelChangePasswordSubtitle;

  @NonNull
  public final CustomTypeFaceTextView labelChangePasswordTitle;

  @NonNull
  public final ImageView profileImage;

  /**
   * This field is typed as HidePasswordButton, as is textviewShowHideConfirmPassword, so the
   * layout must use that class for both views.
   */
  @NonNull
  public final HidePasswordButton showHideCurrentPassword;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final HidePasswordButton textviewShowHideConfirmPassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout,
   * and are stored unchanged. _localFieldCount is the count of observable fields that
   * ViewDataBinding tracks, and the concrete subclass sets it to 0.
   */
  protected UserEditPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backgroundImage,
      PercentFrameLayout backgroundImageContainer, CustomTypeFaceButton buttonContinue,
      CustomCollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      LabeledEditText edittextConfirmPassword, LabeledEditText edittextCurrentPassword,
      PasswordField edittextNewPassword, ImageView headerBackArrow,
      CustomTypeFaceTextView labelChangePasswordSubtitle,
      CustomTypeFaceTextView labelChangePasswordTitle, ImageView profileImage,
      HidePasswordButton showHideCurrentPassword, StateLayout stateLayout,
      HidePasswordButton textviewShowHideConfirmPassword, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.edittextConfirmPassword = edittextConfirmPassword;
    this.edittextCurrentPassword = edittextCurrentPassword;
    this.edittextNewPassword = edittextNewPassword;
    this.headerBackArrow = headerBackArrow;
    this.labelChangePasswordSubtitle = labelChangePasswordSubtitle;
    this.labelChangePasswordTitle = labelChangePasswordTitle;
    this.profileImage = profileImage;
    this.showHideCurrentPassword = showHideCurrentPassword;
    this.stateLayout = stateLayout;
    this.textviewShowHideConfirmPassword = textviewShowHideConfirmPassword;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEditPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<UserEditPasswordFragmentBinding>inflateInternal(inflater, R.layout.user_edit_password_fragment, root, attachToRoot, component);
  }
}
