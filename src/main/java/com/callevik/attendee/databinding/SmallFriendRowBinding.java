/*
 * Holds direct references to the image, profile name, profile type and followers views of
 * small_friend_row. Static inflate and bind helpers all resolve to the library's inflation or
 * binding for that layout and cast the result to this type. The overloads without a component pass
 * the default one.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SmallFriendRowBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView followers;

  public final ImageView image;

  public final CustomTypeFaceTextView profileName;

  public final CustomTypeFaceTextView profileType;

  /**
   * Receives views the subclass has already located; the local field count tells the base class
   * how many observed objects to track.
   */
  protected SmallFriendRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView followers, ImageView image, CustomTypeFaceTextView profileName,
      CustomTypeFaceTextView profileType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followers = followers;
    this.image = image;
    this.profileName = profileName;
    this.profileType = profileType;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the returned root view is added
   * to it.
   */
  public static SmallFriendRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallFriendRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SmallFriendRowBinding)ViewDataBinding.<SmallFriendRowBinding>inflateInternal(inflater, R.layout.small_friend_row, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller attaches the returned root view.
   */
  public static SmallFriendRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallFriendRowBinding inflate(LayoutInflater inflater, Object component) {
    return (SmallFriendRowBinding)ViewDataBinding.<SmallFriendRowBinding>inflateInternal(inflater, R.layout.small_friend_row, null, false, component);
  }

  /**
   * For an existing root view of small_friend_row, such as a recycled row.
   */
  public static SmallFriendRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallFriendRowBinding bind(View view, Object component) {
    // The layout id tells the library which binding to create for the view.
    return (SmallFriendRowBinding)bind(component, view, R.layout.small_friend_row);
  }
}
