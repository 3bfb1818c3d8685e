/*
 * Holds the subtitle and title views of a popular location row together with its LinearLayout
 * root. inflate creates the row, and bind looks up the two children, throwing with the resource
 * name of the first one it cannot find.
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

public final class LocationPopularLocationHolderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  private LocationPopularLocationHolderBinding(@NonNull LinearLayout rootView,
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
  public static LocationPopularLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached by hand after inflation, so the returned root is always the row; true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.location_popular_location_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPopularLocationHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run subtitle first, then title, and id is set before each one, so a row missing
    // both children reports subtitle.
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

      // The root is cast to LinearLayout without a check, so binding a root of another type throws
      // ClassCastException.
      return new LocationPopularLocationHolderBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
