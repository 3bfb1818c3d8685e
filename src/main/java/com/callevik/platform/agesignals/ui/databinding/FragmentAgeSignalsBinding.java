/*
 * Declares the typed binding for fragment_age_signals and exposes its root FrameLayout and the
 * ComposeView inside it as final fields. The static inflate methods route through
 * ViewDataBinding.inflateInternal, which picks the concrete binding through the registered mapper.
 * Callers therefore get the abstract type and never construct one themselves.
 */
package com.callevik.platform.agesignals.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.platform.agesignals.ui.R;

public abstract class FragmentAgeSignalsBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final FrameLayout screenMainContentView;

  protected FragmentAgeSignalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout screenMainContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.screenMainContentView = screenMainContentView;
  }

  public static FragmentAgeSignalsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgeSignalsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAgeSignalsBinding>inflateInternal(inflater, R.layout.fragment_age_signals, root, attachToRoot, component);
  }
}
