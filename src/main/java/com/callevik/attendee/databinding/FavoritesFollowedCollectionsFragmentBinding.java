/*
 * Holds typed references to the views of the followed collections layout and gives static ways to
 * inflate it or to attach to a view already inflated from it. Every inflate overload ends in the
 * four-argument form, which passes the layout resource to ViewDataBinding.inflateInternal. Both
 * bind overloads end in the two-argument form, which casts the result of ViewDataBinding.bind. The
 * constructor writes each view field once.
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
import com.callevik.attendee.legacy.collection.ui.CollectionCarouselComponent;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.favorites.ui.FavoriteEmptyState;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

import com.callevik.attendee.R;

/**
 * Binding for the followed collections page: the list of followed collections, its empty screen and the carousel of suggested collections, inside the refresh and state layouts.
 */
public abstract class FavoritesFollowedCollectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollectionCarouselComponent collectionsCarousel;

  @NonNull
  public final FavoriteEmptyState emptyScreen;

  @NonNull
  public final StateLayout followedCollectionStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Second StateLayout, filled from subclass slot 1; keep it apart from
   * followedCollectionStateLayout, which comes from slot 3.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive in the order listed here, not in slot order; the subclass passes 0 local fields,
   * so no observers are set up.
   */
  protected FavoritesFollowedCollectionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollectionCarouselComponent collectionsCarousel, FavoriteEmptyState emptyScreen, StateLayout followedCollectionStateLayout, RecyclerView recyclerview, StateLayout stateLayout, CustomSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsCarousel = collectionsCarousel;
    this.emptyScreen = emptyScreen;
    this.followedCollectionStateLayout = followedCollectionStateLayout;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FavoritesFollowedCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, or null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesFollowedCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesFollowedCollectionsFragmentBinding>inflateInternal(inflater, R.layout.favorites_followed_collections_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesFollowedCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent layout params and the caller must add it
    // to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FavoritesFollowedCollectionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesFollowedCollectionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding pick the binding class for the view; the cast narrows the
    // shared return type to this class.
    return (FavoritesFollowedCollectionsFragmentBinding)bind(component, view, R.layout.favorites_followed_collections_fragment);
  }
}
