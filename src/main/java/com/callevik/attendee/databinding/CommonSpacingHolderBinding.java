/*
 * Wraps the spacer row's root view so callers reach it through getRoot; the layout has no child
 * views, so the root is the only thing held.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callevik.attendee.R;

/**
 * View binding for common_spacing_holder: an empty spacer row with no child views (written from
 * SpacingHolder, its only user).
 */
public final class CommonSpacingHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonSpacingHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpacingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent, when given, supplies layout params
    // without adding the view; it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_spacing_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpacingHolderBinding bind(@NonNull View rootView) {
    // Performs no lookups or checks, since no child views need finding; the view is wrapped as
    // given.
    return new CommonSpacingHolderBinding(rootView);
  }
}
