/*
 * Gives typed access to the icon ImageView and the title and subtitle text views of the
 * event_event_details_component layout. The inflate overloads create that layout together with its
 * binding, the bind overloads wrap a view already inflated from it, and those without a component
 * argument forward DataBindingUtil's default component. The protected constructor stores the three
 * views a concrete subclass passes in.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventEventDetailsComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Parameters follow alphabetical field order, icon, subtitle, title; subtitle and title share a
   * type, so a subclass passing them swapped would fail nowhere and show each text in the other
   * view.
   */
  protected EventEventDetailsComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static EventEventDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventEventDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding registered for this layout id is a subclass of this
    // class.
    return (EventEventDetailsComponentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_event_details_component, root, attachToRoot, component);
  }

  @NonNull
  public static EventEventDetailsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view has no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventEventDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EventEventDetailsComponentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_event_details_component, null, false, component);
  }

  public static EventEventDetailsComponentBinding bind(@NonNull View view) {
    // view must be the root of an already inflated event_event_details_component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EventEventDetailsComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventEventDetailsComponentBinding)bind(component, view, R.layout.event_event_details_component);
  }
}
