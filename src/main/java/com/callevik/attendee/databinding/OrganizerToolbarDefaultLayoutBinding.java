/*
 * Holds typed references to the seven views of the organizer toolbar default layout and offers
 * static ways to get them, either by inflating that layout or by binding a view tree that already
 * exists. Every factory passes R.layout.organizer_toolbar_default_layout to ViewDataBinding. The
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly. The class looks up no views itself: a concrete
 * subclass finds them and hands them to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract, so inflate and bind return a concrete subclass such as
 * OrganizerToolbarDefaultLayoutBindingImpl, which locates the views; callers only see this type's
 * fields.
 */
public abstract class OrganizerToolbarDefaultLayoutBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final PercentFrameLayout backgroundImageContainer;

  public final FollowProfileButton follow;

  public final ImageView followerIcon;

  public final CustomTypeFaceTextView name;

  public final CustomTypeFaceTextView organizerLabel;

  public final ImageView profileImage;

  /**
   * The views are stored exactly as received, so a null passed in stays null in its field;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected OrganizerToolbarDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, PercentFrameLayout backgroundImageContainer,
      FollowProfileButton follow, ImageView followerIcon, CustomTypeFaceTextView name,
      CustomTypeFaceTextView organizerLabel, ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.follow = follow;
    this.followerIcon = followerIcon;
    this.name = name;
    this.organizerLabel = organizerLabel;
    this.profileImage = profileImage;
  }

  @NonNull
  public static OrganizerToolbarDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerToolbarDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizerToolbarDefaultLayoutBinding>inflateInternal(inflater, R.layout.organizer_toolbar_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizerToolbarDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrganizerToolbarDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root view has no parent layout
    // parameters until the caller places it in a container.
    return ViewDataBinding.<OrganizerToolbarDefaultLayoutBinding>inflateInternal(inflater, R.layout.organizer_toolbar_default_layout, null, false, component);
  }

  public static OrganizerToolbarDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizerToolbarDefaultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from organizer_toolbar_default_layout,
    // because the result is cast to this type.
    return (OrganizerToolbarDefaultLayoutBinding)bind(component, view, R.layout.organizer_toolbar_default_layout);
  }
}
