/*
 * Exposes the SeriesEventCardComponent of the event_series_date_card_holder layout as seriesCard,
 * the only view this binding references. Callers inflate the layout through an inflate overload or
 * wrap an existing view through bind. Overloads without a component pass DataBindingUtil's default
 * component, and each returns the library's result cast to this type.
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
import com.callevik.attendee.legacy.event.ui.SeriesEventCardComponent;

public abstract class EventSeriesDateCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final SeriesEventCardComponent seriesCard;

  /**
   * EventSeriesDateCardHolderBindingImpl passes its root view here, so seriesCard is the layout's
   * root rather than a child.
   */
  protected EventSeriesDateCardHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeriesEventCardComponent seriesCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesCard = seriesCard;
  }

  @NonNull
  public static EventSeriesDateCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the new view outside root, which only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventSeriesDateCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being registered to a subclass of this class.
    return (EventSeriesDateCardHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_series_date_card_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventSeriesDateCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventSeriesDateCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EventSeriesDateCardHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_series_date_card_holder, null, false, component);
  }

  public static EventSeriesDateCardHolderBinding bind(@NonNull View view) {
    // view must already be inflated from event_series_date_card_holder; its root becomes
    // seriesCard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EventSeriesDateCardHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventSeriesDateCardHolderBinding)bind(component, view, R.layout.event_series_date_card_holder);
  }
}
