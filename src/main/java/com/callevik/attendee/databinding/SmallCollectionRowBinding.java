/*
 * Exposes the five views of the small collection row as public final fields: the collection name
 * and summary, a header, an image and a save button. The row declares no bindable values, so any
 * content or listeners on these views are set through the fields rather than by this binding.
 * Inflate overloads build R.layout.small_collection_row under an optional parent or detached, and
 * bind overloads wrap a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SmallCollectionRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView collectionName;

  @NonNull
  public final CustomTypeFaceTextView collectionSummary;

  @NonNull
  public final CustomTypeFaceTextView header;

  @NonNull
  public final ImageView image;

  /**
   * The save button is typed as AppCompatImageView while image is a plain ImageView, and the
   * subclass casts each slot to the type declared here.
   */
  @NonNull
  public final AppCompatImageView saveButton;

  /**
   * The subclass must pass the views in this parameter order, which differs from the slot order it
   * assigns to their ids.
   */
  protected SmallCollectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView collectionName, CustomTypeFaceTextView collectionSummary,
      CustomTypeFaceTextView header, ImageView image, AppCompatImageView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionName = collectionName;
    this.collectionSummary = collectionSummary;
    this.header = header;
    this.image = image;
    this.saveButton = saveButton;
  }

  @NonNull
  public static SmallCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the row
    // itself.
    return (SmallCollectionRowBinding)ViewDataBinding.<SmallCollectionRowBinding>inflateInternal(inflater, R.layout.small_collection_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SmallCollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row's root gets no layout params from a container.
    return (SmallCollectionRowBinding)ViewDataBinding.<SmallCollectionRowBinding>inflateInternal(inflater, R.layout.small_collection_row, null, false, bindingComponent);
  }

  public static SmallCollectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallCollectionRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding class, and the cast assumes view was inflated from
    // small_collection_row.
    return (SmallCollectionRowBinding)bind(bindingComponent, view, R.layout.small_collection_row);
  }
}
