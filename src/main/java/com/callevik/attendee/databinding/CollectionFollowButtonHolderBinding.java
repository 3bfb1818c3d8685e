/*
 * Wraps the collection_follow_button_holder layout and finds its one id'd view, the follow button,
 * once, so callers reach it through a field. Both ways in end in bind. inflate always inflates
 * without attaching, adds the root to the parent only when asked, and then calls bind. bind is the
 * single place that checks the button exists and casts the root.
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
import com.callevik.attendee.legacy.common.components.FollowStateButton;

/**
 * View binding for collection_follow_button_holder: the follow button at the end of a collection's
 * event list.
 */
public final class CollectionFollowButtonHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FollowStateButton followButtonHolder;

  private CollectionFollowButtonHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FollowStateButton followButtonHolder) {
    this.rootView = rootView;
    this.followButtonHolder = followButtonHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionFollowButtonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.collection_follow_button_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionFollowButtonHolderBinding bind(@NonNull View rootView) {
    int id = R.id.follow_button_holder;
    // findChildViewById looks in the root's children and their descendants, not at the root
    // itself.
    FollowStateButton followButtonHolder = ViewBindings.findChildViewById(rootView, id);
    if (followButtonHolder == null) {
      // Fails at once, naming the id's resource, when the layout has no view with that id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new CollectionFollowButtonHolderBinding((FrameLayout) rootView, followButtonHolder);
  }
}
