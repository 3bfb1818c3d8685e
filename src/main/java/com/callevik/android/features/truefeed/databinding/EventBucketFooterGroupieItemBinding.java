/*
 * Gives typed access to the single LinkView in the event_bucket_footer_groupie_item layout and
 * attaches a binding object to an existing view of that layout.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;
import com.callevik.android.ui.buttons.LinkView;

public abstract class EventBucketFooterGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final LinkView linkView;

  protected EventBucketFooterGroupieItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinkView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkView = linkView;
  }

  @NonNull
  public static EventBucketFooterGroupieItemBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventBucketFooterGroupieItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id; the cast relies on the view being inflated from
    // event_bucket_footer_groupie_item.
    return (EventBucketFooterGroupieItemBinding)bind(component, view, R.layout.event_bucket_footer_groupie_item);
  }
}
