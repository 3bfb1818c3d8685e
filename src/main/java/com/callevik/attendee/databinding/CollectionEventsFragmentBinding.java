/*
 * Typed holder for the collection_events_fragment layout. It combines a coordinator layout with an
 * app bar, a collapsing toolbar and a blurred toolbar, back and share header images, a follow
 * button inside a card, two StateLayouts and a RecyclerView. The collection header is held as a
 * nested CollectionEventsDetailBinding rather than as separate views, so callers reach those views
 * through collectionDetails. Instances come from the inflate overloads, which pass the layout id
 * to inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.BlurredToolbar;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.FollowStateButton;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CollectionEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Nested binding for the included detail layout; the subclass forwards its lifecycle owner,
   * invalidation and execution to it.
   */
  @NonNull
  public final CollectionEventsDetailBinding collectionDetails;

  @NonNull
  public final BlurredToolbar collectionToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final StateLayout eventStateLayout;

  @NonNull
  public final CardView followButtonContainer;

  @NonNull
  public final FollowStateButton followButtonFooter;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final ImageView headerShareBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Views arrive in field order; the subclass passes 1 for _localFieldCount, where the other
   * bindings here pass 0.
   */
  protected CollectionEventsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CollectionEventsDetailBinding collectionDetails, BlurredToolbar collectionToolbar,
      CoordinatorLayout coordinatorLayout, StateLayout eventStateLayout,
      CardView followButtonContainer, FollowStateButton followButtonFooter,
      ImageView headerBackArrow, ImageView headerShareBtn, RecyclerView recyclerview,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectionDetails = collectionDetails;
    this.collectionToolbar = collectionToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.eventStateLayout = eventStateLayout;
    this.followButtonContainer = followButtonContainer;
    this.followButtonFooter = followButtonFooter;
    this.headerBackArrow = headerBackArrow;
    this.headerShareBtn = headerShareBtn;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static CollectionEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, root only supplies layout parameters and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<CollectionEventsFragmentBinding>inflateInternal(inflater, R.layout.collection_events_fragment, root, attachToParent, component);
  }
}
