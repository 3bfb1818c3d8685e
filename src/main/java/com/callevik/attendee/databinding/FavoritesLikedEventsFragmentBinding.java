/*
 * Holds typed references to the views of the liked events layout, including the tags group and the
 * tags flow layout. It gives static ways to inflate that layout or to attach to a view already
 * inflated from it. The inflate overloads end in the four-argument call to
 * ViewDataBinding.inflateInternal with the layout resource. The bind overloads end in the
 * two-argument form, which casts the result. Each field is written once, by the constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.favorites.ui.FavoriteEmptyState;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;
import org.apmem.tools.layouts.FlowLayout;

import com.callevik.attendee.R;

/**
 * Binding for the liked events page: the list of liked events, its empty screen with suggested tags, inside the refresh and state layouts.
 */
public abstract class FavoritesLikedEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FavoriteEmptyState emptyScreen;

  @NonNull
  public final StateLayout likedStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * FlowLayout from subclass slot 7; tagsGroup, the LinearLayout from slot 6, is a separate field.
   */
  @NonNull
  public final FlowLayout tags;

  @NonNull
  public final LinearLayout tagsGroup;

  /**
   * Seven views come in parameter order; the subclass passes 0 local fields because it observes
   * nothing.
   */
  protected FavoritesLikedEventsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FavoriteEmptyState emptyScreen, StateLayout likedStateLayout, RecyclerView recyclerview, StateLayout stateLayout, CustomSwipeRefreshLayout swipeRefreshLayout, FlowLayout tags, LinearLayout tagsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreen = emptyScreen;
    this.likedStateLayout = likedStateLayout;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tags = tags;
    this.tagsGroup = tagsGroup;
  }

  @NonNull
  public static FavoritesLikedEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesLikedEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesLikedEventsFragmentBinding>inflateInternal(inflater, R.layout.favorites_liked_events_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesLikedEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds the returned root to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FavoritesLikedEventsFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component, which is null unless DataBindingUtil.setDefaultComponent
    // was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesLikedEventsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id.
    return (FavoritesLikedEventsFragmentBinding)bind(component, view, R.layout.favorites_liked_events_fragment);
  }
}
