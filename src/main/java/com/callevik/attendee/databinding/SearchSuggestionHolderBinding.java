/*
 * Declares the typed view holder for one search suggestion row: text and location labels, a
 * wrapper layout, and two image buttons for remove and tap-ahead. Static inflate and bind entry
 * points hand R.layout.search_suggestion_holder to ViewDataBinding helpers. The non-deprecated
 * overloads fill in the DataBindingUtil default component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SearchSuggestionHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView location;

  @NonNull
  public final ImageButton remove;

  @NonNull
  public final LinearLayout suggestionWrapper;

  @NonNull
  public final ImageButton tapAhead;

  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * Stores each resolved view exactly as passed, and hands _localFieldCount to the base class.
   */
  protected SearchSuggestionHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView location, ImageButton remove, LinearLayout suggestionWrapper,
      ImageButton tapAhead, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.location = location;
    this.remove = remove;
    this.suggestionWrapper = suggestionWrapper;
    this.tapAhead = tapAhead;
    this.text = text;
  }

  @NonNull
  public static SearchSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root immediately; with false, root only supplies
    // layout params and the caller adds the row later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_suggestion_holder and returns it typed; the component may be null.
    return ViewDataBinding.<SearchSuggestionHolderBinding>inflateInternal(inflater, R.layout.search_suggestion_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created detached.
    return ViewDataBinding.<SearchSuggestionHolderBinding>inflateInternal(inflater, R.layout.search_suggestion_holder, null, false, component);
  }

  public static SearchSuggestionHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from search_suggestion_holder, as both the cast and the
    // layout id assume.
    return (SearchSuggestionHolderBinding)bind(component, view, R.layout.search_suggestion_holder);
  }
}
