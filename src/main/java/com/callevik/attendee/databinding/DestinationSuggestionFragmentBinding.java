/*
 * Gives typed access to the views of the destination suggestion fragment layout: a coordinator
 * layout, a content container, a header and a recycler view. The inflate methods build that layout
 * from scratch, and the bind methods wrap a view tree that was already inflated from it. Both
 * return an instance of this type whose final fields a subclass constructor has already filled.
 * Overloads that take no component pass the default component from DataBindingUtil.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;

public abstract class DestinationSuggestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses look up the views in the inflated tree and pass them in. Because the fields are
   * final, each one keeps pointing at the views of this one inflation.
   */
  protected DestinationSuggestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, LinearLayout fragmentContent,
      AppBarHeader header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContent = fragmentContent;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DestinationSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. Otherwise root, which may be null,
    // only supplies layout parameters for the returned top view.
    return ViewDataBinding.<DestinationSuggestionFragmentBinding>inflateInternal(inflater, R.layout.destination_suggestion_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DestinationSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DestinationSuggestionFragmentBinding>inflateInternal(inflater, R.layout.destination_suggestion_fragment, null, false, component);
  }

  public static DestinationSuggestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationSuggestionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this view and layout id. The cast relies on that layout
    // id producing a binding of this type.
    return (DestinationSuggestionFragmentBinding)bind(component, view, R.layout.destination_suggestion_fragment);
  }
}
