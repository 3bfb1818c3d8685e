/*
 * Holds typed references to the who-to-follow row's views: title, subtitle, state layout,
 * horizontal recycler view and the row itself. It also inflates that layout through data binding.
 * Callers normally use the three-argument inflate, which supplies the default binding component.
 * Both overloads end in inflateInternal with R.layout.follow_who_to_follow.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.StateLayout;

import com.callevik.attendee.R;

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
   * Each view is stored as given. The subclass casts them from its bindings array before calling
   * here.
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

  @NonNull
  public static FollowWhoToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case LayoutInflater cannot attach anything, and the view comes
    // back detached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowWhoToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passed here, or null, is handed straight to inflateInternal.
    return ViewDataBinding.<FollowWhoToFollowBinding>inflateInternal(inflater, R.layout.follow_who_to_follow, root, attachToRoot, component);
  }
}
