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
 * Binding for tell_us_events_you_like_card_item. Its only view is a ComposeView, so the content is
 * set through Compose rather than through binding variables.
 */
public abstract class TellUsEventsYouLikeCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected TellUsEventsYouLikeCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static TellUsEventsYouLikeCardItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TellUsEventsYouLikeCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, as with LayoutInflater.
    return ViewDataBinding.<TellUsEventsYouLikeCardItemBinding>inflateInternal(inflater, R.layout.tell_us_events_you_like_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static TellUsEventsYouLikeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TellUsEventsYouLikeCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return ViewDataBinding.<TellUsEventsYouLikeCardItemBinding>inflateInternal(inflater, R.layout.tell_us_events_you_like_card_item, null, false, component);
  }

  public static TellUsEventsYouLikeCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)} or {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static TellUsEventsYouLikeCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. Otherwise the binding cannot be matched to it.
    return (TellUsEventsYouLikeCardItemBinding)bind(component, view, R.layout.tell_us_events_you_like_card_item);
  }
}
