/*
 * Holds typed references to the views of the collection_add_event_fragment layout and offers
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * The four-argument inflate, the two-argument inflate and the two-argument bind do the work, and
 * the other overloads only add DataBindingUtil.getDefaultComponent() as the component. The
 * subclass instance that a factory returns gets every view field filled once in its constructor,
 * so callers read the fields directly instead of searching the tree.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.StateLayout;
import com.callevik.components.ui.CustomTypeFaceButton;
import com.callevik.components.ui.CustomTypeFaceCheckBox;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.callevik.components.ui.LabeledEditText;

public abstract class CollectionAddEventFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CustomTypeFaceButton cancelButton;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final CustomTypeFaceTextView create;

  @NonNull
  public final CustomTypeFaceButton createButton;

  @NonNull
  public final LabeledEditText createName;

  @NonNull
  public final CustomTypeFaceCheckBox createPublic;

  @NonNull
  public final LinearLayout createWrapper;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Only subclasses call this, after resolving each view from the inflated tree, and the
   * references stay fixed for the binding's life. _localFieldCount is the number of observed
   * fields the subclass watches, which is 0 in CollectionAddEventFragmentBindingImpl.
   */
  protected CollectionAddEventFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, CustomTypeFaceButton cancelButton, LinearLayout card,
      CustomTypeFaceTextView create, CustomTypeFaceButton createButton, LabeledEditText createName,
      CustomTypeFaceCheckBox createPublic, LinearLayout createWrapper, RecyclerView recyclerview,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cancelButton = cancelButton;
    this.card = card;
    this.create = create;
    this.createButton = createButton;
    this.createName = createName;
    this.createPublic = createPublic;
    this.createWrapper = createWrapper;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static CollectionAddEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set one
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionAddEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and casts the result. With attachToRoot
    // true the new views are added to root; with false, root only supplies layout parameters for
    // the new root view.
    return ViewDataBinding.<CollectionAddEventFragmentBinding>inflateInternal(inflater, R.layout.collection_add_event_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionAddEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionAddEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false yield a detached tree with no parent layout parameters,
    // so the caller has to add the root view to a container itself.
    return ViewDataBinding.<CollectionAddEventFragmentBinding>inflateInternal(inflater, R.layout.collection_add_event_fragment, null, false, component);
  }

  public static CollectionAddEventFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionAddEventFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited ViewDataBinding.bind resolves the binding for a view already inflated from
    // this layout id, and the result is cast to this type.
    return (CollectionAddEventFragmentBinding)bind(component, view, R.layout.collection_add_event_fragment);
  }
}
