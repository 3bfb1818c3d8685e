/*
 * Wraps the autocomplete_suggestion_row layout in a data binding that exposes its border view,
 * clear image and styled text view as final fields. Callers get an instance in one of two ways: by
 * inflating the layout through an inflate overload, or by attaching to an already inflated view
 * with bind. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class AutocompleteSuggestionRowBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * Protected, so instances come only from a subclass. The three views are stored once, and the
   * component, root and local field count go to ViewDataBinding unchanged.
   */
  protected AutocompleteSuggestionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, ImageView clear, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.clear = clear;
    this.text = text;
  }

  @NonNull
  public static AutocompleteSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row. With
    // true, the row is also added to root.
    return ViewDataBinding.<AutocompleteSuggestionRowBinding>inflateInternal(inflater, R.layout.autocomplete_suggestion_row, root, attachToRoot, component);
  }

  @NonNull
  public static AutocompleteSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the row's own layout attributes are not resolved against any parent.
    return ViewDataBinding.<AutocompleteSuggestionRowBinding>inflateInternal(inflater, R.layout.autocomplete_suggestion_row, null, false, component);
  }

  public static AutocompleteSuggestionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutocompleteSuggestionRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutocompleteSuggestionRowBinding)bind(component, view, R.layout.autocomplete_suggestion_row);
  }
}
