/*
 * Exposes a primary custom button, a secondary custom button and a loading view of one layout as
 * final public fields, and offers static inflate helpers. The three-argument inflate picks the
 * default binding component and calls the four-argument one. That overload inflates
 * R.layout.custom_loading_button through ViewDataBinding.inflateInternal and returns the binding
 * created for it.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.LoadingView;

public abstract class CustomLoadingButtonBinding extends ViewDataBinding {

  public final CustomTypeFaceButton button;

  public final CustomTypeFaceButton buttonSecondary;

  public final LoadingView progressSpinner;

  protected CustomLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceButton button, CustomTypeFaceButton buttonSecondary,
      LoadingView progressSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonSecondary = buttonSecondary;
    this.progressSpinner = progressSpinner;
  }

  public static CustomLoadingButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomLoadingButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added as root's child.
    return ViewDataBinding.<CustomLoadingButtonBinding>inflateInternal(inflater, R.layout.custom_loading_button, root, attachToRoot, component);
  }
}
