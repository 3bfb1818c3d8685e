/*
 * Declares the binding for the search_suggestion_row layout, exposing two text views (location and
 * text) and two image buttons (remove and tapAhead) as public final fields. A subclass finds these
 * views and passes them to the protected constructor, which stores them before the binding is
 * returned. The static inflate and bind overloads use the default component when none is given,
 * then call inflateInternal or the base bind with this layout id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SearchSuggestionRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView location;

  /**
   * Exposed so callers can attach their own click handling, since the binding itself sets no
   * listeners.
   */
  @NonNull
  public final ImageButton remove;

  @NonNull
  public final ImageButton tapAhead;

  @NonNull
  public final CustomTypeFaceTextView text;

  protected SearchSuggestionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView location, ImageButton remove, ImageButton tapAhead,
      CustomTypeFaceTextView text) {
    // The base constructor runs first, and then the four views are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.location = location;
    this.remove = remove;
    this.tapAhead = tapAhead;
    this.text = text;
  }

  @NonNull
  public static SearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<SearchSuggestionRowBinding>inflateInternal(inflater, R.layout.search_suggestion_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached row without parent layout params.
    return ViewDataBinding.<SearchSuggestionRowBinding>inflateInternal(inflater, R.layout.search_suggestion_row, null, false, component);
  }

  public static SearchSuggestionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_suggestion_row.
    return (SearchSuggestionRowBinding)bind(component, view, R.layout.search_suggestion_row);
  }
}
