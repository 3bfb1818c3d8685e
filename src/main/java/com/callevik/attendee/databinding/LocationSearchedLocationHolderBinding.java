/*
 * Binds a searched location row: bind finds the subtitle and title children under the given
 * LinearLayout root and wraps them, and inflate builds the row from its layout and hands it to
 * bind. A missing child stops the process with a NullPointerException that names that view's
 * resource.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class LocationSearchedLocationHolderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  private LocationSearchedLocationHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypeFaceTextView subtitle, @NonNull CustomTypeFaceTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchedLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the row joins the parent only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.location_searched_location_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchedLocationHolderBinding bind(@NonNull View rootView) {
    int id;
    // At the first null lookup, control leaves the block with id still set to that view, and the
    // shared error path turns it into a resource name.
    missingId: {
      id = R.id.subtitle;
      CustomTypeFaceTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTypeFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LocationSearchedLocationHolderBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
