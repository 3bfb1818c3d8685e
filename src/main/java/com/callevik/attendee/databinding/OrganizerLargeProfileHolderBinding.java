/*
 * Holds typed references to the eight views of organizer_large_profile_holder: divider, event date
 * and name, the event wrapper, follow button, image, profile category and profile name. Two static
 * inflate overloads create the binding from that layout. The shorter one fills in
 * DataBindingUtil's default component, and both end in ViewDataBinding.inflateInternal with the
 * layout id. The subclass supplies the views in constructor order.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Row views for a large organizer profile (onboarding's who-to-follow list): image, name, category,
 * follow button and the organizer's suggested event (written from OnboardingWhoToFollowHolder, its
 * only user).
 */
public abstract class OrganizerLargeProfileHolderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTypeFaceTextView eventDate;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final LinearLayout eventWrapper;

  @NonNull
  public final FollowProfileButton follow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTypeFaceTextView profileCategory;

  @NonNull
  public final CustomTypeFaceTextView profileName;

  /**
   * Each view is stored once in a final field. The caller must pass the views in this parameter
   * order, since five of them share the CustomTypeFaceTextView type and a swap would still
   * compile.
   */
  protected OrganizerLargeProfileHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, CustomTypeFaceTextView eventDate,
      CustomTypeFaceTextView eventName, LinearLayout eventWrapper, FollowProfileButton follow,
      ImageView image, CustomTypeFaceTextView profileCategory, CustomTypeFaceTextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventWrapper = eventWrapper;
    this.follow = follow;
    this.image = image;
    this.profileCategory = profileCategory;
    this.profileName = profileName;
  }

  /**
   * With attachToRoot false, root can still supply layout params without the row being added, as
   * adapters usually need.
   */
  @NonNull
  public static OrganizerLargeProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal along with the layout id, parent and attach flag.
   */
  @Deprecated
  @NonNull
  public static OrganizerLargeProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizerLargeProfileHolderBinding>inflateInternal(inflater, R.layout.organizer_large_profile_holder, root, attachToRoot, component);
  }
}
