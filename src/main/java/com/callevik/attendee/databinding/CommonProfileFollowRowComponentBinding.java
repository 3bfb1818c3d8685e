/*
 * Binds the views of the common_profile_follow_row_component layout to typed fields. inflate
 * creates the row and optionally attaches it to a parent. It then calls bind, which looks up each
 * of five child views by id and wraps them with the root ConstraintLayout. A missing child fails
 * at once with a NullPointerException naming the absent id, so callers get either a fully
 * populated binding or an exception.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class CommonProfileFollowRowComponentBinding {
  private final ConstraintLayout rootView;

  public final FollowProfileButton follow;

  public final CardView imageCardView;

  public final ImageView profileImage;

  public final CustomTypeFaceTextView profileName;

  public final ComposeView rating;

  private CommonProfileFollowRowComponentBinding(ConstraintLayout rootView,
      FollowProfileButton follow, CardView imageCardView,
      ImageView profileImage, CustomTypeFaceTextView profileName,
      ComposeView rating) {
    this.rootView = rootView;
    this.follow = follow;
    this.imageCardView = imageCardView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.rating = rating;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonProfileFollowRowComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, and bind
    // needs the row as its root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.common_profile_follow_row_component, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonProfileFollowRowComponentBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.follow;
      FollowProfileButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomTypeFaceTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.rating;
      ComposeView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new CommonProfileFollowRowComponentBinding((ConstraintLayout) rootView, follow,
          imageCardView, profileImage, profileName, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
