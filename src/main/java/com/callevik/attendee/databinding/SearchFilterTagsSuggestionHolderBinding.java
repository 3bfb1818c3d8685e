/*
 * Holds typed references to the two views of a tag suggestion row, an ImageView named
 * selectedRowImage and a text view. The inflate overloads create a new row from
 * search_filter_tags_suggestion_holder, and the bind overloads wrap a row already inflated from
 * it. The component-less overloads look up DataBindingUtil's default component and forward to the
 * deprecated ones, which call into ViewDataBinding.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SearchFilterTagsSuggestionHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedRowImage;

  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * Both views arrive resolved and are kept in final fields. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected SearchFilterTagsSuggestionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectedRowImage, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedRowImage = selectedRowImage;
    this.text = text;
  }

  @NonNull
  public static SearchFilterTagsSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root at once. With false, root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterTagsSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterTagsSuggestionHolderBinding>inflateInternal(inflater, R.layout.search_filter_tags_suggestion_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterTagsSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterTagsSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row comes back detached.
    return ViewDataBinding.<SearchFilterTagsSuggestionHolderBinding>inflateInternal(inflater, R.layout.search_filter_tags_suggestion_holder, null, false, component);
  }

  public static SearchFilterTagsSuggestionHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterTagsSuggestionHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose binding belongs to
    // search_filter_tags_suggestion_holder.
    return (SearchFilterTagsSuggestionHolderBinding)bind(component, view, R.layout.search_filter_tags_suggestion_holder);
  }
}
