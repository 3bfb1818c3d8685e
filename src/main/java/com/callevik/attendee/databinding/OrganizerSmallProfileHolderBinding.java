/*
 * View binding for the organizer small profile holder. inflate creates the view tree, and bind
 * looks up its single required child and returns a holder that keeps the FrameLayout root and the
 * organizer row. It keeps no dirty state and schedules no rebinds.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.ProfileFollowRowComponent;

/**
 * View binding for organizer_small_profile_holder: one organizer row with its follow button
 * (written from SmallProfileHolder, its only user).
 */
public final class OrganizerSmallProfileHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileFollowRowComponent organizerRow;

  private OrganizerSmallProfileHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileFollowRowComponent organizerRow) {
    this.rootView = rootView;
    this.organizerRow = organizerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizerSmallProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and attaches afterwards; when
    // attachToParent is true, parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.organizer_small_profile_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizerSmallProfileHolderBinding bind(@NonNull View rootView) {
    int id = R.id.organizer_row;
    // If organizer_row is absent, binding stops with a NullPointerException that names the
    // resource, instead of returning a holder with a null field.
    ProfileFollowRowComponent organizerRow = ViewBindings.findChildViewById(rootView, id);
    if (organizerRow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root view to be a FrameLayout.
    return new OrganizerSmallProfileHolderBinding((FrameLayout) rootView, organizerRow);
  }
}
