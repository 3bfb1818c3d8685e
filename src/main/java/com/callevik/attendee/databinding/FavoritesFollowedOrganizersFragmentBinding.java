/*
 * Holds typed references to the views of the followed organizers layout, from the empty screen to
 * the who-to-follow section. It gives static ways to inflate that layout or to attach to a view
 * already inflated from it. The three inflate overloads meet in the four-argument form, which
 * calls ViewDataBinding.inflateInternal with the layout resource, and the two bind overloads meet
 * in the two-argument form. Fields are final and set once by the constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.favorites.ui.FavoriteEmptyState;
import com.callevik.attendee.legacy.follow.ui.WhoToFollow;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

import com.callevik.attendee.R;

/**
 * Binding for the followed organizers page: the list of followed organizers, its empty screen and the who-to-follow suggestions, inside the refresh and state layouts.
 */
public abstract class FavoritesFollowedOrganizersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FavoriteEmptyState emptyScreen;

  /**
   * Filled from subclass slot 3, while stateLayout comes from slot 1; the two are different views.
   */
  @NonNull
  public final StateLayout followedOrgStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WhoToFollow whoToFollow;

  /**
   * Parameter order, not slot order, decides which view lands in which field, so the subclass
   * casts its slots in this sequence.
   */
  protected FavoritesFollowedOrganizersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavoriteEmptyState emptyScreen, StateLayout followedOrgStateLayout, RecyclerView recyclerview, StateLayout stateLayout, CustomSwipeRefreshLayout swipeRefreshLayout, WhoToFollow whoToFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.followedOrgStateLayout = followedOrgStateLayout;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.whoToFollow = whoToFollow;
  }

  @NonNull
  public static FavoritesFollowedOrganizersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesFollowedOrganizersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesFollowedOrganizersFragmentBinding>inflateInternal(inflater, R.layout.favorites_followed_organizers_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesFollowedOrganizersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params; the caller attaches the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FavoritesFollowedOrganizersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesFollowedOrganizersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view of this layout; the cast narrows the ViewDataBinding that bind
    // returns.
    return (FavoritesFollowedOrganizersFragmentBinding)bind(component, view, R.layout.favorites_followed_organizers_fragment);
  }
}
