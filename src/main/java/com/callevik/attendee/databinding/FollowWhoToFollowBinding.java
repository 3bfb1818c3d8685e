package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.StateLayout;

/**
 * Binding for a who-to-follow row: a title, a subtitle, and a state layout around a horizontal
 * RecyclerView, all inside a LinearLayout.
 */
public abstract class FollowWhoToFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout whoToFollowRow;

  @NonNull
  public final StateLayout whoToFollowStateLayout;

  /**
   * The row layout is passed in as a field here, unlike the dialogs, because it is the root view
   * of the layout.
   */
  protected FollowWhoToFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView horizontalRecyclerView, TextView subtitle, TextView title,
      LinearLayout whoToFollowRow, StateLayout whoToFollowStateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
    this.whoToFollowRow = whoToFollowRow;
    this.whoToFollowStateLayout = whoToFollowStateLayout;
  }
}
