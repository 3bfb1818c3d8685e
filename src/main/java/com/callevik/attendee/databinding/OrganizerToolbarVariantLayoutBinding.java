/*
 * Holds typed references to the thirteen views of the organizer toolbar variant layout. Besides
 * the image, name and follow views, it has follower and event count and label texts, a divider
 * between the stats, and an inline alert with a description and a close button. Static inflate and
 * bind methods reach ViewDataBinding with R.layout.organizer_toolbar_variant_layout. The overloads
 * that take no component use DataBindingUtil's default component and forward to the deprecated
 * explicit-component overloads. Finding the views is left to a concrete subclass, which passes
 * them to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract; inflate and bind return a concrete subclass such as
 * OrganizerToolbarVariantLayoutBindingImpl, which fills these fields.
 */
public abstract class OrganizerToolbarVariantLayoutBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final PercentFrameLayout backgroundImageContainer;

  public final ImageView closeFollowDescriptionButton;

  public final TextView description;

  public final FollowProfileButton follow;

  /**
   * Typed as RelativeLayout, so the alert's children (description and
   * closeFollowDescriptionButton) are reached through their own fields rather than by searching
   * this container.
   */
  public final RelativeLayout inlineAlert;

  public final CustomTypeFaceTextView name;

  public final CustomTypeFaceTextView organizerEventCount;

  public final CustomTypeFaceTextView organizerEventLabel;

  public final CustomTypeFaceTextView organizerFollowerCount;

  public final CustomTypeFaceTextView organizerFollowerLabel;

  /**
   * Held as a plain View, so only View methods, such as visibility, are available without a cast.
   */
  public final View organizerStatsDivider;

  public final ImageView profileImage;

  /**
   * The parameters follow field-name order, not the on-screen order. A subclass must pass each
   * view into the matching position, or a view of the right type could land in the wrong field,
   * since several of them are CustomTypeFaceTextView.
   */
  protected OrganizerToolbarVariantLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, PercentFrameLayout backgroundImageContainer,
      ImageView closeFollowDescriptionButton, TextView description, FollowProfileButton follow,
      RelativeLayout inlineAlert, CustomTypeFaceTextView name,
      CustomTypeFaceTextView organizerEventCount, CustomTypeFaceTextView organizerEventLabel,
      CustomTypeFaceTextView organizerFollowerCount, CustomTypeFaceTextView organizerFollowerLabel,
      View organizerStatsDivider, ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.closeFollowDescriptionButton = closeFollowDescriptionButton;
    this.description = description;
    this.follow = follow;
    this.inlineAlert = inlineAlert;
    this.name = name;
    this.organizerEventCount = organizerEventCount;
    this.organizerEventLabel = organizerEventLabel;
    this.organizerFollowerCount = organizerFollowerCount;
    this.organizerFollowerLabel = organizerFollowerLabel;
    this.organizerStatsDivider = organizerStatsDivider;
    this.profileImage = profileImage;
  }

  @NonNull
  public static OrganizerToolbarVariantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerToolbarVariantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizerToolbarVariantLayoutBinding>inflateInternal(inflater, R.layout.organizer_toolbar_variant_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizerToolbarVariantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerToolbarVariantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<OrganizerToolbarVariantLayoutBinding>inflateInternal(inflater, R.layout.organizer_toolbar_variant_layout, null, false, component);
  }

  public static OrganizerToolbarVariantLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizerToolbarVariantLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from organizer_toolbar_variant_layout,
    // because the result is cast to this type.
    return (OrganizerToolbarVariantLayoutBinding)bind(component, view, R.layout.organizer_toolbar_variant_layout);
  }
}
