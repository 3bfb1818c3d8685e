/*
 * Wraps the event_series_event_component layout: inflate builds the view tree, then bind finds the
 * footer, list, state layout and title by id and keeps them in final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, so the same missing-view check
 * applies whether the tree was just inflated or came from elsewhere.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class EventSeriesEventComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTypeFaceTextView footer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomTypeFaceTextView title;

  private EventSeriesEventComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTypeFaceTextView footer, @NonNull RecyclerView recyclerview,
      @NonNull StateLayout stateLayout, @NonNull CustomTypeFaceTextView title) {
    this.rootView = rootView;
    this.footer = footer;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSeriesEventComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSeriesEventComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params, and attaching is done
    // separately below. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_series_event_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSeriesEventComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the order footer, recyclerview, state_layout, title. If both the footer
    // and the title are absent, only the footer is reported.
    missingId: {
      id = R.id.footer;
      CustomTypeFaceTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTypeFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EventSeriesEventComponentBinding((ConstraintLayout) rootView, footer, recyclerview,
          stateLayout, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
