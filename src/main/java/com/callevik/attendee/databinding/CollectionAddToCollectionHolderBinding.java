/*
 * Exposes the views of the collection_add_to_collection_holder layout, a text view and four
 * ImageViews, as final fields, and provides inflate and bind factories for it. The three- and
 * one-argument inflate and the one-argument bind fill in DataBindingUtil.getDefaultComponent().
 * They then forward to the deprecated overloads that take an Object component, and those call into
 * ViewDataBinding with this layout's resource id.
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

public abstract class CollectionAddToCollectionHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView isAdded;

  /**
   * Subclass constructors pass in views already resolved from the inflated tree. No lookup happens
   * here, and each field keeps its reference for the binding's life.
   */
  protected CollectionAddToCollectionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView eventName, ImageView image1, ImageView image2,
      ImageView image3, ImageView isAdded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.isAdded = isAdded;
  }

  @NonNull
  public static CollectionAddToCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionAddToCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root, if it is given,
    // only supplies the layout parameters of the returned root view.
    return ViewDataBinding.<CollectionAddToCollectionHolderBinding>inflateInternal(inflater, R.layout.collection_add_to_collection_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionAddToCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionAddToCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and has no layout parameters
    // from a container.
    return ViewDataBinding.<CollectionAddToCollectionHolderBinding>inflateInternal(inflater, R.layout.collection_add_to_collection_holder, null, false, component);
  }

  public static CollectionAddToCollectionHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionAddToCollectionHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that some other code inflated from this layout, and casts the binding that
    // ViewDataBinding.bind returns for that layout id.
    return (CollectionAddToCollectionHolderBinding)bind(component, view, R.layout.collection_add_to_collection_holder);
  }
}
