/*
 * Declares the view fields of an organizer profile screen: an app bar with a collapsing toolbar, a
 * toolbar and a background image; header views such as name, label, image, summary and follow
 * button; link containers; a RecyclerView; and a StateLayout. The fields are public and final, and
 * a subclass fills them once through the protected constructor. Callers then read the views as
 * fields instead of searching by id. This class binds no data itself and only stores view
 * references.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OldOrganizerProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The background image and its PercentFrameLayout container are separate fields, so a caller can
   * change either one without going through the other.
   */
  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * FollowProfileButton is stored here only as a reference; this class attaches no listener or
   * state to it.
   */
  @NonNull
  public final FollowProfileButton follow;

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
  public final LinearLayout socialLinks;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments after _localFieldCount follow the alphabetical order of the field names, and a
   * subclass must pass them in exactly this order. Swapping two ImageView or two
   * CustomTypeFaceTextView arguments would still compile but would bind the wrong views, for
   * example headerBackArrow and headerMoreBtn.
   */
  protected OldOrganizerProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backgroundImage,
      PercentFrameLayout backgroundImageContainer,
      CustomCollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      FollowProfileButton follow, ImageView headerBackArrow, ImageView headerMoreBtn,
      CustomTypeFaceTextView name, CustomTypeFaceTextView organizerLabel, ImageView profileImage,
      LinearLayout profileLinks, CustomTypeFaceTextView profileSocialHeading,
      CustomTypeFaceTextView profileSummary, CustomTypeFaceTextView profileSummaryHeading,
      CustomTypeFaceTextView profileSummaryReadMore, LinearLayout profileText,
      RecyclerView recyclerView, LinearLayout socialLinks, StateLayout stateLayout,
      Toolbar toolbar) {
    // The first three arguments go to ViewDataBinding unchanged. The twenty-one views are then
    // stored without null checks, even though each field is marked @NonNull.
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
    this.socialLinks = socialLinks;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }
}
