/*
 * Holds typed references to the four views of the organizer mini profile row (image, name,
 * category and follow button) and inflates that layout. The three-argument inflate supplies the
 * default binding component and defers to the four-argument form, which passes the mini profile
 * layout resource to inflateInternal. The implementation subclass decides which mapped slot feeds
 * each constructor argument.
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

import com.callevik.attendee.R;

import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OrganizerMiniProfileHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView category;

  @NonNull
  public final FollowProfileButton follow;

  @NonNull
  public final CustomTypeFaceTextView name;

  @NonNull
  public final ImageView userImage;

  /**
   * The implementation passes slots 3, 4, 2, 1 for category, follow, name and userImage; category
   * and name share a type, so swapping them would compile but label the wrong view.
   */
  protected OrganizerMiniProfileHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView category, FollowProfileButton follow,
      CustomTypeFaceTextView name, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.follow = follow;
    this.name = name;
    this.userImage = userImage;
  }

  @NonNull
  public static OrganizerMiniProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizerMiniProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrganizerMiniProfileHolderBinding>inflateInternal(inflater, R.layout.organizer_mini_profile_holder, root, attachToRoot, component);
  }
}
