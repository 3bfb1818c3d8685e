/*
 * Holds typed references to the fourteen views of the user edit layout and inflates that layout
 * into a binding. The inflate overloads pass R.layout.user_edit_fragment to
 * ViewDataBinding.inflateInternal, whose concrete subclass locates each view and hands it to the
 * protected constructor. Each view is then kept in a final field, fixed for the binding's life.
 * Screens can therefore reach the name inputs, the continue button and the header parts without
 * looking them up by id.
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
import com.callevik.legacy.components.ui.LabeledEditText;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserEditFragmentBinding extends ViewDataBinding {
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

  /**
   * firstName and lastName are LabeledEditText. If the layout used another view class for either
   * of them, the cast in the concrete binding would throw a ClassCastException.
   */
  @NonNull
  public final LabeledEditText firstName;

  @NonNull
  public final CustomTypeFaceTextView header;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final CustomTypeFaceTextView labelEditPicture;

  @NonNull
  public final LabeledEditText lastName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names rather than their place in the
   * layout, and each one is stored as given. _localFieldCount tells ViewDataBinding how many
   * observable fields it tracks, and the concrete subclass sets it to 0.
   */
  protected UserEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backgroundImage, PercentFrameLayout backgroundImageContainer,
      CustomTypeFaceButton buttonContinue, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, LabeledEditText firstName, CustomTypeFaceTextView header,
      ImageView headerBackArrow, CustomTypeFaceTextView labelEditPicture, LabeledEditText lastName,
      ImageView profileImage, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstName = firstName;
    this.header = header;
    this.headerBackArrow = headerBackArrow;
    this.labelEditPicture = labelEditPicture;
    this.lastName = lastName;
    this.profileImage = profileImage;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<UserEditFragmentBinding>inflateInternal(inflater, R.layout.user_edit_fragment, root, attachToRoot, component);
  }
}
