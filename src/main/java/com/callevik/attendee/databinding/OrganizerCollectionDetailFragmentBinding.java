/*
 * Holds typed references to the organizer collection detail screen: an app bar with a collapsing
 * toolbar, two state layouts, a list and the binding of an included header. The static inflate
 * methods resolve the detail fragment layout through the data binding library, taking either the
 * default component or a supplied one. The constructor only stores the references it is given, and
 * the implementation subclass decides which mapped slot feeds each field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OrganizerCollectionDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Toolbar collectionToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This view and stateLayout below share a type but come from different ids (event_state_layout
   * and state_layout), so mixing them up still compiles but switches the wrong view.
   */
  @NonNull
  public final StateLayout eventStateLayout;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final ImageView headerShareBtn;

  /**
   * This field is a binding rather than a view; the header's own views are reached through it, and
   * the implementation keeps its invalidation, pending check and lifecycle owner in step with this
   * binding.
   */
  @NonNull
  public final OrganizerCollectionDetailHeaderBinding organizerCollectionDetails;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The arguments must arrive in the same order as the casts in the implementation's constructor;
   * with two ImageView and two StateLayout parameters, a swap compiles without error.
   */
  protected OrganizerCollectionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CustomCollapsingToolbarLayout collapsingToolbarLayout, Toolbar collectionToolbar,
      CoordinatorLayout coordinatorLayout, StateLayout eventStateLayout, ImageView headerBackArrow,
      ImageView headerShareBtn, OrganizerCollectionDetailHeaderBinding organizerCollectionDetails,
      RecyclerView recyclerview, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collectionToolbar = collectionToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.eventStateLayout = eventStateLayout;
    this.headerBackArrow = headerBackArrow;
    this.headerShareBtn = headerShareBtn;
    this.organizerCollectionDetails = organizerCollectionDetails;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static OrganizerCollectionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one; the result is the same as
    // the four-argument call with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizerCollectionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with the detail fragment layout resource, so the
    // include and id mapping of the implementation apply to the result.
    return ViewDataBinding.<OrganizerCollectionDetailFragmentBinding>inflateInternal(inflater, R.layout.organizer_collection_detail_fragment, root, attachToRoot, component);
  }
}
