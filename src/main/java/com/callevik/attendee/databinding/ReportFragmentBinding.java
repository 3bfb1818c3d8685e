/*
 * Declares the abstract data binding for report_fragment, with final fields for its five views
 * that have ids, and the static factories that create it. Every inflate overload ends in
 * inflateInternal with the report_fragment layout id, and every bind overload ends in the
 * library's bind by that id. Overloads called without a component use DataBindingUtil's default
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

import androidx.appcompat.widget.Toolbar;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.LabeledEditText;
import com.callevik.legacy.components.ui.LabeledSpinner;

import com.callevik.attendee.R;

/**
 * Binding for the report form: toolbar, the state layout around the form, the reason spinner, email and message.
 */
public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LabeledEditText email;

  @NonNull
  public final LabeledEditText message;

  @NonNull
  public final LabeledSpinner reason;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order has to match the casts in the concrete subclass. email and message share a
   * type, so swapping them would still compile but mix up the two fields.
   */
  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabeledEditText email, LabeledEditText message, LabeledSpinner reason, StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.message = message;
    this.reason = reason;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and false, so the caller adds the root to a parent
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of report_fragment and casts the library's result to this
    // type.
    return (ReportFragmentBinding)bind(component, view, R.layout.report_fragment);
  }
}
