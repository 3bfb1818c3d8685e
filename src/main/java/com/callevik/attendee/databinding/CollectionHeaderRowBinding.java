/*
 * Binds the collection_header_row layout, whose one exposed view is the title text view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in ViewDataBinding.bind. The shorter overloads only add DataBindingUtil's default
 * component.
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
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class CollectionHeaderRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * The title is kept in a final field, so it points at the same view for the binding's whole
   * life.
   */
  protected CollectionHeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static CollectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated tree is always collection_header_row. The
    // component only chooses which binding adapters apply.
    return ViewDataBinding.<CollectionHeaderRowBinding>inflateInternal(inflater, R.layout.collection_header_row, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionHeaderRowBinding>inflateInternal(inflater, R.layout.collection_header_row, null, false, component);
  }

  /**
   * For a view that was already inflated from collection_header_row. It attaches a binding rather
   * than inflating again.
   */
  public static CollectionHeaderRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionHeaderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from collection_header_row, the layout id passed alongside
    // it.
    return (CollectionHeaderRowBinding)bind(component, view, R.layout.collection_header_row);
  }
}
