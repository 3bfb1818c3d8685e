/*
 * Wraps the attendee_activity layout, whose root is a ConstraintLayout, and exposes its state
 * layout, two frame layouts, navigation bar and navigation popup as fields. Both inflate overloads
 * build the view tree and hand it to bind. bind finds the five children by id in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise it throws a NullPointerException
 * that names the first id not found.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.InnerNavigationView;
import com.callevik.attendee.legacy.common.components.NavigationPopupView;
import com.callevik.attendee.legacy.common.components.StateLayout;

/**
 * Only holds the references found at bind time and never searches the tree again, so views
 * replaced later are not reflected in these fields.
 */
public final class AttendeeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateLayout attendeeActivityStateLayout;

  @NonNull
  public final FrameLayout dialogOverlayFrame;

  @NonNull
  public final FrameLayout mainContentView;

  @NonNull
  public final InnerNavigationView.NavigationView navigationBar;

  @NonNull
  public final NavigationPopupView navigationPopupView;

  private AttendeeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout attendeeActivityStateLayout, @NonNull FrameLayout dialogOverlayFrame,
      @NonNull FrameLayout mainContentView, @NonNull InnerNavigationView.NavigationView navigationBar,
      @NonNull NavigationPopupView navigationPopupView) {
    this.rootView = rootView;
    this.attendeeActivityStateLayout = attendeeActivityStateLayout;
    this.dialogOverlayFrame = dialogOverlayFrame;
    this.mainContentView = mainContentView;
    this.navigationBar = navigationBar;
    this.navigationPopupView = navigationPopupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stands alone until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root. With true,
    // inflate would return the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.attendee_activity, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If dialog_overlay_frame and
      // navigation_bar are both absent, id still holds dialog_overlay_frame when the block is
      // left, so only that name is reported.
      id = R.id.attendee_activity_state_layout;
      StateLayout attendeeActivityStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeeActivityStateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_overlay_frame;
      FrameLayout dialogOverlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogOverlayFrame == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      FrameLayout mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      InnerNavigationView.NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_popup_view;
      NavigationPopupView navigationPopupView = ViewBindings.findChildViewById(rootView, id);
      if (navigationPopupView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AttendeeActivityBinding((ConstraintLayout) rootView, attendeeActivityStateLayout,
          dialogOverlayFrame, mainContentView, navigationBar, navigationPopupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
