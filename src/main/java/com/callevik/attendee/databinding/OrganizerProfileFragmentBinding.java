/*
 * Holds the views of the organizer profile layout as final fields, each set once by the
 * constructor that a concrete binding calls after it has found the views. The app bar, collapsing
 * toolbar, header buttons, state layout, tabs and pager are all typed to their view classes, so
 * callers use them without casting.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View holder for organizer_profile_fragment, which organizer_profile_viewstub_fragment inflates. The toolbar stub is the only part that may
 * not yet be inflated.
 */
public abstract class OrganizerProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final ImageView headerContactBtn;

  @NonNull
  public final ImageView headerShareBtn;

  @NonNull
  public final StateLayout organizerStateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the one field marked nullable, so callers check it before reaching the inflated
   * toolbar through the proxy.
   */
  @Nullable
  public final ViewStubProxy toolbarStub;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass passes the views in this order; the first three arguments belong to ViewDataBinding
   * and go straight to it.
   */
  protected OrganizerProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CustomCollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      ImageView headerBackArrow, ImageView headerContactBtn, ImageView headerShareBtn,
      StateLayout organizerStateLayout, TabLayout tabLayout, Toolbar toolbar,
      ViewStubProxy toolbarStub, ViewPager2 viewPager) {
    // The base binding must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headerBackArrow = headerBackArrow;
    this.headerContactBtn = headerContactBtn;
    this.headerShareBtn = headerShareBtn;
    this.organizerStateLayout = organizerStateLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Kept as the proxy, not as a view, because the stub is replaced once inflated.
    this.toolbarStub = toolbarStub;
    this.viewPager = viewPager;
  }
}
