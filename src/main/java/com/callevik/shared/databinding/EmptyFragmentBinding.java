/*
 * Abstract data binding for a layout with only a root view, no child views and no variables.
 * inflate loads empty_fragment through ViewDataBinding.inflateInternal, and bind attaches a
 * binding to a view that is already inflated. The one-argument bind and three-argument inflate use
 * DataBindingUtil's default component.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

/**
 * Binding of empty_fragment: a bare root with no views or variables.
 */
public abstract class EmptyFragmentBinding extends ViewDataBinding {

  protected EmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyFragmentBinding>inflateInternal(inflater, R.layout.empty_fragment,
        root, attachToRoot, component);
  }

  public static EmptyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding lookup which binding to build for the view, and the
    // result is cast to this type.
    return (EmptyFragmentBinding) bind(component, view, R.layout.empty_fragment);
  }
}
