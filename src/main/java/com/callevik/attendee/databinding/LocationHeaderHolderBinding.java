/*
 * Wraps the location header layout, whose root view is itself the title text view, so the object
 * returned by inflate or bind has a root and a title that are the same instance.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class LocationHeaderHolderBinding {
  @NonNull
  private final CustomTypeFaceTextView rootView;

  @NonNull
  public final CustomTypeFaceTextView title;

  private LocationHeaderHolderBinding(@NonNull CustomTypeFaceTextView rootView,
      @NonNull CustomTypeFaceTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public CustomTypeFaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is always
    // the inflated view, never the parent. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.location_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHeaderHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTypeFaceTextView title = (CustomTypeFaceTextView) rootView;

    return new LocationHeaderHolderBinding((CustomTypeFaceTextView) rootView, title);
  }
}
