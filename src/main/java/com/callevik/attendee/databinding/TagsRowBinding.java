/*
 * Gives typed access to the tags_row layout, whose root view is a FlowLayout exposed as the tags
 * field. The inflate overloads build the row and return its binding, and the bind overloads wrap a
 * view already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. The deprecated ones call into ViewDataBinding with
 * R.layout.tags_row.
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

import org.apmem.tools.layouts.FlowLayout;

public abstract class TagsRowBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view tree, so it keeps pointing at the same
   * FlowLayout for the life of the binding.
   */
  @NonNull
  public final FlowLayout tags;

  protected TagsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tags = tags;
  }

  @NonNull
  public static TagsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root and attachToRoot go straight through, so attaching the row is the caller's choice.
    return ViewDataBinding.<TagsRowBinding>inflateInternal(inflater, R.layout.tags_row, root, attachToRoot, component);
  }

  @NonNull
  public static TagsRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates detached: there is no parent and nothing is attached.
    return ViewDataBinding.<TagsRowBinding>inflateInternal(inflater, R.layout.tags_row, null, false, component);
  }

  public static TagsRowBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagsRowBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The cast holds only for views inflated from tags_row, which the layout id passed here
    // identifies.
    return (TagsRowBinding)bind(component, view, R.layout.tags_row);
  }
}
