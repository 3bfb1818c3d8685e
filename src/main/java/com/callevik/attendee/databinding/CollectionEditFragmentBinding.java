/*
 * Gives typed access to the collection_edit_fragment layout: an image, two LabeledEditText fields,
 * a StateLayout and a Toolbar, each assigned once in the constructor. Callers get an instance from
 * inflate, which builds the view tree, or from bind, which wraps a tree that already exists. The
 * overloads without a component parameter use the default DataBindingComponent.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.StateLayout;
import com.callevik.components.ui.LabeledEditText;

public abstract class CollectionEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LabeledEditText name;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LabeledEditText summary;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so only a subclass for this layout builds it, once that subclass has found every
   * listed view in the inflated tree.
   */
  protected CollectionEditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LabeledEditText name, StateLayout stateLayout,
      LabeledEditText summary, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.stateLayout = stateLayout;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.collection_edit_fragment through inflateInternal. If root is null,
    // attachToRoot has nothing to attach to, and the root view comes back without parent layout
    // parameters.
    return ViewDataBinding.<CollectionEditFragmentBinding>inflateInternal(inflater, R.layout.collection_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CollectionEditFragmentBinding>inflateInternal(inflater, R.layout.collection_edit_fragment, null, false, component);
  }

  public static CollectionEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from collection_edit_fragment, because the
    // inherited bind resolves the binding by that layout id.
    return (CollectionEditFragmentBinding)bind(component, view, R.layout.collection_edit_fragment);
  }
}
