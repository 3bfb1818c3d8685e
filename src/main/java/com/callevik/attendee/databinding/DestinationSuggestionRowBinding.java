/*
 * Gives typed access to the two views of a destination suggestion row: a marker image and a text
 * view using a custom typeface. The static inflate methods create the row layout, and the bind
 * methods wrap an existing row view. Each returns this type with both view fields already assigned
 * by a subclass. Overloads without a component fall back to the default component from
 * DataBindingUtil.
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

public abstract class DestinationSuggestionRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedRowImage;

  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * The subclass passes in both views after finding them in the row. The fields are final, so one
   * binding always refers to the same row views.
   */
  protected DestinationSuggestionRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectedRowImage, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedRowImage = selectedRowImage;
    this.text = text;
  }

  @NonNull
  public static DestinationSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. A non-null root is still
    // useful when the row is created for a list parent that will add it itself.
    return ViewDataBinding.<DestinationSuggestionRowBinding>inflateInternal(inflater, R.layout.destination_suggestion_row, root, attachToRoot, component);
  }

  @NonNull
  public static DestinationSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached row that has no layout parameters from a
    // parent.
    return ViewDataBinding.<DestinationSuggestionRowBinding>inflateInternal(inflater, R.layout.destination_suggestion_row, null, false, component);
  }

  public static DestinationSuggestionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationSuggestionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to the row type, which holds as long as this layout id
    // maps to this binding class.
    return (DestinationSuggestionRowBinding)bind(component, view, R.layout.destination_suggestion_row);
  }
}
