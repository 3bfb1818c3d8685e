package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Row views for an organizer mini profile: image, name, category and follow button.
 */
public abstract class OrganizerMiniProfileHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView category;

  @NonNull
  public final FollowProfileButton follow;

  @NonNull
  public final CustomTypeFaceTextView name;

  @NonNull
  public final ImageView userImage;

  protected OrganizerMiniProfileHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView category, FollowProfileButton follow,
      CustomTypeFaceTextView name, ImageView userImage) {
    // There is no inflate method here; callers create the binding through the subclass or a
    // view-based lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.follow = follow;
    this.name = name;
    this.userImage = userImage;
  }
}
