/*
 * Gives typed access to the user_fragment layout through eight view fields and one bindable
 * UserProfile variable kept in mUser. The inflate overloads build the screen and return its
 * binding. The bind overloads wrap a view inflated from the layout. Callers supply the profile
 * through setUser, which this abstract class leaves to its subclass. That subclass stores the
 * value in mUser, and getUser returns it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones that call ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCollapsingToolbarLayout;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.callevik.models.common.UserProfile;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the layout's root view, mapped to slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomTypeFaceTextView name;

  /**
   * Receives the user's image during binding, through DestinationProfileBinding.setUserImage.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Its title is set from the user's name during binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setUser, and read by getUser and by the subclass's
   * executeBindings. It stays null until a profile is set.
   */
  @Bindable
  protected UserProfile mUser;

  /**
   * Subclasses pass the views in the order of these parameters, which differs from their slot
   * numbers.
   */
  protected UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, CustomTypeFaceTextView name, ImageView profileImage,
      RecyclerView recyclerView, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.name = name;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value and schedule a rebind. Passing null is allowed.
   */
  public abstract void setUser(@Nullable UserProfile user);

  @Nullable
  public UserProfile getUser() {
    // Returns the last value given to setUser, or null before any call.
    return mUser;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root and attachToRoot are forwarded with the layout id, so attachment is the caller's
    // choice.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, null, false, component);
  }

  public static UserFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from user_fragment, which the layout id passed here
    // identifies.
    return (UserFragmentBinding)bind(component, view, R.layout.user_fragment);
  }
}
