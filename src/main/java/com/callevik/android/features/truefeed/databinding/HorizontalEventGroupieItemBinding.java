package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Binding for horizontal_event_groupie_item. Its only view is a ComposeView, so the content is set
 * through Compose rather than through binding variables.
 */
public abstract class HorizontalEventGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView eventCard;

  protected HorizontalEventGroupieItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView eventCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCard = eventCard;
  }

  @NonNull
  public static HorizontalEventGroupieItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static HorizontalEventGroupieItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, as with LayoutInflater.
    return ViewDataBinding.<HorizontalEventGroupieItemBinding>inflateInternal(inflater, R.layout.horizontal_event_groupie_item, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalEventGroupieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static HorizontalEventGroupieItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return ViewDataBinding.<HorizontalEventGroupieItemBinding>inflateInternal(inflater, R.layout.horizontal_event_groupie_item, null, false, component);
  }

  public static HorizontalEventGroupieItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static HorizontalEventGroupieItemBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
    // The view must be the root of this layout. Otherwise the binding cannot be matched to it.
    return (HorizontalEventGroupieItemBinding)bind(component, view, R.layout.horizontal_event_groupie_item);
  }
}
