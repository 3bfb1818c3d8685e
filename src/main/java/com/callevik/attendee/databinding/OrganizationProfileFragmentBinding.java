/*
 * Typed holder for the views of the organization_profile_fragment layout, so callers read public
 * final fields instead of looking views up by id. A subclass finds the views and hands them to the
 * protected constructor, which stores each one exactly once. The static inflate methods are the
 * entry point. The three-argument form supplies the default binding component and delegates to the
 * four-argument form. That form has ViewDataBinding.inflateInternal inflate the layout and return
 * the binding built for it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OrganizationProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final CustomTypeFaceTextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order is fixed, and each subclass must pass its views in exactly this order.
   * _localFieldCount goes straight to ViewDataConsumerBinding's constructor as the number of
   * observed fields the subclass tracks.
   */
  protected OrganizationProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backgroundImage,
      PercentFrameLayout backgroundImageContainer, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, ImageView headerBackArrow, CustomTypeFaceTextView name,
      ImageView profileImage, RecyclerView recyclerView, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerBackArrow = headerBackArrow;
    this.name = name;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static OrganizationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds. That may be null when none
    // was set, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a null root nothing is
    // attached, and the binding still owns the new view tree.
    return ViewDataBinding.<OrganizationProfileFragmentBinding>inflateInternal(inflater, R.layout.organization_profile_fragment, root, attachToRoot, component);
  }
}
