/*
 * Finds the three required children of the last-selected location row (check image, subtitle,
 * title) and bundles them with the ConstraintLayout root. bind fails fast with the missing view's
 * resource name when any child is absent, and inflate only creates the row and passes it to bind.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class LocationLastSelectedLocationHolderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  private LocationLastSelectedLocationHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checked, @NonNull CustomTypeFaceTextView subtitle,
      @NonNull CustomTypeFaceTextView title) {
    this.rootView = rootView;
    this.checked = checked;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationLastSelectedLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it, while the
    // explicit addView keeps the returned root as the row itself.
    View root = inflater.inflate(R.layout.location_last_selected_location_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationLastSelectedLocationHolderBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view, and the
    // labelled block sends every failed lookup to one shared error path. For example, if subtitle
    // is absent, id is R.id.subtitle and the message ends in that resource name.
    int id;
    missingId: {
      id = R.id.checked;
      AppCompatImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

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

      return new LocationLastSelectedLocationHolderBinding((ConstraintLayout) rootView, checked,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
