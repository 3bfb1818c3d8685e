/*
 * Exposes the follow button, the profile image and its card, and the name, type text and proof
 * views of small_profile_row as fields. Inflate and bind helpers hand that layout id to the
 * library and cast the result to this type. Overloads without a component pass the default
 * component, so the component-taking overloads are the only ones that call the library.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.components.FollowButton;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SmallProfileRowBinding extends ViewDataBinding {
  /**
   * Kept as FollowButton rather than View, so callers need no cast.
   */
  public final FollowButton follow;

  public final ImageView image;

  public final CardView imageCardView;

  public final CustomTypeFaceTextView profileName;

  public final CustomTypeFaceTextView profileTypeText;

  public final CustomTypeFaceTextView proof;

  /**
   * Views arrive already located by the subclass; this constructor only stores them after the base
   * class is set up with the field count.
   */
  protected SmallProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowButton follow, ImageView image, CardView imageCardView,
      CustomTypeFaceTextView profileName, CustomTypeFaceTextView profileTypeText,
      CustomTypeFaceTextView proof) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.image = image;
    this.imageCardView = imageCardView;
    this.profileName = profileName;
    this.profileTypeText = profileTypeText;
    this.proof = proof;
  }

  /**
   * root supplies layout parameters; with attachToRoot false the returned root view stays
   * unattached.
   */
  public static SmallProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallProfileRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SmallProfileRowBinding)ViewDataBinding.<SmallProfileRowBinding>inflateInternal(inflater, R.layout.small_profile_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view.
   */
  public static SmallProfileRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallProfileRowBinding inflate(LayoutInflater inflater, Object component) {
    return (SmallProfileRowBinding)ViewDataBinding.<SmallProfileRowBinding>inflateInternal(inflater, R.layout.small_profile_row, null, false, component);
  }

  /**
   * Wraps an existing root view of small_profile_row without inflating anything.
   */
  public static SmallProfileRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallProfileRowBinding bind(View view, Object component) {
    // The layout id selects which binding the library builds for the view.
    return (SmallProfileRowBinding)bind(component, view, R.layout.small_profile_row);
  }
}
