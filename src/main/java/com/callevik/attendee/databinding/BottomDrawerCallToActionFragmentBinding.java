/*
 * Wraps the bottom_drawer_call_to_action_fragment layout, whose root is a ConstraintLayout, and
 * exposes its cancel button, action button, icon, title and circle image as fields. Both inflate
 * overloads inflate without attaching, optionally add the root to parent, and then call bind. bind
 * checks the five ids in a fixed order and returns the holder only when all are present; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class BottomDrawerCallToActionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final CustomTypeFaceButton ctaButton;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final CustomTypeFaceTextView ctaTitle;

  @NonNull
  public final ImageView imageWrapperCircle;

  private BottomDrawerCallToActionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull CustomTypeFaceButton ctaButton,
      @NonNull ImageView ctaIcon, @NonNull CustomTypeFaceTextView ctaTitle,
      @NonNull ImageView imageWrapperCircle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ctaButton = ctaButton;
    this.ctaIcon = ctaIcon;
    this.ctaTitle = ctaTitle;
    this.imageWrapperCircle = imageWrapperCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDrawerCallToActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDrawerCallToActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.bottom_drawer_call_to_action_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDrawerCallToActionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups decides what is reported. If cta_icon and cta_title are both
      // missing, the search stops at cta_icon, so only that name reaches the message and cta_title
      // is never checked.
      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cta_button;
      CustomTypeFaceButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.cta_icon;
      ImageView ctaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_title;
      CustomTypeFaceTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      id = R.id.image_wrapper_circle;
      ImageView imageWrapperCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapperCircle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root is one; a different root type throws
      // ClassCastException.
      return new BottomDrawerCallToActionFragmentBinding((ConstraintLayout) rootView, cancelButton,
          ctaButton, ctaIcon, ctaTitle, imageWrapperCircle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
