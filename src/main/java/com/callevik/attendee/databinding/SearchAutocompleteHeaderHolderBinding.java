/*
 * Holds a typed reference to the single title text view of the search autocomplete header holder
 * layout, and provides static inflate and bind entry points. All of them go through
 * ViewDataBinding with R.layout.search_autocomplete_header_holder. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads that
 * take it explicitly.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract; the instance returned by inflate or bind is a concrete subclass that locates title and
 * passes it to the constructor.
 */
public abstract class SearchAutocompleteHeaderHolderBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView title;

  /**
   * title is stored as received; the class itself does no view lookup.
   */
  protected SearchAutocompleteHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static SearchAutocompleteHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAutocompleteHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAutocompleteHeaderHolderBinding>inflateInternal(inflater, R.layout.search_autocomplete_header_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAutocompleteHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAutocompleteHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<SearchAutocompleteHeaderHolderBinding>inflateInternal(inflater, R.layout.search_autocomplete_header_holder, null, false, component);
  }

  public static SearchAutocompleteHeaderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAutocompleteHeaderHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from search_autocomplete_header_holder, because the result is cast to
    // this type.
    return (SearchAutocompleteHeaderHolderBinding)bind(component, view, R.layout.search_autocomplete_header_holder);
  }
}
