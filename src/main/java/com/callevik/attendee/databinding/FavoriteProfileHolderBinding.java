/*
 * Declares the typed view fields of one layout and the static entry points that inflate it or
 * attach to an already inflated view. Each inflate overload funnels into inflateInternal with
 * R.layout.favorite_profile_holder, and each bind overload into the library bind for the same
 * layout. Both pass the default component when none is given, and the concrete subclass supplies
 * the views through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import com.callevik.attendee.R;

/**
 * Row views for a followed organizer: its image (behind the image state selector) and its name.
 */
public abstract class FavoriteProfileHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final CustomTypeFaceTextView profileName;

  @NonNull
  public final StateSelector userImageState;

  /**
   * The views arrive already found by the subclass; they are stored once and never reassigned.
   */
  protected FavoriteProfileHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, CustomTypeFaceTextView profileName, StateSelector userImageState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.userImageState = userImageState;
  }

  @NonNull
  public static FavoriteProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the layout params be resolved against it; attachToRoot false leaves
    // adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteProfileHolderBinding>inflateInternal(inflater, R.layout.favorite_profile_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against one and nothing is
    // attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteProfileHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteProfileHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library's bind, which reuses a binding already stored on the view.
    return (FavoriteProfileHolderBinding)bind(component, view, R.layout.favorite_profile_holder);
  }
}
