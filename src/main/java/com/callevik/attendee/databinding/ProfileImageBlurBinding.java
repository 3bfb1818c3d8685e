/*
 * Exposes the single ImageView of the profile_image_blur layout, along with static inflate and
 * bind methods that create or wrap that layout's view tree. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

public abstract class ProfileImageBlurBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Stores the image view it is given; a subclass has to supply it.
   */
  protected ProfileImageBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates profile_image_blur under root, adding it there only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_blur, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_image_blur, null, false, component);
  }

  public static ProfileImageBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileImageBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, on the assumption that it was inflated from profile_image_blur,
    // because that layout ID selects the binding class the cast expects.
    return (ProfileImageBlurBinding)bind(component, view, R.layout.profile_image_blur);
  }
}
