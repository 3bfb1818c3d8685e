/*
 * Gives typed access to the number and link text views of user_interesting_numbers, with static
 * factories that inflate the layout or wrap views already inflated. Each factory reaches the
 * library through inflateInternal or bind with this layout's resource id. The overloads without a
 * component use the library's default component. The concrete subclass supplies the views through
 * the protected constructor.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Binding for user_interesting_numbers: a number and the link text under it.
 */
public abstract class UserInterestingNumbersBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of its bindings array.
   */
  @NonNull
  public final CustomTypeFaceTextView link;

  /**
   * The subclass fills this from slot 2 of its bindings array.
   */
  @NonNull
  public final CustomTypeFaceTextView number;

  /**
   * A subclass passes the count of observable fields it watches; the concrete subclass passes 0.
   */
  protected UserInterestingNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView link, CustomTypeFaceTextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.number = number;
  }

  @NonNull
  public static UserInterestingNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters; when it is true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInterestingNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInterestingNumbersBinding>inflateInternal(inflater, R.layout.user_interesting_numbers, root, attachToRoot, component);
  }

  @NonNull
  public static UserInterestingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInterestingNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with null as parent and no attachment, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<UserInterestingNumbersBinding>inflateInternal(inflater, R.layout.user_interesting_numbers, null, false, component);
  }

  public static UserInterestingNumbersBinding bind(@NonNull View view) {
    // Wraps an existing view from user_interesting_numbers with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInterestingNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this layout's type.
    return (UserInterestingNumbersBinding) bind(component, view, R.layout.user_interesting_numbers);
  }
}
