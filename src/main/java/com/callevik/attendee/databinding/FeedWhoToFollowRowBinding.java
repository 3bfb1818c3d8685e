/*
 * Typed holder for the feed_who_to_follow_row layout that exposes its single WhoToFollow view as a
 * field. Instances come from inflate, which builds the row from its layout resource, or from bind,
 * which wraps a view that already exists. Each short overload substitutes DataBindingUtil's
 * default component and calls the fuller overload. The fuller overload calls
 * ViewDataBinding.inflateInternal or bind and casts the result to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.components.WhoToFollow;

/**
 * Abstract holder of view references. Dirty tracking and rebinding live in the Impl subclass.
 */
public abstract class FeedWhoToFollowRowBinding extends ViewDataBinding {
  @NonNull
  public final WhoToFollow whoToFollow;

  /**
   * The local field count tells ViewDataBinding how many observed fields to track. The Impl passes
   * 0.
   */
  protected FeedWhoToFollowRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WhoToFollow whoToFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whoToFollow = whoToFollow;
  }

  @NonNull
  public static FeedWhoToFollowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred variant. It forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FeedWhoToFollowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root. With attachToRoot false, root only
    // provides layout params. The layout id is fixed, which keeps the cast consistent.
    return (FeedWhoToFollowRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_who_to_follow_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedWhoToFollowRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the caller attaches the result later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FeedWhoToFollowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent means no layout params are taken from a container and nothing is attached.
    return (FeedWhoToFollowRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_who_to_follow_row, null, false, bindingComponent);
  }

  public static FeedWhoToFollowRowBinding bind(@NonNull View view) {
    // Use this for a view already inflated from feed_who_to_follow_row. It uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FeedWhoToFollowRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view coming from feed_who_to_follow_row, so that whoToFollow refers
    // to the right view.
    return (FeedWhoToFollowRowBinding)bind(bindingComponent, view, R.layout.feed_who_to_follow_row);
  }
}
