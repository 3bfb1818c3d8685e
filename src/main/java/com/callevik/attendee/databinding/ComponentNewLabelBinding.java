/*
 * Abstract data-binding type for the component_new_label layout, exposing a single text view.
 * inflate is the only factory. Its short form forwards to the deprecated long form with
 * DataBindingUtil's default component, and the data-binding runtime inflates the layout and builds
 * the concrete binding.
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

public abstract class ComponentNewLabelBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView newLabelText;

  protected ComponentNewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView newLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newLabelText = newLabelText;
  }

  @NonNull
  public static ComponentNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one has been set, to the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates component_new_label, attaching to root only when attachToRoot is
    // true, and returns its binding cast to this type.
    return (ComponentNewLabelBinding)inflateInternal(inflater, R.layout.component_new_label, root, attachToRoot, component);
  }
}
