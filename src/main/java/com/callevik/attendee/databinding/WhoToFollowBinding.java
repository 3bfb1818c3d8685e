/*
 * Exposes the four views of the who_to_follow layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view that already exists. Each factory ends
 * in ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one. A
 * subclass hands the looked-up views to the protected constructor, so the fields are set once and
 * never change.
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

import com.callevik.attendee.R;

@SuppressWarnings("all")
public abstract class WhoToFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout whoToFollowRow;

  /**
   * The views arrive already found; _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected WhoToFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView horizontalRecyclerView, TextView subtitle, TextView title,
      LinearLayout whoToFollowRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
    this.whoToFollowRow = whoToFollowRow;
  }

  @NonNull
  public static WhoToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload follows the same path as the four-argument
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhoToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.who_to_follow into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<WhoToFollowBinding>inflateInternal(inflater, R.layout.who_to_follow, root, attachToRoot, component);
  }

  @NonNull
  public static WhoToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhoToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<WhoToFollowBinding>inflateInternal(inflater, R.layout.who_to_follow, null, false, component);
  }

  public static WhoToFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhoToFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for who_to_follow; the cast assumes
    // view is that layout's root.
    return (WhoToFollowBinding)bind(component, view, R.layout.who_to_follow);
  }
}
