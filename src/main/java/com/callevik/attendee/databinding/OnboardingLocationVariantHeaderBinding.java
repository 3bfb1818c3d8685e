/*
 * Declares typed references for a collapsing app-bar variant of the onboarding location header:
 * the AppBarLayout, its CollapsingToolbarLayout and Toolbar, a ComposeView named layout, and the
 * child binding of the included location-picker search header. The protected constructor is the
 * only place these final fields are set.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class OnboardingLocationVariantHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ComposeView layout;

  @NonNull
  public final LocationPickerSearchHeaderBinding locationPickerSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in alphabetical field order, and subclasses must pass the views and the
   * child binding in exactly that order.
   */
  protected OnboardingLocationVariantHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ComposeView layout,
      LocationPickerSearchHeaderBinding locationPickerSearchHeader, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.layout = layout;
    this.locationPickerSearchHeader = locationPickerSearchHeader;
    this.toolbar = toolbar;
  }
}
