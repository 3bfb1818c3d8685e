/*
 * Exposes the twenty views of the profile layout as public final fields and offers static ways to
 * get them. The inflate methods build a new view tree from R.layout.profile_fragment, and the bind
 * methods wrap a view that was already inflated from that layout. The constructor only stores the
 * views it receives, so a subclass must look them up and pass them in this exact parameter order.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * calls the matching deprecated overload, which does the work.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.components.FollowButton;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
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
  public final FollowButton follow;

  @NonNull
  public final ImageView headerBackArrow;

  @NonNull
  public final ImageView headerMoreBtn;

  @NonNull
  public final CustomTypeFaceTextView name;

  @NonNull
  public final CustomTypeFaceTextView organizerLabel;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout profileLinks;

  @NonNull
  public final CustomTypeFaceTextView profileSocialHeading;

  @NonNull
  public final CustomTypeFaceTextView profileSummary;

  @NonNull
  public final CustomTypeFaceTextView profileSummaryHeading;

  @NonNull
  public final CustomTypeFaceTextView profileSummaryReadMore;

  @NonNull
  public final LinearLayout profileText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields to track, and each
   * view argument is stored unchanged in the field of the same name.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backgroundImage, PercentFrameLayout backgroundImageContainer,
      CustomCollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      FollowButton follow, ImageView headerBackArrow, ImageView headerMoreBtn,
      CustomTypeFaceTextView name, CustomTypeFaceTextView organizerLabel, ImageView profileImage,
      LinearLayout profileLinks, CustomTypeFaceTextView profileSocialHeading,
      CustomTypeFaceTextView profileSummary, CustomTypeFaceTextView profileSummaryHeading,
      CustomTypeFaceTextView profileSummaryReadMore, LinearLayout profileText,
      RecyclerView recyclerView, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.follow = follow;
    this.headerBackArrow = headerBackArrow;
    this.headerMoreBtn = headerMoreBtn;
    this.name = name;
    this.organizerLabel = organizerLabel;
    this.profileImage = profileImage;
    this.profileLinks = profileLinks;
    this.profileSocialHeading = profileSocialHeading;
    this.profileSummary = profileSummary;
    this.profileSummaryHeading = profileSummaryHeading;
    this.profileSummaryReadMore = profileSummaryReadMore;
    this.profileText = profileText;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater uses root to build layout parameters even when attachToRoot is false; when
    // attachToRoot is true it also adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the profile layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives back a detached tree with no parent layout parameters, which
    // the caller must add to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new tree, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID chooses which binding class is built, and the cast relies on the view having
    // come from profile_fragment.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
