/*
 * Binds the RecyclerView, StateLayout and title text of the event_related_event_component layout
 * to fields. inflate builds the view detached, attaches it only when asked, and hands it to bind,
 * which checks each child in turn. The binding keeps the root ConstraintLayout privately alongside
 * the three public views.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public final class EventRelatedEventComponentBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerview;

  public final StateLayout stateLayout;

  public final CustomTypeFaceTextView title;

  private EventRelatedEventComponentBinding(ConstraintLayout rootView,
      RecyclerView recyclerview, StateLayout stateLayout,
      CustomTypeFaceTextView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  public static EventRelatedEventComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.event_related_event_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up recyclerview, then state_layout, then title; the first one absent ends the block, and
   * its id becomes a resource name for the exception message. For example, a layout with no title
   * passes the first two checks, breaks with id equal to R.id.title, and throws naming that id.
   */
  public static EventRelatedEventComponentBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new EventRelatedEventComponentBinding((ConstraintLayout) rootView, recyclerview,
          stateLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
