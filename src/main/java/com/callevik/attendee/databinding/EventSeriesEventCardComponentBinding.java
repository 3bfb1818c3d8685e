/*
 * Exposes the views of the event_series_event_card_component layout as typed fields, and offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every factory routes through ViewDataBinding, which builds the binding for the layout
 * id, and the fields are fixed once the constructor runs. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so each inflate or bind path ends in one of
 * the two-step deprecated overloads.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Holds one final reference per card view that has an id; the subclass supplies them through the
 * constructor, so none can be reassigned later.
 */
public abstract class EventSeriesEventCardComponentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView dateDayName;

  @NonNull
  public final CustomTypeFaceTextView dateDayNumber;

  @NonNull
  public final CustomTypeFaceTextView dateHour;

  @NonNull
  public final CustomTypeFaceTextView dateMonthYear;

  @NonNull
  public final ConstraintLayout seriesEventCard;

  @NonNull
  public final CustomTypeFaceTextView signal;

  @NonNull
  public final CardView signalWrapper;

  @NonNull
  public final CardView wrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed
   * straight to ViewDataBinding. The views are stored exactly as given, so a subclass must pass
   * each one in the matching parameter position.
   */
  protected EventSeriesEventCardComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView dateDayName, CustomTypeFaceTextView dateDayNumber,
      CustomTypeFaceTextView dateHour, CustomTypeFaceTextView dateMonthYear,
      ConstraintLayout seriesEventCard, CustomTypeFaceTextView signal, CardView signalWrapper,
      CardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateDayName = dateDayName;
    this.dateDayNumber = dateDayNumber;
    this.dateHour = dateHour;
    this.dateMonthYear = dateMonthYear;
    this.seriesEventCard = seriesEventCard;
    this.signal = signal;
    this.signalWrapper = signalWrapper;
    this.wrapper = wrapper;
  }

  @NonNull
  public static EventSeriesEventCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventSeriesEventCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<EventSeriesEventCardComponentBinding>inflateInternal(inflater, R.layout.event_series_event_card_component, root, attachToRoot, component);
  }

  @NonNull
  public static EventSeriesEventCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventSeriesEventCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated with no parent and is attached to
    // nothing.
    return ViewDataBinding.<EventSeriesEventCardComponentBinding>inflateInternal(inflater, R.layout.event_series_event_card_component, null, false, component);
  }

  public static EventSeriesEventCardComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventSeriesEventCardComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from event_series_event_card_component; the layout
    // id is what tells ViewDataBinding which binding to build.
    return (EventSeriesEventCardComponentBinding)bind(component, view, R.layout.event_series_event_card_component);
  }
}
