/*
 * Abstract data-binding type for the component_event_toolbar layout, giving access to a Toolbar,
 * its image and the PercentFrameLayout that wraps them. inflate is the entry point: the
 * three-argument form supplies the default component to the four-argument form, which has the
 * runtime inflate the layout and construct the concrete binding. ComponentEventToolbarBindingImpl
 * fills these fields from its mapped view array.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

public abstract class ComponentEventToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final PercentFrameLayout toolbarWrapper;

  protected ComponentEventToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ImageView toolbarImage,
      PercentFrameLayout toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarWrapper = toolbarWrapper;
  }

  @NonNull
  public static ComponentEventToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null; the four-argument overload
    // accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentEventToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates component_event_toolbar through the data-binding runtime, attaching to root only
    // when attachToRoot is true, then casts the returned binding to this type.
    return (ComponentEventToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_event_toolbar, root, attachToRoot, component);
  }
}
