/*
 * Typed access to three views of event_series_date_holder: the RelativeLayout seriesEventCard and
 * the text views text1 and text2. Inflate overloads create the layout with its binding, bind
 * overloads wrap an already inflated root, and overloads without a component use DataBindingUtil's
 * default one. The protected constructor stores the views a concrete subclass finds.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventSeriesDateHolderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout seriesEventCard;

  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * EventSeriesDateHolderBindingImpl passes slots 0, 1 and 2 in this order, so seriesEventCard is
   * the root; swapping text1 and text2 would compile and run yet fill the wrong view.
   */
  protected EventSeriesDateHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout seriesEventCard, CustomTypeFaceTextView text1,
      CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesEventCard = seriesEventCard;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static EventSeriesDateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventSeriesDateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id being registered to a subclass of this class.
    return (EventSeriesDateHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_series_date_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EventSeriesDateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventSeriesDateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EventSeriesDateHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_series_date_holder, null, false, component);
  }

  public static EventSeriesDateHolderBinding bind(@NonNull View view) {
    // view must be the root of an already inflated event_series_date_holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EventSeriesDateHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventSeriesDateHolderBinding)bind(component, view, R.layout.event_series_date_holder);
  }
}
